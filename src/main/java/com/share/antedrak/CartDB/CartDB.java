/*
 * Process-wide Room database holding the cart table, built once on first use.
 */
package com.share.antedrak.CartDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.share.antedrak.Models.Meals;

/**
 * The cart database. The screens call it on the main thread, so main-thread queries are allowed.
 */
@Database(entities = {Meals.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class CartDB extends RoomDatabase {
    // Set once by getDatabaseInstance, then shared by every caller.
    private static CartDB cartDB;

    public abstract MealsDao mealsDao();

    // Synchronized so two threads arriving together cannot build two databases.
    public static synchronized CartDB getDatabaseInstance(Context context) {
        if (cartDB == null) {
            // The application context is kept so the database does not hold the calling activity.
            cartDB = Room.databaseBuilder(context.getApplicationContext(), CartDB.class, "cart_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return cartDB;
    }
}
