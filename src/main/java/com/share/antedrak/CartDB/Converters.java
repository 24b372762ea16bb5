/*
 * Room calls these static pairs to turn a cart row's object fields into a text column and back,
 * each pair through one shared Gson instance.
 */
package com.share.antedrak.CartDB;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Coupon;
import com.share.antedrak.Models.FoodAddons;
import com.share.antedrak.Models.Price;

import java.util.ArrayList;

/**
 * Stores the nested parts of a cart row (size, add-ons, branch, coupon) as JSON text.
 */
public class Converters {
    /**
     * Gson instances can be shared across threads, so one serves every converter.
     */
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromPrice(Price price) {
        // A null price becomes the text "null", which toPrice turns back into null.
        return gson.toJson(price);
    }

    @TypeConverter
    public static Price toPrice(String json) {
        return gson.fromJson(json, Price.class);
    }

    @TypeConverter
    public static String fromAddons(ArrayList<FoodAddons> addons) {
        return gson.toJson(addons);
    }

    @TypeConverter
    public static ArrayList<FoodAddons> toAddons(String json) {
        // A TypeToken is needed because the list's element type is erased at runtime; plain
        // ArrayList.class would give maps instead of FoodAddons.
        return gson.fromJson(json, new TypeToken<ArrayList<FoodAddons>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromBranch(Branch branch) {
        return gson.toJson(branch);
    }

    @TypeConverter
    public static Branch toBranch(String json) {
        return gson.fromJson(json, Branch.class);
    }

    @TypeConverter
    public static String fromCoupon(Coupon coupon) {
        return gson.toJson(coupon);
    }

    @TypeConverter
    public static Coupon toCoupon(String json) {
        return gson.fromJson(json, Coupon.class);
    }
}
