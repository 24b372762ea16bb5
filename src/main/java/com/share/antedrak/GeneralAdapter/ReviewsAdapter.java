/*
 * Binds a list of Reviews into a RecyclerView, one LayoutReviewsBinding row per review showing the
 * username, comment text, star rating and a reformatted creation date. RecyclerView calls
 * getItemCount, then onCreateViewHolder to inflate a row wrapped in MainViewHolder, then
 * onBindViewHolder to fill that row from the list entry at the same position. The adapter keeps
 * the caller's list and reads it on every bind. A click listener can be stored through
 * setOnItemClickListener, but the row views get no click handler here.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.Reviews;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.LayoutReviewsBinding;

import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity context;
    /**
     * Held by reference and never copied, so the caller's changes to this list appear once the
     * RecyclerView is notified.
     */
    private final List<Reviews> mList;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int viewType, int position, Reviews item);
    }


    public ReviewsAdapter(Activity context, List<Reviews> mList) {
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
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        LayoutReviewsBinding binding = LayoutReviewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MainViewHolder mainHolder = (MainViewHolder) holder;
        final Reviews reviews = mList.get(position);

        mainHolder.binding.tvName.setText(reviews.getUsername());
        mainHolder.binding.tvReview.setText(reviews.getComment());
        // getRate is cast to float because RatingBar.setRating takes a float, so a rate of 4 shows
        // as 4.0 stars.
        mainHolder.binding.rbarReview.setRating((float)reviews.getRate());
        // The raw created_at value goes through StaticMethods.changeDateFormat2 before display, so
        // the shown text depends on that helper's formatting.
        mainHolder.binding.tvDate.setText(StaticMethods.changeDateFormat2(reviews.getCreated_at()));

    }


    @Override
    public int getItemCount() {

        // A null list counts as empty, so RecyclerView never asks onBindViewHolder to read from
        // it.
        if (mList != null) {
            return mList.size();
        }
        return 0;

    }

    private class MainViewHolder extends RecyclerView.ViewHolder {

        private LayoutReviewsBinding binding;

        public MainViewHolder(LayoutReviewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Each position reports its own view type, for example 0, 1, 2 for three reviews, so a
     * recycled holder is reused only for the same position; onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
