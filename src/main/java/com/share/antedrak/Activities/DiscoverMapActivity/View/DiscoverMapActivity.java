/*
 * Displays the user's saved address and nearby branches on a styled Google Map, with a bottom
 * sheet that shows details for a tapped branch. onCreate sets up the presenter, the bottom sheet
 * and the map, then requests branches. The branch list and the map arrive independently: mBranches
 * keeps the list, and whichever of onSuccessResult or the getMapAsync callback runs second draws
 * the markers. Each branch marker is added only after Picasso loads its restaurant image, and it
 * carries its Branch as a tag that the marker click listener reads to fill and expand the sheet.
 */
package com.share.antedrak.Activities.DiscoverMapActivity.View;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.DiscoverMapActivity.Presenter.DiscoverMapPresenter;
import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantDetailsActivity;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityDiscoverMapBinding;
import com.share.antedrak.databinding.BottomSheetMapDetailsBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Objects;

public class DiscoverMapActivity extends BaseActivity implements DiscoverMapView {


    private ActivityDiscoverMapBinding binding;
    private BottomSheetMapDetailsBinding bottomSheetDiscoverBinding;

    /* variable*/
    private Activity mActivity;
    private GoogleMap mMap;
    /**
     * Kept so the branches can still be drawn if they arrive before the map is ready.
     */
    private ArrayList<Branch> mBranches;
    private PreferenceClass preferenceClass;


    /* controller */
    private DiscoverMapPresenter presenter;


    /* bottom Sheet*/
    private BottomSheetBehavior sheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ini();
        // Runs after ini, so presenter is already set, and the response may come back before the
        // map exists.
        presenter.getBranchesMap();
    }

    @Override
    protected View getLayoutView() {
        // ini reads bottomSheetDiscoverBinding through iniItems, so this method must have run
        // before ini.
        binding = ActivityDiscoverMapBinding.inflate(getLayoutInflater());
        bottomSheetDiscoverBinding = binding.bottomSheetDiscover;
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected boolean isTransParentStatus() {
        return false;
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.discover);
    }


    private void ini() {
        mActivity = this;
        // The toolbar back action simply closes this screen.
        OnImgBackItemClickListener(DiscoverMapActivity.this::finish);
        presenter = new DiscoverMapPresenter(mActivity,this);
        preferenceClass = new PreferenceClass(mActivity);
        iniItems();
        iniLocationMap();
    }

    private void iniLocationMap() {
        // The style is loaded up front and applied inside the map callback, once a GoogleMap
        // instance exists.
        MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(getApplicationContext(), R.raw.map_style);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously. Until this callback runs, mMap stays null and
        // onSuccessResult only keeps the branches, which are drawn here once the map is set.
        Objects.requireNonNull(mapFragment).getMapAsync(googleMap -> {
            mMap = googleMap;
            googleMap.setMapStyle(style);
            if (mBranches != null) addMarkers(mBranches);
        });
    }

    private void iniItems(){
        /*ini bottom sheet */
        sheetBehavior = BottomSheetBehavior.from(bottomSheetDiscoverBinding.bottomSheet);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.v("sheetBehavior",""+ newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.v("sheetBehavior",""+slideOffset);
            }
        });
    }

    private void addMarkers(ArrayList<Branch> branches) {

        // getMyAddress is called twice and must return non-null. This pin gets no tag, so tapping
        // it leaves the bottom sheet unchanged.
        LatLng mLocation = new LatLng(preferenceClass.getMyAddress().getLat(),preferenceClass.getMyAddress().getLng());
        mMap.addMarker(new MarkerOptions()
                .position(mLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_map_orange)));
        // The camera centres on the user's own location, not on the branches.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLocation, 17.0f));
        for (int i = 0; i < branches.size(); i++) {
            Branch item = branches.get(i);
            LatLng latLng = new LatLng(item.getLat(), item.getLng());
            loadImage(item, latLng);
            // Each call replaces the earlier listener, so after the loop one listener serves every
            // marker. It reads the Branch from the tapped marker's tag, not from the loop
            // variable.
            mMap.setOnMarkerClickListener(marker -> {
                if (marker != null && marker.getTag() != null){
                    setMerchantData((Branch) marker.getTag());
                    // Only a collapsed sheet is expanded; a sheet in any other state keeps that
                    // state while its content is replaced.
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                // Returning false also lets the map run its default marker-tap behaviour.
                return false;
            });

        }
    }

    private void setMerchantData(Branch branch){
        bottomSheetDiscoverBinding.tvName.setText(branch.getRestaurant().getName());
        bottomSheetDiscoverBinding.rbarReview.setRating((float) branch.getRate());
        // The minimum price is shown with the currency suffix from StaticMethods.getRial appended.
        bottomSheetDiscoverBinding.tvMinOrder.setText(branch.getMin_price()+StaticMethods.getRial(mActivity));
        bottomSheetDiscoverBinding.tvDistance.setText(StaticMethods.decimalNumber(branch.getDistance(),2) + " "+mActivity.getString(R.string.km_from_you));
        StaticMethods.LoadImage(branch.getRestaurant().getImage(),bottomSheetDiscoverBinding.imgPlace,false);

        if (branch.isOpen()){
            bottomSheetDiscoverBinding.tvStatus.setText(mActivity.getString(R.string.open));
            bottomSheetDiscoverBinding.tvStatus.setTextColor(StaticMethods.getMyColor(mActivity,R.color.open_color));
        }else{
            bottomSheetDiscoverBinding.tvStatus.setText(mActivity.getString(R.string.close));
            bottomSheetDiscoverBinding.tvStatus.setTextColor(StaticMethods.getMyColor(mActivity,R.color.close_color));
        }

        // Both listeners are set again on every tap, so they always capture the branch currently
        // shown in the sheet.
        bottomSheetDiscoverBinding.imgOnMap.setOnClickListener(view -> {
            StaticMethods.openDirection(mActivity,branch.getLat(),branch.getLng());
        });

        bottomSheetDiscoverBinding.btnRequest.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ITEM_ID",branch.getId());
            StaticMethods.openActivityWithData(mActivity, MerchantDetailsActivity.class,bundle,false);
        });
    }

    private void loadImage(Branch item, LatLng location) {
        // The restaurant image, resized to 100 by 100 pixels, becomes the marker icon.
        Picasso.get().load(item.getRestaurant().getImage()).resize(100, 100).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The marker is created only here, so a branch whose image fails to load gets no
                // marker at all, only a log entry.
                Marker marker = mMap.addMarker(new MarkerOptions()
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                // This tag is what the marker click listener casts back to Branch.
                marker.setTag(item);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.v("loadImageBitmap", String.valueOf(e));
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    @Override
    public void onSuccessResult(ResponseObject responseObject, ArrayList<Branch> branches) {
        // The list is kept even when the map is null, so the getMapAsync callback can draw it
        // later.
        mBranches = branches;
        if (mMap != null){
            // clear removes every marker, including the user's pin, and addMarkers adds that pin
            // back before the branch markers.
            mMap.clear();
            addMarkers(branches);
        }
    }

    @Override
    public void onhFailedResult(String message) {
        StaticMethods.showToastError(message,mActivity);
    }

    @Override
    public void onRequestFinish() {
        // Progress is hidden on finish whether the request succeeded or failed.
        binding.progress.setVisibility(View.GONE);
    }
}
