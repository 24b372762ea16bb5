/*
 * Shows a single-choice list of SortBy options, where each row shows the option's name and a
 * checked or unchecked icon. The selected index lives in the static field sSelected. Tapping a row
 * first reports the tap to the registered listener, then records that row as selected and rebinds
 * every row so the icons match. getItemSelected returns the recorded option, or null before any
 * tap.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.SortBy;
import com.share.antedrak.R;
import com.share.antedrak.databinding.LayoutSortByBinding;

import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity context;
    private final List<SortBy> mList;
    /**
     * Static, so one selection index is shared by every SortByAdapter and outlives any single
     * adapter; -1 means no option has been chosen yet.
     */
    public static int sSelected = -1;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int viewType, int position, SortBy item);
    }


    public SortByAdapter(Activity context, List<SortBy> mList) {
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
        LayoutSortByBinding binding = LayoutSortByBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MainViewHolder mainHolder = (MainViewHolder) holder;
        final SortBy sortBy = mList.get(position);

        mainHolder.binding.txtName.setText(sortBy.getName());

        // Only the row whose position equals sSelected gets ic_check_select; all others are reset
        // to ic_check_unselect, which also clears the icon on recycled rows.
        if(sSelected == position){
            mainHolder.binding.imgSelect.setImageResource(R.drawable.ic_check_select);
        }else{
            mainHolder.binding.imgSelect.setImageResource(R.drawable.ic_check_unselect);
        }

    }


    /**
     * Maps the stored index back to an option; with sSelected at 2 this returns mList.get(2), and
     * with -1 it returns null.
     */
    public SortBy getItemSelected(){
        if(sSelected != -1){
            return mList.get(sSelected);
        }else{
            return null;
        }
    }

    @Override
    public int getItemCount() {

        if (mList != null) {
            return mList.size();
        }
        return 0;

    }

    private class MainViewHolder extends RecyclerView.ViewHolder {

        private LayoutSortByBinding binding;

        public MainViewHolder(LayoutSortByBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {

            });

            // This listener replaces the one set just above. The callback runs before sSelected
            // changes, so getItemSelected called inside it still returns the previous choice.
            binding.getRoot().setOnClickListener(view -> {
                    onItemClickListener.onItemClick(view, 0, getAdapterPosition(), mList.get(getAdapterPosition()));
                    sSelected = getAdapterPosition();
                    // A full refresh rebinds every row, so the previous row loses its check and
                    // the tapped row gains it.
                    notifyDataSetChanged();
            });

        }
    }

    /**
     * Same per-position view type as the other adapters; onCreateViewHolder inflates the same
     * layout for every value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
