/*
 * Read-only list of the meals in an order, shown at checkout. Each row shows the meal name, its
 * quantity followed by the x string, and its amount followed by the currency text from
 * StaticMethods.getRial. Rows come straight from the caller's list at bind time, so edits to that
 * list need a notify call before they show.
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
import com.share.antedrak.databinding.LayoutProductCheckoutBinding;

import java.util.List;

public class CheckOutFoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<OrderMeal> mList;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public CheckOutFoodsAdapter(Activity context, List<OrderMeal> mList) {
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
        LayoutProductCheckoutBinding binding = LayoutProductCheckoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainViewHolder mainHolder = (MainViewHolder) holder;
        OrderMeal item = mList.get(position);
        mainHolder.binding.tvProductName.setText(item.getName());
        // Quantity and amount are numbers joined to text. For example, quantity 2 and amount 30
        // show "2" followed by the x string, and "30" followed by the rial string.
        mainHolder.binding.tvProductCount.setText(item.getQuantity()+context.getString(R.string.x));
        mainHolder.binding.tvProductPrice.setText(item.getAmount()+ StaticMethods.getRial(context));



    }
    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * The position is used as the view type, so holders are reused only for the same position.
     * onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class MainViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the row's views without looking them up.
         */
        private LayoutProductCheckoutBinding binding;

        public MainViewHolder(LayoutProductCheckoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int type, int position, OrderMeal item);
    }
}
