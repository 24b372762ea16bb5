/*
 * Shows one titled group of meals as a section of a sectioned RecyclerView: a header with the
 * title and item count, then one row per meal with name, price, image, calories and a quantity
 * counter. Plus and minus taps change the Meals object's quantity in place and update the row at
 * once, then report the change through OnItemClickListener with an action code. Row and header
 * taps go through the same listener. The meal list is the caller's own list object, so changeItem
 * and the quantity edits are seen by whoever holds it. The constructor also attaches a scroll
 * listener that records the last scroll direction in a static flag.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.Meals;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class MySectionMealsAdapter extends Section {

    private final List<Meals> itemList;
    private OnItemClickListener onItemClickListener;
    private OnHeaderItemListener onSelectHeaderListener;
    private String title;
    private Activity mActivity;
    private static int headerPosition;
    /**
     * Static, so one value is shared by every section instance; it is true when the last scroll
     * had dy > 0 and false otherwise, dy of 0 included.
     */
    private static boolean isUp = true;


    public interface OnHeaderItemListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int action, int position, int quantity, Meals meal);
    }

    public MySectionMealsAdapter(Activity activity, String title, List<Meals> itemList, RecyclerView recyclerView) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.layout_product_item)
                .headerResourceId(R.layout.layout_section_header)
                .build());
        this.itemList = itemList;
        this.title = title;
        mActivity = activity;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    isUp = true;
                    Log.v("onScrolled", "up");
                } else {
                    isUp = false;
                    Log.v("onScrolled", "down");
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setOnHeaderItemListener(OnHeaderItemListener itemListener) {
        this.onSelectHeaderListener = itemListener;
    }

    @Override
    public int getContentItemsTotal() {
        return itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new MyMealItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyMealItemViewHolder itemHolder = (MyMealItemViewHolder) holder;
        final Meals meal = itemList.get(position);

        itemHolder.tvProductName.setText(meal.getName());
        itemHolder.tvProductPrice.setText(meal.getPrices().getPrice() + StaticMethods.getRial(mActivity));
        StaticMethods.LoadImage(meal.getImage(), itemHolder.imgProduct, false);
        itemHolder.tvCal.setText(meal.getCalories() + " " + mActivity.getString(R.string.kcl));

        // A row tap reports action 0 with the meal's current quantity. Positions passed to the
        // listener come from getAdapterPosition(), which counts over the whole sectioned adapter
        // including headers, not the section-local position. setOnItemClickListener must be called
        // before any tap, as every handler here calls it without a null check.
        itemHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, 0, holder.getAdapterPosition(), meal.getQuantity(), meal));

        // The counter and minus button appear only for a quantity above zero. Both branches set
        // visibility, so a recycled row drops the state of the meal it showed before.
        if (meal.getQuantity() > 0) {
            itemHolder.tvCounter.setVisibility(View.VISIBLE);
            itemHolder.imgMinus.setVisibility(View.VISIBLE);
            itemHolder.tvCounter.setText(meal.getQuantity() + "");
        } else {
            itemHolder.tvCounter.setVisibility(View.GONE);
            itemHolder.imgMinus.setVisibility(View.GONE);
        }

        // Example: quantity 0 gives action 1 with quantity 1, and quantity 2 gives CART_PLUS with
        // 3. The listener runs before setQuantity, so inside it meal.getQuantity() still returns
        // the old value.
        itemHolder.imgPlus.setOnClickListener(v -> {
            int quantity = meal.getQuantity() + 1;
            if (meal.getQuantity() == 0) onItemClickListener.onItemClick(v, 1, holder.getAdapterPosition(), quantity, meal);
            else onItemClickListener.onItemClick(v, Constants.CART_PLUS, holder.getAdapterPosition(), quantity, meal);

            meal.setQuantity(quantity);
            itemHolder.tvCounter.setText(quantity + "");
            itemHolder.tvCounter.setVisibility(View.VISIBLE);
            itemHolder.imgMinus.setVisibility(View.VISIBLE);
        });

        itemHolder.imgMinus.setOnClickListener(v -> {
            // Unlike plus, the new quantity is stored before the listener runs. Going from 1 to 0
            // hides the counter and minus and reports ITEM_DELETE, while 3 to 2 reports
            // CART_MINUS.
            int quantity = meal.getQuantity() - 1;
            meal.setQuantity(quantity);
            itemHolder.tvCounter.setText(quantity + "");

            if (quantity == 0) {
                itemHolder.tvCounter.setVisibility(View.GONE);
                itemHolder.imgMinus.setVisibility(View.GONE);
                onItemClickListener.onItemClick(v, Constants.ITEM_DELETE, holder.getAdapterPosition(), quantity, meal);
            } else {
                itemHolder.tvCounter.setVisibility(View.VISIBLE);
                itemHolder.imgMinus.setVisibility(View.VISIBLE);
                onItemClickListener.onItemClick(v, Constants.CART_MINUS, holder.getAdapterPosition(), quantity, meal);
            }
        });
    }

    /**
     * Replaces the entry in the shared list only; nothing is redrawn until that row is bound
     * again.
     */
    public void changeItem(Meals meal, int position) {
        itemList.set(position, meal);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new MyMealSectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final MyMealSectionViewHolder headerHolder = (MyMealSectionViewHolder) holder;

        headerHolder.tvType.setText(title);
        headerHolder.tvCount.setText(itemList.size() + " " + mActivity.getString(R.string.items));

        // Header taps also go through onItemClickListener, with action 99, quantity 0 and a null
        // meal, so the listener must handle a null meal.
        headerHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, 99, holder.getAdapterPosition(), 0, null));
    }
}
