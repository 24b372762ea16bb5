/*
 * Lets the user choose between picking up now and a scheduled time in a bottom sheet, and sends
 * the choice to the host CheckOutActivity. The mode lives in type (0 for now, 1 for scheduled) and
 * is set only by showAndHide, which also toggles the two check images and the date picker.
 * fragment puts a preselected date string and the starting mode into the arguments; ini wires the
 * controls, restores that date into the picker and applies the mode. On the request button,
 * sendData builds the time string for the current mode, refuses a scheduled time that compareTime
 * flags, then calls setTime on the activity and closes the sheet.
 */
package com.share.antedrak.BottomSheets.PickupTime.View;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.base.Strings;
import com.share.antedrak.Activities.CheckOutActivity.View.CheckOutActivity;
import com.share.antedrak.General.OnBottomSheetSelect;
import com.share.antedrak.General.OnSelectListener;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.BottomSheetPickupTimeBinding;

import java.util.Calendar;
import java.util.Date;

public class PickupTimeBSFragment extends BottomSheetDialogFragment {

    /**
     * 0 means pick up now and 1 means scheduled; it starts at 0, so a sheet opened without
     * arguments behaves as the now mode.
     */
    private int type = 0;
    private BottomSheetPickupTimeBinding binding;
    private FragmentActivity mActivity;
    private OnSelectListener onSelectListener;
    private Date selectDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetPickupTimeBinding.inflate(inflater, container, false);
        ini();
        binding.btnRequest.setOnClickListener(view -> sendData());
        return binding.getRoot();
    }

    private void sendData() {
        // The host must be CheckOutActivity; under any other activity this cast throws
        // ClassCastException.
        CheckOutActivity activity = (CheckOutActivity) getActivity();
        String date = "";
        if (type == 0) {
            date = StaticMethods.getTimeNow();
        } else {
            // When compareTime returns true, the picked time is refused with a toast and the sheet
            // stays open.
            if (StaticMethods.compareTime(binding.singleDayPicker.getDate())) {
                StaticMethods.showToastErrorBS(mActivity.getString(R.string.please_select_time_after_30min), mActivity);
                return;
            } else {
                date = StaticMethods.changeDateFormat(binding.singleDayPicker.getDate());
            }
        }
        // The second argument is true only for a scheduled time; date holds either the current
        // time or the picker's formatted date.
        activity.setTime(false, type == 1, date);
        dismiss();
    }

    private void ini() {
        mActivity = getActivity();
        // iniItems runs first, so the picker's minimum date is already set by the time the saved
        // date is selected.
        iniItems();
        if (getArguments() != null) {
            String date = getArguments().getString("MY_SELECT_DATE");
            // getBoolean returns false when the key is absent, which opens the sheet in the now
            // mode.
            boolean isSelectDate = getArguments().getBoolean("IS_SELECT_DATE");
            if (!Strings.isNullOrEmpty(date)) {
                Calendar calendar = Calendar.getInstance();
                // The saved string is parsed only when it is non-empty, and it must be in the
                // format changeDateFormat66 reads.
                calendar.setTime(StaticMethods.changeDateFormat66(date));
                binding.singleDayPicker.selectDate(calendar);
            }
            showAndHide(isSelectDate);
        }
    }

    private void iniItems() {
        binding.singleDayPicker.setMinDate(StaticMethods.getTimeNow2());
        binding.relativeSchedule.setOnClickListener(view -> {
            showAndHide(true);
        });
        binding.relativeTimeNow.setOnClickListener(view -> {
            showAndHide(false);
        });
    }

    private void showAndHide(boolean is_Select_Date) {
        if (is_Select_Date) {
            type = 1;
            binding.imgSchedule.setImageResource(R.drawable.ic_check_select);
            binding.imgTimeNow.setImageResource(R.drawable.ic_check_unselect);
            binding.singleDayPicker.setVisibility(View.VISIBLE);
        } else {
            type = 0;
            binding.imgTimeNow.setImageResource(R.drawable.ic_check_select);
            binding.imgSchedule.setImageResource(R.drawable.ic_check_unselect);
            binding.singleDayPicker.setVisibility(View.GONE);
        }
    }

    public PickupTimeBSFragment fragment(String mySelectedDate, boolean isSelectedDate) {
        PickupTimeBSFragment bsFragment = new PickupTimeBSFragment();
        Bundle arguments = new Bundle();
        arguments.putString("MY_SELECT_DATE", mySelectedDate);
        arguments.putBoolean("IS_SELECT_DATE", isSelectedDate);
        bsFragment.setArguments(arguments);
        return bsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBottomSheetSelect) {
            onSelectListener = (OnSelectListener) context;
        }
    }
}
