/*
 * Holds the views of one meal row, namely calorie text, image, name, price and a counter with
 * minus and plus controls. Each view is looked up by id once, when the holder is made, so binding
 * code reaches them without repeated findViewById calls.
 */
package com.share.antedrak.GeneralAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.share.antedrak.R;

public class MyMealItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public field given the same view that is passed to the superclass.
     */
    public View itemView;

    TextView tvCal;
    RoundedImageView imgProduct;
    TextView tvProductName;
    TextView tvProductPrice;
    LinearLayout linearCounter;
    ImageView imgMinus;
    TextView tvCounter;
    ImageView imgPlus;


    /**
     * Package-private, so only code in this package creates these holders.
     */
    MyMealItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        bindViews(itemView);
    }

    private void bindViews(View view){
        tvCal = (TextView)view.findViewById(R.id.tv_cal);
        imgProduct = (RoundedImageView)view.findViewById(R.id.img_product);
        tvProductName = (TextView)view.findViewById(R.id.tv_product_name);
        tvProductPrice = (TextView)view.findViewById(R.id.tv_product_price);
        linearCounter = (LinearLayout)view.findViewById(R.id.linear_counter);
        imgMinus = (ImageView)view.findViewById(R.id.img_minus);
        tvCounter = (TextView)view.findViewById(R.id.tv_counter);
        imgPlus = (ImageView)view.findViewById(R.id.img_plus);

    }
}
