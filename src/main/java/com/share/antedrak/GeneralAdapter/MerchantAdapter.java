/*
 * Shows a paged list of restaurant branches. Each row carries the name, distance, minimum order,
 * rating, sub-category, preparing-time range and open status. A null list entry selects a progress
 * row, and other entries bind a branch row. When built with a RecyclerView that uses a linear
 * layout manager, scrolling near the end calls onLoadMoreListener and blocks further calls until
 * setLoaded. Tapping a row opens MerchantDetailsActivity with the branch id under the ITEM_ID key.
 */
package com.share.antedrak.GeneralAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantDetailsActivity;
import com.share.antedrak.General.OnLoadMoreListener;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutPlaceBinding;
import com.share.antedrak.databinding.LayoutProgressBarBinding;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<Branch> mList;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from a load request until setLoaded, so one page is requested at a time.
     */
    private boolean isLoading;
    /**
     * How many rows from the end the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private MerchantAdapter.OnItemClickListener onItemClickListener;

    public MerchantAdapter(Activity context, List<Branch> mList) {
        this.context = context;
        this.mList = mList;
    }

    public MerchantAdapter(Activity context, List<Branch> mList, RecyclerView recyclerView) {
        this.context = context;
        this.mList = mList;
        // Only linear layout managers get the paging listener; the two-argument constructor never
        // pages.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: 30 items with last visible position 25 gives 30 <= 25 + 5, so a
                    // load starts.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                            // The flag is set only when a listener exists, so with no listener
                            // scrolling keeps checking and never blocks.
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * No further page is requested until this is called after a load.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnItemClickListener(MerchantAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row; any non-null branch selects the item row.
        return mList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            LayoutPlaceBinding binding = LayoutPlaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MerchantAdapter.MainViewHolder(binding);
        } else {
            LayoutProgressBarBinding binding = LayoutProgressBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderLoading(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof MainViewHolder) {
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            Branch branch = mList.get(position);
            mainViewHolder.binding.tvName.setText(branch.getRestaurant().getName());
            // The distance goes through Double.valueOf before formatting and is followed by the
            // km_from_you string.
            mainViewHolder.binding.tvDistance.setText(StaticMethods.decimalNumber(Double.valueOf(branch.getDistance()), 1)
                    + " " + context.getString(R.string.km_from_you));

            mainViewHolder.binding.tvMinOrder.setText(branch.getMin_price() + StaticMethods.getRial(context));
            mainViewHolder.binding.tvRating.setText(branch.getRate() + "");
            // A branch with no sub-category shows a dash.
            mainViewHolder.binding.tvSubCat.setText(branch.getSub_category() != null ? branch.getSub_category().getName() : "-");
            // Joins min and max time with a dash, e.g. 10 and 20 give "10-20" followed by the min2
            // string.
            mainViewHolder.binding.tvPreparingTime.setText(branch.getMin_time() + "-" + branch.getMax_time() + " " + context.getString(R.string.min2));
            StaticMethods.LoadImage(branch.getRestaurant().getImage(), mainViewHolder.binding.imgPlace,false);
            // The open flag picks both the status text and its color resource.
            if (branch.isOpen()) {
                mainViewHolder.binding.tvStatus.setText(context.getString(R.string.open));
                mainViewHolder.binding.tvStatus.setTextColor(StaticMethods.getMyColor(context, R.color.open_color));
            } else {
                mainViewHolder.binding.tvStatus.setText(context.getString(R.string.close));
                mainViewHolder.binding.tvStatus.setTextColor(StaticMethods.getMyColor(context, R.color.close_color));
            }

        } else {
            ((ViewHolderLoading) holder).binding.progress.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();

        } else {
            return 0;
        }
    }


    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutPlaceBinding binding;

        public MainViewHolder(@NonNull LayoutPlaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener((v) -> {
                // Ignores taps while the row has no adapter position, such as during removal.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Bundle bundle = new Bundle();
                // Reads the branch at the current adapter position, so the id stays right after
                // the list shifts.
                bundle.putInt("ITEM_ID", mList.get(getAdapterPosition()).getId());
                StaticMethods.openActivityWithData(context, MerchantDetailsActivity.class, bundle, false);

            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int viewType, int pos, Branch branch);
    }
}
