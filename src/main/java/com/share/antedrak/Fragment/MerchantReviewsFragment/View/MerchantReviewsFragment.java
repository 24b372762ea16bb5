/*
 * Shows a branch's average rating, a review count and the list of reviews. onCreateView binds the
 * layout, takes the included loading/no-data layout, runs ini to build the presenter and adapter
 * and read ITEM_ID, then requests the reviews. The MerchantReviewsView callbacks fill the header
 * and list on success, show the message in txtNoData on failure, and hide the progress and no-data
 * views when the request finishes.
 */
package com.share.antedrak.Fragment.MerchantReviewsFragment.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.share.antedrak.Fragment.MerchantReviewsFragment.Presenter.MerchantReviewsPresenter;
import com.share.antedrak.GeneralAdapter.ReviewsAdapter;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.Models.Reviews;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;
import com.share.antedrak.databinding.FragmentMerchantReviewsBinding;

import java.util.ArrayList;

public class MerchantReviewsFragment extends Fragment implements MerchantReviewsView{

    private FragmentMerchantReviewsBinding binding;
    /**
     * Binding of the included loading layout, holding the progress indicator and the txtNoData
     * label that the callbacks toggle.
     */
    private ContentLoadingAndNoDataBinding loadingBinding;
    private Activity mActivity;
    private MerchantReviewsPresenter presenter;
    private int branchId;

    //////Arrays Adaptors///////
    private ArrayList<Reviews> reviewsArrayList;
    private ReviewsAdapter reviewsAdapter;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMerchantReviewsBinding.inflate(inflater, container, false);
        loadingBinding = binding.loadingContent;
        ini();

        presenter.getBranchesReviews(branchId);
        return binding.getRoot();
    }

    private void ini() {
        mActivity = getActivity();
        presenter = new MerchantReviewsPresenter(mActivity, this);
        iniAdapters();
        if (getArguments() != null) {
            // Safe to read after iniAdapters because ReviewsAdapter is not given branchId; without
            // arguments it stays 0.
            branchId = getArguments().getInt("ITEM_ID");
        }

    }

    private void iniAdapters() {
        reviewsArrayList = new ArrayList<>();
        reviewsAdapter = new ReviewsAdapter(mActivity, reviewsArrayList);
        binding.rvItems.setAdapter(reviewsAdapter);
        binding.rvItems.setHasFixedSize(true);

    }


    @Override
    public void onBranchResult(ResponseObject response, BranchDetails item) {
        if (item != null) {
            // getRate is cast to float for the RatingBar; item.getBranch() must be non-null here,
            // as only item itself is checked.
            binding.rbarReview.setRating((float) item.getBranch().getRate());
            binding.tvAverage.setText(item.getBranch().getRate() + "");
            // The count comes from the size of the ratings list, e.g. 3 ratings gives out_off
            // text, then " 3 ", then reviews text.
            binding.tvReviewsCount.setText(mActivity.getString(R.string.out_off) + " " + item.getRatings().size() + " " + mActivity.getString(R.string.reviews));

            reviewsArrayList.clear();
            // Cleared and refilled in place because the adapter was built over this list object.
            reviewsArrayList.addAll(item.getRatings());
            reviewsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBranchResultFailed(String message) {
        // The server or network message replaces the no-data text and is made visible.
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
        loadingBinding.txtNoData.setText(message);

    }

    @Override
    public void onFinishBranchRequest() {
        // Hides txtNoData as well as the progress indicator.
        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.GONE);

    }


    /**
     * Instance method that returns a new, separate fragment with id stored under ITEM_ID, which
     * ini reads back.
     */
    public MerchantReviewsFragment getInstance(int id) {
        MerchantReviewsFragment merchantReviewsFragment= new MerchantReviewsFragment();
        Bundle data = new Bundle();
        data.putInt("ITEM_ID", id);
        merchantReviewsFragment.setArguments(data);
        return merchantReviewsFragment;
    }
}
