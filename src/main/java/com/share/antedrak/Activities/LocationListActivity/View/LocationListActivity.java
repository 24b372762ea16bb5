/*
 * Wires the address list, the map pin and the add-address sheet together through shared state:
 * addressArrayList is the one list the adapter draws, refilled in place by the presenter's
 * callbacks, and pinnedAddress follows the map. onCreate builds the view and runs ini (adapter,
 * button, then map) before starting the load, so the adapter exists before any result lands. Both
 * ways of choosing end in chooseAddress, which writes PreferenceClass before leaving.
 */
package com.share.antedrak.Activities.LocationListActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.LocationListActivity.Presenter.LocationListActivityPresenter;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.MyLocationActivity.View.MyLocationActivity;
import com.share.antedrak.BottomSheets.AddNewLocation.View.AddNewLocationBSFragment;
import com.share.antedrak.General.OnBottomSheetSelect;
import com.share.antedrak.GeneralAdapter.LocationsListAdapter;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityLocationListBinding;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;

import java.util.ArrayList;

/**
 * The signed-in user's saved addresses under a map with a centre pin. Selecting an address, or
 * adding the pinned point through AddNewLocationBSFragment, saves it as the current address and
 * then opens MainActivity (from the splash flow) or returns RESULT_OK (request 97).
 */
public class LocationListActivity extends LangBaseActivity implements LocationListActivityView, OnBottomSheetSelect {

    private ActivityLocationListBinding binding;
    private ContentLoadingAndNoDataBinding loadingBinding;
    private Activity mActivity;
    private PreferenceClass preferenceClass;
    private LocationListActivityPresenter presenter;
    private ArrayList<MyAddress> addressArrayList;
    private LocationsListAdapter locationsListAdapter;
    /**
     * False unless the launching intent's bundle sets IS_FROM_SPLASH; decides where chooseAddress
     * goes.
     */
    private boolean isFromSplash;
    /**
     * The point under the pin, null until the map is ready.
     */
    private MyAddress pinnedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationListBinding.inflate(getLayoutInflater());
        // Taken before ini so the load callbacks can reach the progress and no-data views.
        loadingBinding = binding.bottomSheetAddress.loadingContent;
        setContentView(binding.getRoot());
        ini();
        presenter.getMyLocations();
    }

    private void ini() {
        mActivity = this;
        preferenceClass = new PreferenceClass(this);
        presenter = new LocationListActivityPresenter(mActivity, this);
        Bundle bundle = getIntent().getBundleExtra("bundle_extra");
        if (bundle != null) {
            isFromSplash = bundle.getBoolean("IS_FROM_SPLASH");
        }
        iniAdapters();
        iniItems();
        iniMap();
    }

    private void iniAdapters() {
        // The adapter keeps its marks in static fields, so a new screen starts with none.
        LocationsListAdapter.mSelected = -1;
        LocationsListAdapter.sSelected = -1;
        addressArrayList = new ArrayList<>();
        // The adapter gets the same list object that the load and delete callbacks edit, so their
        // edits show after notifyDataSetChanged.
        locationsListAdapter = new LocationsListAdapter(mActivity, addressArrayList);
        // 0 (row tap) only shows the delete icon, which the adapter does itself.
        locationsListAdapter.setOnItemClickListener((view, type, pos, myAddress) -> {
            // 1 is the select action and ITEM_DELETE the delete icon; any other type is ignored
            // here.
            if (type == 1) {
                chooseAddress(myAddress);
            } else if (type == Constants.ITEM_DELETE) {
                presenter.deleteLocation(myAddress);
            }
        });
        binding.bottomSheetAddress.rvItems.setAdapter(locationsListAdapter);
    }

    private void iniItems() {
        binding.btnRequest.setOnClickListener(view -> {
            // Taps before the map has reported its first point do nothing.
            if (pinnedAddress != null) {
                new AddNewLocationBSFragment().newInstanceFragment(pinnedAddress, true)
                        .showNow(getSupportFragmentManager(), "");
            }
        });
    }

    private void iniMap() {
        MyLocationActivity.followPin(this, preferenceClass.getMyAddress(), address -> {
            // Called when the map is ready and again after each camera stop, so the button offers
            // the latest point.
            pinnedAddress = address;
            binding.tvLocationAddress.setText(address.getAddress());
        });
    }

    private void chooseAddress(MyAddress myAddress) {
        // Saved first, since neither branch passes the address on: RESULT_OK carries no intent
        // data.
        preferenceClass.setMyAddress(myAddress);
        if (isFromSplash) {
            StaticMethods.openActivity(mActivity, MainActivity.class, true);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * AddNewLocationBSFragment reports the address it saved; it becomes the chosen one.
     */
    @Override
    public void onSelect(Object o, int type) {
        // The type argument is ignored; o must be a MyAddress or the cast throws.
        chooseAddress((MyAddress) o);
    }

    @Override
    public void onSuccessResult(ResponseObject responseObject, ArrayList<MyAddress> addresses) {
        // Cleared and refilled rather than replaced, because the adapter holds this instance; a
        // null addresses list would throw in addAll.
        addressArrayList.clear();
        addressArrayList.addAll(addresses);
        locationsListAdapter.notifyDataSetChanged();
        loadingBinding.txtNoData.setVisibility(addressArrayList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailedResult(String message) {
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
        loadingBinding.txtNoData.setText(message);
    }

    @Override
    public void onFinishRequest() {
        loadingBinding.progress.setVisibility(View.GONE);
        loadingBinding.txtNoData.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteResult(ResponseObject responseObject, MyAddress myAddress) {
        StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);
        // The presenter hands back the instance given to deleteLocation, so remove looks for that
        // object in the list.
        addressArrayList.remove(myAddress);
        // The static marks are cleared as on a new screen, since the rows after the removed one
        // have moved up.
        LocationsListAdapter.mSelected = -1;
        LocationsListAdapter.sSelected = -1;
        locationsListAdapter.notifyDataSetChanged();
        // With the last address deleted, the no-data text is shown again.
        loadingBinding.txtNoData.setVisibility(addressArrayList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDeleteFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }
}
