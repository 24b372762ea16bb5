/*
 * Bottom sheet that lists four fixed sort options and returns the one selected in SortByAdapter.
 * ini builds the adapter over an empty list, then fillSortBy adds the options with ids 1 to 4 and
 * refreshes it. On the request button the choice goes either to the target fragment, as a JSON
 * extra through onActivityResult with FILTER_REQUEST_CODE, or, when there is no target, to the
 * host activity through OnBottomSheetSelect. The sheet closes after either branch.
 */
package com.share.antedrak.BottomSheets.MainFilter.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.share.antedrak.General.OnBottomSheetSelect;
import com.share.antedrak.GeneralAdapter.SortByAdapter;
import com.share.antedrak.Models.SortBy;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.databinding.BottomSheetFilterBinding;

import java.util.ArrayList;

public class FilterBSFragment extends BottomSheetDialogFragment {
    private OnBottomSheetSelect onBottomSheetSelect;
    private BottomSheetFilterBinding binding;
    private Activity mActivity;
    private SortByAdapter sortByAdapter;
    private ArrayList<SortBy> sortByArrayList;
    /**
     * Set by the adapter's click listener and used only to label tvSortName; the value sent by the
     * request button comes from sortByAdapter.getItemSelected instead.
     */
    private SortBy sortBy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetFilterBinding.inflate(inflater, container, false);
        ini();

        binding.btnRequest.setOnClickListener(view -> {
            if (getTargetFragment() != null) {
                Intent intent = new Intent();
                Gson gson = new Gson();
                // On the target path the selection is serialised even when it is null, in which
                // case Gson writes the text null under item_object.
                intent.putExtra("item_object", gson.toJson(sortByAdapter.getItemSelected()));
                getTargetFragment().onActivityResult(Constants.FILTER_REQUEST_CODE, Activity.RESULT_OK, intent);
            } else if (sortByAdapter.getItemSelected() != null) {
                // Like the target path, this sends the adapter's own selection; with none chosen
                // nothing happens, as on the target path.
                onBottomSheetSelect.onSelect(sortByAdapter.getItemSelected(), 0);
            }
            dismiss();
        });
        return binding.getRoot();
    }

    private void ini() {
        mActivity = getActivity();
        iniAdapters();
        fillSortBy();
    }

    private void iniAdapters() {
        // fillSortBy adds its options to this same list after the adapter is built, then calls
        // notifyDataSetChanged.
        sortByArrayList = new ArrayList<>();
        sortByAdapter = new SortByAdapter(mActivity, sortByArrayList);
        binding.rvSortBy.setAdapter(sortByAdapter);
    }


    /**
     * Each option pairs a localised display name with a fixed value, such as "orders" or "a-z",
     * and the list holds them in the order of the add calls, with ids 1 to 4.
     */
    private void fillSortBy() {
        SortBy sortBy = new SortBy();
        sortBy.setId(1);
        sortBy.setName(mActivity.getString(R.string.most_ordered));
        sortBy.setValue("orders");
        sortByArrayList.add(sortBy);

        SortBy sortBy1 = new SortBy();
        sortBy1.setId(2);
        sortBy1.setName(mActivity.getString(R.string.rating));
        sortBy1.setValue("rating");
        sortByArrayList.add(sortBy1);

        SortBy sortBy2 = new SortBy();
        sortBy2.setId(3);
        sortBy2.setName(mActivity.getString(R.string.a_2_z));
        sortBy2.setValue("a-z");
        sortByArrayList.add(sortBy2);

        SortBy sortBy3 = new SortBy();
        sortBy3.setId(4);
        sortBy3.setName(mActivity.getString(R.string.min_price));
        sortBy3.setValue("price");
        sortByArrayList.add(sortBy3);


        sortByAdapter.notifyDataSetChanged();
        // A tap only records the option and shows its name; nothing is returned until the request
        // button is pressed.
        sortByAdapter.setOnItemClickListener((view, viewType, position, item) -> {
            this.sortBy = item;
            binding.tvSortName.setText(this.sortBy.getName());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in onCreate so the style is applied before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays null when the host activity does not implement OnBottomSheetSelect.
        if (context instanceof OnBottomSheetSelect) {
            onBottomSheetSelect = (OnBottomSheetSelect) context;
        }
    }
}
