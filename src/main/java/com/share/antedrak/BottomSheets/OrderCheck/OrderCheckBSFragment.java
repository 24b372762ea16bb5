/*
 * Shows an order's pick-up date, its uuid and a four-step progress track in a bottom sheet, plus a
 * tap target that opens directions to the order's branch. The order arrives as a JSON string under
 * "item_object" in the arguments, written by fragmentInstance with Gson and read back in ini.
 * onCreateView inflates the binding, then ini reads the host activity and the order and wires the
 * click, and only after that fillData writes the text and calls fillSteps. If no order could be
 * read, the fields keep their layout values and the directions tap shows a toast.
 */
package com.share.antedrak.BottomSheets.OrderCheck;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.BottomSheetOrderCheckBinding;

public class OrderCheckBSFragment extends BottomSheetDialogFragment {

    private BottomSheetOrderCheckBinding binding;
    private Activity mActivity;
    /**
     * Null until ini parses the arguments, and stays null when the fragment was built without
     * them; fillData and the directions click both check for that before using it.
     */
    private Orders order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetOrderCheckBinding.inflate(inflater, container, false);
        // ini must run before fillData: it sets mActivity, which fillSteps needs to look up
        // colours, and order, which fillData needs at all.
        ini();
        fillData();
        return binding.getRoot();
    }

    private void fillData() {
        if (order != null) {
            binding.tvOrderDate.setText(StaticMethods.changeDateFormat6(order.getPick_up_time()));
            binding.tvOrderNo.setText(order.getUuid());
            fillSteps();
        }
    }

    private void fillSteps() {
        switch (order.getStatus()) {
            case Constants.ORDER_PENDING:
                binding.imgStep1.setImageResource(R.drawable.ic_order_check);
                binding.tvStep1.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                break;
            case Constants.ORDER_ACCEPTED:
                binding.imgStep1.setImageResource(R.drawable.ic_order_check);
                binding.tvStep1.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                binding.imgStepPath1.setImageResource(R.drawable.ic_active_line);
                binding.imgStep2.setImageResource(R.drawable.ic_order_check);
                binding.tvStep2.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                break;
            case Constants.ORDER_READY:
                binding.imgStep1.setImageResource(R.drawable.ic_order_check);
                binding.tvStep1.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                binding.imgStepPath1.setImageResource(R.drawable.ic_active_line);
                binding.imgStep2.setImageResource(R.drawable.ic_order_check);
                binding.tvStep2.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                binding.imgStepPath2.setImageResource(R.drawable.ic_active_line);
                binding.imgStep3.setImageResource(R.drawable.ic_order_check);
                binding.tvStep3.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                break;
            case Constants.ORDER_COMPLETED:
                binding.imgStep1.setImageResource(R.drawable.ic_order_check);
                binding.tvStep1.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                binding.imgStepPath1.setImageResource(R.drawable.ic_active_line);
                binding.imgStep2.setImageResource(R.drawable.ic_order_check);
                binding.tvStep2.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                binding.imgStepPath2.setImageResource(R.drawable.ic_active_line);
                binding.imgStep3.setImageResource(R.drawable.ic_order_check);
                binding.tvStep3.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                binding.imgStepPath3.setImageResource(R.drawable.ic_active_line);
                binding.imgStep4.setImageResource(R.drawable.ic_order_check);
                binding.tvStep4.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_step));
                break;
            default:
                binding.imgStep1.setImageResource(R.drawable.ic_order_uncheck);
                binding.tvStep1.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_not_step));
                binding.imgStepPath1.setImageResource(R.drawable.ic_inactive_line);
                binding.imgStep2.setImageResource(R.drawable.ic_order_uncheck);
                binding.tvStep2.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_not_step));
                binding.imgStepPath2.setImageResource(R.drawable.ic_inactive_line);
                binding.imgStep3.setImageResource(R.drawable.ic_order_uncheck);
                binding.tvStep3.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_not_step));
                binding.imgStepPath3.setImageResource(R.drawable.ic_inactive_line);
                binding.imgStep4.setImageResource(R.drawable.ic_order_uncheck);
                binding.tvStep4.setTextColor(StaticMethods.getMyColor(mActivity, R.color.color_not_step));
                break;
        }
    }

    private void ini() {
        mActivity = getActivity();
        if (getArguments() != null) {
            // Restores the Orders object from the JSON that fragmentInstance stored; if the key is
            // missing, getString yields null, Gson returns null for it, and order stays null.
            order = new Gson().fromJson(getArguments().getString("item_object"), Orders.class);
        }
        iniItems();
    }

    private void iniItems() {
        // Uses the branch's latitude and longitude from the order, so once order is set its
        // getBranch() is expected to be non-null.
        binding.tvGoogleTrack.setOnClickListener(view -> {
            if (order != null)
                StaticMethods.openDirection(mActivity, order.getBranch().getLat(), order.getBranch().getLng());
            else
                Toast.makeText(mActivity, mActivity.getString(R.string.order_null), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // and not in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);
    }

    /**
     * Called on an existing instance but returns a new, separate fragment; the order is serialised
     * to JSON so it can live in the arguments Bundle and be parsed back in ini.
     */
    public OrderCheckBSFragment fragmentInstance(Orders order) {
        OrderCheckBSFragment myFragment = new OrderCheckBSFragment();
        Bundle args = new Bundle();
        args.putString("item_object", new Gson().toJson(order));
        myFragment.setArguments(args);
        return myFragment;
    }
}
