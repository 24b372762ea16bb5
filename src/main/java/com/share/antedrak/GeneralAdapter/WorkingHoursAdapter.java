/*
 * Lists WorkingHours entries in a RecyclerView, one LayoutWorkingHourBinding row each, showing the
 * entry's name and its from and to values joined by a dash. RecyclerView asks getItemCount for the
 * size, inflates rows in onCreateViewHolder and fills them in onBindViewHolder from the list entry
 * at the same position. A click listener can be stored, but no row view calls it.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.WorkingHours;
import com.share.antedrak.databinding.LayoutWorkingHourBinding;

import java.util.List;

public class WorkingHoursAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity context;
    /**
     * Kept by reference, so the adapter shows whatever the caller's list holds at bind time.
     */
    private final List<WorkingHours> mList;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int viewType, int position, WorkingHours item);
    }


    public WorkingHoursAdapter(Activity context, List<WorkingHours> mList) {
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
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        LayoutWorkingHourBinding binding = LayoutWorkingHourBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MainViewHolder mainHolder = (MainViewHolder) holder;
        final WorkingHours workingHours = mList.get(position);

        mainHolder.binding.tvName.setText(workingHours.getName());
        // Builds the range text by plain concatenation, so from "09:00" and to "17:00" show as
        // "09:00-17:00"; a null on either side is printed as the text null by Java string
        // concatenation.
        mainHolder.binding.tvValue.setText(workingHours.getFrom()+"-"+workingHours.getTo());
    }


    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of a NullPointerException.
        if (mList != null) {
            return mList.size();
        }
        return 0;

    }

    private class MainViewHolder extends RecyclerView.ViewHolder {

        private LayoutWorkingHourBinding binding;

        public MainViewHolder(LayoutWorkingHourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Every position gets a distinct view type, so holders are reused only for the same position;
     * the layout inflated does not depend on it.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
