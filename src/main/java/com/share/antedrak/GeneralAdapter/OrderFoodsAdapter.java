/*
 * Shows the meals of one order as display-only rows: name, quantity with the items label, amount
 * with the currency suffix, and image. Each row is a MainViewHolder holding its view binding.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.OrderMeal;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutProductOrderBinding;

import java.util.List;

public class OrderFoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<OrderMeal> mList;
    private final Activity context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int action, int position, OrderMeal orderMeal);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutProductOrderBinding binding;

        public MainViewHolder(LayoutProductOrderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public OrderFoodsAdapter(Activity context, List<OrderMeal> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutProductOrderBinding binding = LayoutProductOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainViewHolder mainHolder = (MainViewHolder) holder;
        OrderMeal orderMeal = mList.get(position);

        mainHolder.binding.tvProductName.setText(orderMeal.getName());
        // Quantity and amount are shown as stored on OrderMeal; no sums are computed here.
        mainHolder.binding.tvProductCount.setText(orderMeal.getQuantity() + " " + context.getString(R.string.items));
        mainHolder.binding.tvProductPrice.setText(orderMeal.getAmount() + StaticMethods.getRial(context));
        StaticMethods.LoadImage(orderMeal.getImage(), mainHolder.binding.imgProduct, false);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and never rebinds one row's views to another.
        return position;
    }
}
