package com.share.antedrak.Activities.MyLocationActivity.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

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
        followPin(this, startAddress, address -> {
            myAddress = address;
            binding.tvLocationAddress.setText(address.getAddress());
        });
    }

    /**
     * Hands the address under the centre pin to onPinned once the map is ready (at startAddress
     * when given) and again after each camera move. Used by the two map-pin screens.
     */
    public static void followPin(FragmentActivity activity, MyAddress startAddress, Consumer<MyAddress> onPinned) {
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
            if (startAddress != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(startAddress.getLat(), startAddress.getLng()), 17));
            }
            onPinned.accept(addressAt(activity, googleMap.getCameraPosition().target));
            googleMap.setOnCameraIdleListener(() -> onPinned.accept(addressAt(activity, googleMap.getCameraPosition().target)));
        });
    }

    private static MyAddress addressAt(Context context, LatLng target) {
        MyAddress address = new MyAddress();
        address.setLat(target.latitude);
        address.setLng(target.longitude);
        address.setAddress(getAddressText(context, target));
        return address;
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
    private static String getAddressText(Context context, LatLng latLng) {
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
