/*
 * Holds an order id and, when its request button is tapped, opens RatingOrderActivity with that id
 * under ITEM_ID and then dismisses itself. fragmentInstance stores the id in the arguments, and
 * ini reads it back when the view is created.
 */
package com.share.antedrak.BottomSheets.RateOrderDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.share.antedrak.Activities.RatingOrderActivity.View.RatingOrderActivity;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.BottomSheetRateOrderBinding;

public class RateOrderBSFragment extends BottomSheetDialogFragment {

    private BottomSheetRateOrderBinding binding;
    private Activity mActivity;
    /**
     * Stays 0 when there are no arguments, since an int field defaults to 0; getInt also returns 0
     * for a missing key.
     */
    private int OrderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetRateOrderBinding.inflate(inflater, container, false);
        ini();
        binding.btnRequest.setOnClickListener(view -> {
            Bundle s = new Bundle();
            s.putInt("ITEM_ID", OrderId);
            StaticMethods.openActivityWithData(mActivity, RatingOrderActivity.class, s, false);
            dismiss();
        });
        return binding.getRoot();
    }

    private void ini() {
        mActivity = getActivity();
        if (getArguments() != null) {
            OrderId = getArguments().getInt("ITEM_ID");
        }
    }

    /**
     * Returns a new fragment instead of configuring this one; the id reaches the new instance only
     * through its arguments.
     */
    public RateOrderBSFragment fragmentInstance(int id) {
        RateOrderBSFragment myFragment = new RateOrderBSFragment();
        Bundle args = new Bundle();
        args.putInt("ITEM_ID", id);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);
    }
}
