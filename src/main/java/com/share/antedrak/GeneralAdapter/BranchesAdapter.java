/*
 * Binds a list of branches to rows that show name, address and a check icon. The filled check
 * appears only on the row whose id equals branchId. Taps go to the listener with the branch and a
 * type code. The adapter never changes branchId itself, so to move the check a caller sets the
 * public field and notifies the adapter.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.R;
import com.share.antedrak.databinding.LayoutBranchesBinding;

import java.util.List;

public class BranchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<Branch> mList;
    private OnItemClickListener onItemClickListener;
    public static int sSelected;
    /**
     * Id of the branch drawn as selected; each row compares it with its item's id when bound.
     */
    public int branchId;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public BranchesAdapter(Activity context, List<Branch> mList,int branchId) {
        this.context = context;
        this.mList = mList;
        this.branchId = branchId;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutBranchesBinding binding = LayoutBranchesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainViewHolder mainHolder = (MainViewHolder) holder;
        // Reads the caller's list directly, so the list and the notify calls must stay in step.
        Branch item = mList.get(position);
        mainHolder.binding.tvPlaceName.setText(item.getName());
        mainHolder.binding.tvAddress.setText(item.getAddress());
        // At most one row shows the filled check when branch ids are unique; if no id matches,
        // none does.
        if (branchId == item.getId()) {
            mainHolder.binding.imgSelect.setImageResource(R.drawable.ic_select_check);
        } else {
            mainHolder.binding.imgSelect.setImageResource(R.drawable.ic_un_select_check);
        }


    }
    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Each position becomes its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class MainViewHolder extends RecyclerView.ViewHolder {
        private LayoutBranchesBinding binding;

        public MainViewHolder(LayoutBranchesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Click types are 0 for the row and 1 for the map icon. The listener is read without a
            // null check, so it must be set before any tap. A tap while the list is changing has no
            // position and is ignored.
            binding.getRoot().setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, 0, getAdapterPosition(), mList.get(getAdapterPosition()));
            });
            binding.imgMap.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, 1, getAdapterPosition(), mList.get(getAdapterPosition()));
            });

        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int type, int position, Branch item);
    }
}
