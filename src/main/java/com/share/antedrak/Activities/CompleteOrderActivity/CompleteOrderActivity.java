/*
 * Shows the outcome of a submitted order. When the intent carries a bundle_extra, its item_object
 * JSON is parsed into an Orders instance and fillData shows either the success panel with the
 * order's uuid or the failure panel. Both bottom buttons reopen MainActivity, and the check-order
 * text opens a bottom sheet built from the same orders object.
 */
package com.share.antedrak.Activities.CompleteOrderActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.BottomSheets.OrderCheck.OrderCheckBSFragment;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityCompleteOrderBinding;

public class CompleteOrderActivity extends LangBaseActivity {

    private ActivityCompleteOrderBinding binding;

    private Activity mActivity;
    private Orders orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompleteOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ini();
    }

    private void ini(){
        mActivity = this;
        if (getIntent() != null) {
            // A missing bundle_extra skips both parsing and fillData, so neither panel's
            // visibility is set in code and the layout's defaults stay in place.
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");
            if (bundle != null) {
                // Gson returns null when item_object is absent, and that null orders makes
                // fillData show the failure panel.
                orders = new Gson().fromJson(bundle.getString("item_object"), Orders.class);
                fillData();
            }
        }
        iniItems();
    }

    /**
     * Exactly one of the two panels is made visible, and the title and image are switched to match
     * it.
     */
    private void fillData(){
        if (orders != null){
            binding.linearSuccess.setVisibility(View.VISIBLE);
            binding.linearFail.setVisibility(View.GONE);
            // The order number shown to the user is the order's uuid.
            binding.tvOrderNo.setText(orders.getUuid());
            binding.tvTitle.setText(getString(R.string.order_sent));
            binding.img.setImageResource(R.drawable.ic_success_order);
        }else{
            binding.linearSuccess.setVisibility(View.GONE);
            binding.linearFail.setVisibility(View.VISIBLE);
            binding.img.setImageResource(R.drawable.ic_fail_order);
            binding.tvTitle.setText(getString(R.string.order_rejected));
        }
    }

    private void iniItems(){
        binding.btnFinish.setOnClickListener(view -> {
            StaticMethods.openActivity(mActivity, MainActivity.class,true);
        });

        binding.btnRequest.setOnClickListener(view -> {
            StaticMethods.openActivity(mActivity, MainActivity.class,true);
        });

        binding.tvCheckOrder.setOnClickListener(view -> {
            // The sheet receives orders as it is, which is null when no bundle arrived or the JSON
            // parsed to null.
            new OrderCheckBSFragment().fragmentInstance(orders).showNow(getSupportFragmentManager(),"");
        });
    }
}
