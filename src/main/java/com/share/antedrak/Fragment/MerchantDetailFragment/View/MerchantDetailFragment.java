/*
 * Shows a branch's sibling branches and its working hours in two RecyclerViews. onCreateView binds
 * the layout, then ini creates the presenter, reads ITEM_ID and builds the adapters, and only
 * after that requests the details, since the presenter does not exist before ini. Results come
 * back through the MerchantInfoDetailsView callbacks, which refill the two lists in place.
 * Clicking a branch either opens directions or clears the cart and opens that branch's details
 * screen.
 */
package com.share.antedrak.Fragment.MerchantDetailFragment.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantDetailsActivity;
import com.share.antedrak.Fragment.MerchantDetailFragment.Presenter.MerchantInfoDetailsPresenter;
import com.share.antedrak.GeneralAdapter.BranchesAdapter;
import com.share.antedrak.GeneralAdapter.WorkingHoursAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.Models.WorkingHours;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.FragmentMerchantDetailBinding;

import java.util.ArrayList;

public class MerchantDetailFragment extends Fragment implements MerchantInfoDetailsView {

    private FragmentMerchantDetailBinding binding;
    private Activity mActivity;
    private MerchantInfoDetailsPresenter presenter;

    //////Arrays Adaptors///////
    private ArrayList<WorkingHours> workingHourList;
    private WorkingHoursAdapter workingHoursAdapter;

    //////Arrays Adaptors///////
    private ArrayList<Branch> branchArrayList;
    private BranchesAdapter branchesAdapter;

    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent to the API and to
     * BranchesAdapter.
     */
    private int branchId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMerchantDetailBinding.inflate(inflater, container, false);
        ini();

        // Must follow ini, because that is where presenter is assigned; calling it earlier would
        // throw a NullPointerException.
        presenter.getBranchesDetails(branchId);

        return binding.getRoot();
    }


    private void ini() {
        mActivity = getActivity();
        presenter = new MerchantInfoDetailsPresenter(mActivity, this);
        if (getArguments() != null) {
            // Read before iniAdapters, because BranchesAdapter receives branchId when it is
            // constructed.
            branchId = getArguments().getInt("ITEM_ID");
        }

        iniAdapters();
    }

    private void iniAdapters() {
        // The adapters are built over these exact list objects, and onBranchResult later clears
        // and refills them rather than replacing them, followed by notifyDataSetChanged.
        workingHourList = new ArrayList<>();
        workingHoursAdapter = new WorkingHoursAdapter(mActivity, workingHourList);
        binding.rvWorkingHours.setAdapter(workingHoursAdapter);
        binding.rvWorkingHours.setHasFixedSize(true);

        branchArrayList = new ArrayList<>();
        branchesAdapter = new BranchesAdapter(mActivity, branchArrayList, branchId);
        binding.rvBranches.setAdapter(branchesAdapter);
        binding.rvBranches.setHasFixedSize(true);

        // type 1 opens directions to the branch, anything else clears the cart and opens that branch
        branchesAdapter.setOnItemClickListener((view, type, position, item) -> {
            if (type == 1) {
                StaticMethods.openDirection(mActivity, item.getLat(), item.getLng());
            } else {
                presenter.deleteAllDB();
                Bundle data = new Bundle();
                data.putInt("ITEM_ID", item.getId());
                StaticMethods.openActivityWithData(mActivity, MerchantDetailsActivity.class, data, false);
            }
        });
    }


    /**
     * Instance method that returns a separate new fragment whose arguments store id under ITEM_ID,
     * the key ini reads; the fragment it is called on is not changed.
     */
    public MerchantDetailFragment getInstance(int id) {
        MerchantDetailFragment merchantDetailFragment = new MerchantDetailFragment();
        Bundle data = new Bundle();
        data.putInt("ITEM_ID", id);
        merchantDetailFragment.setArguments(data);

        return merchantDetailFragment;
    }

    @Override
    public void onBranchResult(ResponseObject response, BranchDetails item) {
        // A null item leaves both lists and their empty-state labels as they were.
        if (item != null) {
            branchArrayList.clear();
            branchArrayList.addAll(item.getBranches());
            branchesAdapter.notifyDataSetChanged();
            // The label shows only when the list is empty, e.g. 0 branches gives VISIBLE and 2
            // branches gives GONE.
            binding.tvNoBranch.setVisibility(branchArrayList.size() == 0 ? View.VISIBLE : View.GONE);


            workingHourList.clear();
            workingHourList.addAll(item.getWork_hors());
            workingHoursAdapter.notifyDataSetChanged();
            // Same rule for hours: tvWorkingHours is the empty-state label, shown only when no
            // working hours came back.
            binding.tvWorkingHours.setVisibility(workingHourList.size() == 0 ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void onBranchResultFailed(String message) {
        // Failures only produce an error toast; the lists keep whatever they showed before.
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onFinishBranchRequest() {

    }
}
