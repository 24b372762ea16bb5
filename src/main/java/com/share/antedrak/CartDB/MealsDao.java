package com.share.antedrak.CartDB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.share.antedrak.Models.Meals;

import java.util.List;

/**
 * Cart rows, one per meal id. Adding a meal that is already in the cart replaces its row.
 */
@Dao
public interface MealsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProduct(Meals meals);

    @Query("SELECT * FROM meals")
    List<Meals> getAll();

    @Query("DELETE FROM meals")
    void deleteAll();

    @Update
    void updateProduct(Meals meals);

    @Delete
    void delete(Meals meals);
}
