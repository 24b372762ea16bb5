/*
 * Wraps a LayoutProgressBarBinding in a RecyclerView holder and keeps the binding package-visible,
 * so adapters in this package can reach its views.
 */
package com.share.antedrak.GeneralAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.databinding.LayoutProgressBarBinding;

class ViewHolderLoading extends RecyclerView.ViewHolder {

     LayoutProgressBarBinding binding;

    ViewHolderLoading(LayoutProgressBarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
