package com.share.antedrak.Activities.MyLocationActivity.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityMyLocationBinding;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Map with a fixed centre pin. The point under the pin becomes the address. A guest's first
 * location is saved and MainActivity opens; with ITEM_JOIN_US (request 95) the address is only
 * returned under "item_object" and the saved address is left alone.
 */
public class MyLocationActivity extends LangBaseActivity {

    private ActivityMyLocationBinding binding;
    private Activity mActivity;
    private PreferenceClass preferenceClass;
    private boolean isJoinUs;
    /**
     * The point under the pin, null until the map is ready.
     */
    private MyAddress myAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ini();
    }

    private void ini() {
        mActivity = this;
        preferenceClass = new PreferenceClass(this);
        MyAddress startAddress = null;
        Bundle bundle = getIntent().getBundleExtra("bundle_extra");
        if (bundle != null) {
            isJoinUs = bundle.getBoolean("ITEM_JOIN_US");
            // JoinUs sends the text "null" before any pick, which Gson reads as null.
            startAddress = new Gson().fromJson(bundle.getString("item_object"), MyAddress.class);
        }
        if (startAddress == null) {
            startAddress = preferenceClass.getMyAddress();
        }
        iniMap(startAddress);
        iniItems();
    }

    private void iniMap(MyAddress startAddress) {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
            if (startAddress != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(startAddress.getLat(), startAddress.getLng()), 17));
            }
            setPinnedAddress(googleMap.getCameraPosition().target);
            googleMap.setOnCameraIdleListener(() -> setPinnedAddress(googleMap.getCameraPosition().target));
        });
    }

    private void setPinnedAddress(LatLng target) {
        myAddress = new MyAddress();
        myAddress.setLat(target.latitude);
        myAddress.setLng(target.longitude);
        myAddress.setAddress(getAddressText(mActivity, target));
        binding.tvLocationAddress.setText(myAddress.getAddress());
    }

    private void iniItems() {
        binding.btnRequest.setOnClickListener(view -> {
            if (myAddress == null) {
                return;
            }
            if (isJoinUs) {
                setResult(RESULT_OK, new Intent().putExtra("item_object", new Gson().toJson(myAddress)));
                finish();
            } else {
                preferenceClass.setMyAddress(myAddress);
                StaticMethods.openActivity(mActivity, MainActivity.class, true);
            }
        });
    }

    /**
     * The first address line the Geocoder finds for the point, else the coordinates as text.
     */
    public static String getAddressText(Context context, LatLng latLng) {
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                    return addresses.get(0).getAddressLine(0);
                }
            } catch (IOException | IllegalArgumentException ignored) {
                // no address for this point: the coordinates are shown instead
            }
        }
        return String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude);
    }
}
