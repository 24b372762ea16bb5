/*
 * Lists a food's sizes as single-select rows; the selected row is the one whose position equals
 * the static sSelected. Each row shows name, calories with the kcl text, and price plus currency
 * text. A tap makes that row the selection, reports it to the listener, then redraws every row so
 * the old check clears. getItemSelect returns the chosen Price.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.Price;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutFoodSizesBinding;

import java.util.List;

public class CustomSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<Price> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Static, so it is shared by every instance; each new adapter starts at the first size. -1
     * means nothing is selected.
     */
    public static int sSelected;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public CustomSizeAdapter(Activity context, List<Price> mList) {
        this.context = context;
        this.mList = mList;
        // Because the field is static, creating a second adapter also moves the check of any
        // adapter still on screen back to position 0.
        sSelected = 0;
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
        Price item = mList.get(position);
        // For example, name "Large", calories 800 and price 25 show "Large , 800 " followed by the
        // kcl text, and "25" followed by the rial text.
        mainHolder.binding.txtName.setText(mList.get(position).getName()+" , "+
                item.getCalories()+" "+ context.getString(R.string.kcl));
        mainHolder.binding.txtPrice.setText(mList.get(position).getPrice()+ StaticMethods.getRial(context));

        // At most one row matches sSelected, so exactly one check shows while it is in range and
        // none when it is -1.
        if (sSelected==position){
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
     * Returns null only for -1. Any other value must index into the list, so an empty list with
     * the default 0 fails here.
     */
    public Price getItemSelect(){
        return (sSelected!=-1) ? mList.get(sSelected) : null;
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
            binding.getRoot().setOnClickListener(v -> {
                // The selection is stored before the listener runs, so calling getItemSelect
                // inside the callback already returns the tapped size. The full redraw afterwards
                // clears the old check.
                sSelected=getAdapterPosition();
                onItemClickListener.onItemClick(v,0,getAdapterPosition(),mList.get(getAdapterPosition()));
                notifyDataSetChanged();
            });
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int type, int position, Price item);
    }
}
