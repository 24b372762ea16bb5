/*
 * Shows a read-only checkout list of meals, binding each row from a Meals entry with its name,
 * quantity and a line total. onBindViewHolder takes the meal at the row position and hands its
 * addons, price and quantity to calculate. calculate sums the base price and every addon price,
 * each times the quantity. The holder keeps the generated binding, so binding needs no view
 * lookups.
 */
package com.share.antedrak.GeneralAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.FoodAddons;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.Price;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutProductCheckoutBinding;

import java.util.ArrayList;
import java.util.List;

public class FoodCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to read string resources for the count suffix and the currency label.
     */
    private final Activity context;
    private final List<Meals> mList;
    private FoodCheckoutAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(FoodCheckoutAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FoodCheckoutAdapter(Activity context, List<Meals> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutProductCheckoutBinding binding = LayoutProductCheckoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FoodCheckoutAdapter.MainViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FoodCheckoutAdapter.MainViewHolder mainViewHolder = (FoodCheckoutAdapter.MainViewHolder) holder;
        Meals meals = mList.get(position);
        mainViewHolder.binding.tvProductName.setText(meals.getName());
        // The quantity is followed by the x string resource, so quantity 3 shows "3" plus that
        // suffix.
        mainViewHolder.binding.tvProductCount.setText(meals.getQuantity()+context.getString(R.string.x));
        // The line total is a double, so it prints with a decimal point, e.g. 29.0, before the
        // currency label.
        mainViewHolder.binding.tvProductPrice.setText(calculate(meals.getAddons(),meals.getPrices(),meals.getQuantity())+ StaticMethods.getRial(context));
    }
    // Total of the meal price and all addon prices, each multiplied by the quantity
    private double calculate(  ArrayList<FoodAddons> foodAddons,Price price,int quantity){
        double d=0.0;
        // Worked example: price 10, quantity 2 and addons priced 3 and 1.5 give 20 + 6 + 3 = 29.0.
        d+=price.getPrice()*quantity;
        // A null addon list adds nothing, leaving only price times quantity, which is the same
        // result an empty list gives.
        if (foodAddons!=null)
        {
            for (int i = 0; i < foodAddons.size(); i++) {
                d=d+(quantity*foodAddons.get(i).getPrice());
            }
        }
        return d;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows.
        if (mList != null) {
            return mList.size();

        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;

    }

    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutProductCheckoutBinding binding;

        public MainViewHolder(@NonNull LayoutProductCheckoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int viewType, int pos, Meals meals);

    }
}
