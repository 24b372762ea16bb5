/*
 * Lists food add-ons as multi-select rows. Each row shows name, price plus currency text, and a
 * checked or unchecked circle taken from the item's own select flag. The flag lives on the
 * FoodAddons objects in the caller's list, so anyone holding those objects sees the same state. A
 * tap only reports the row to the listener and does not flip the flag itself. setSelectItem flips
 * it, and getAllSelectedItems collects the add-ons whose flag is set.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.FoodAddons;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutFoodSizesBinding;

import java.util.ArrayList;
import java.util.List;

public class CustomAddonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<FoodAddons> mList;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public CustomAddonsAdapter(Activity context, List<FoodAddons> mList) {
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
        LayoutFoodSizesBinding binding = LayoutFoodSizesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainViewHolder mainHolder = (MainViewHolder) holder;
        FoodAddons item = mList.get(position);
        mainHolder.binding.txtName.setText(item.getName());
        // Price is a number joined to the currency text, so 5 shows as "5" followed by the rial
        // string.
        mainHolder.binding.txtPrice.setText(item.getPrice()+ StaticMethods.getRial(context));
        // The icon is set in both branches because a reused holder would otherwise keep the icon
        // from its earlier bind.
        if (item.isSelect()){
            mainHolder.binding.imgSelect.setImageResource(R.drawable.ic_circle_check);
        }else {
            mainHolder.binding.imgSelect.setImageResource(R.drawable.ic_circle_uncheck);
        }
    }
    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Flips the flag at the index and redraws only that row, so calling twice restores the
     * original state. The index must lie inside the list.
     */
    public void setSelectItem(int sSelected) {
        if (mList.get(sSelected).isSelect())
            mList.get(sSelected).setSelect(false);
        else
            mList.get(sSelected).setSelect(true);
        notifyItemChanged(sSelected);
    }

    /**
     * Returns a new list of the flagged items in list order. It is empty when none are selected
     * and holds the same objects as the adapter's list.
     */
    public ArrayList<FoodAddons> getAllSelectedItems() {
        ArrayList<FoodAddons> addons = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect())
                addons.add(mList.get(i));
        }
        return addons;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }
    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutFoodSizesBinding binding;
        public MainViewHolder(LayoutFoodSizesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener must be set before any row can be tapped. It receives position 0 as the
            // type code together with the tapped add-on.
            binding.getRoot().setOnClickListener(v -> {
                onItemClickListener.onItemClick(v,0,getAdapterPosition(),mList.get(getAdapterPosition()));
            });
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int type, int position, FoodAddons item);
    }
}
