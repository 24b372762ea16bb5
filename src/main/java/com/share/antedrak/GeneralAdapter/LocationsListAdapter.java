/*
 * Lists saved addresses with an icon per address type, a check mark for the chosen address, and a
 * highlighted row with a delete button. Two static indexes hold this state: mSelected for the
 * checked row and sSelected for the highlighted row. Because they are static, every instance of
 * this adapter shares them, and they keep their values after an adapter is discarded. Click
 * handlers in the holder report to the OnItemClickListener with a code naming the control that
 * fired. They then update the matching index and rebind all rows, so only one row shows each
 * state.
 */
package com.share.antedrak.GeneralAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.databinding.LayoutAddressBinding;

import java.util.List;

public class LocationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<MyAddress> mList;
    /**
     * Position of the checked address; -1 means no row has been tapped yet, which lets the
     * is_default flag decide.
     */
    public static int mSelected = -1;
    /**
     * Position of the highlighted row that shows the delete button; -1 means no row is
     * highlighted.
     */
    public static int sSelected = -1;
    private LocationsListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(LocationsListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LocationsListAdapter(Activity context, List<MyAddress> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutAddressBinding binding = LayoutAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LocationsListAdapter.MainViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LocationsListAdapter.MainViewHolder mainViewHolder = (LocationsListAdapter.MainViewHolder) holder;
        MyAddress myAddress = mList.get(position);
        mainViewHolder.binding.placeName.setText(myAddress.getName());
        mainViewHolder.binding.tvAddress.setText(myAddress.getAddress());
        // Types "home" and "work" get their own icons; any other value falls back to the map icon.
        if (myAddress.getType().equals("home")){
            mainViewHolder.binding.placeName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_home,0,0,0);

        }else if (myAddress.getType().equals("work")){
            mainViewHolder.binding.placeName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_work,0,0,0);

        }else {
            mainViewHolder.binding.placeName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_map,0,0,0);

        }
        // An address with is_default 1 shows as checked until another row is chosen.
        if (mSelected == position||(mSelected == -1 && myAddress.getIs_default()==1)) {

            mainViewHolder.binding.imgSelect.setImageResource(R.drawable.ic_check_select);
        }else {
            mainViewHolder.binding.imgSelect.setImageResource(R.drawable.ic_check_unselect);

        }
        // The highlight is independent of the check mark, so one row can be checked while another
        // shows the delete button.
        if (sSelected == position) {
            mainViewHolder.binding.imgDel.setVisibility(View.VISIBLE);
            mainViewHolder.binding.getRoot().setBackgroundColor(Color.parseColor("#FDF1F2"));
        }else {
            mainViewHolder.binding.imgDel.setVisibility(View.GONE);
            mainViewHolder.binding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));

        }

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();

        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;

    }

    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutAddressBinding binding;

        public MainViewHolder(@NonNull LayoutAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A check-icon tap reports code 1 and then moves the check to this row;
            // notifyDataSetChanged rebinds every row so the earlier check and any default check
            // clear.
            binding.imgSelect.setOnClickListener(v -> {
                // The listener runs before mSelected changes, so during the callback the old
                // selection still holds.
                onItemClickListener.onItemClick(v, 1, getAdapterPosition(), mList.get(getAdapterPosition()));
                mSelected = getAdapterPosition();
                notifyDataSetChanged();

            });
            // A delete tap only reports Constants.ITEM_DELETE with the row's address; this adapter
            // changes no list entry or index here.
            binding.imgDel.setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, Constants.ITEM_DELETE, getAdapterPosition(), mList.get(getAdapterPosition()));

            });
            // A row tap reports code 0 and highlights this row, which reveals its delete button
            // after the full rebind.
            binding.getRoot().setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, 0, getAdapterPosition(), mList.get(getAdapterPosition()));
                sSelected = getAdapterPosition();
                notifyDataSetChanged();
            });

        }
    }

    public interface OnItemClickListener {

        /**
         * viewType is 0 for a row tap, 1 for the check icon, or Constants.ITEM_DELETE for the
         * delete icon.
         */
        void onItemClick(View view, int viewType, int pos, MyAddress myAddress);

    }
}
