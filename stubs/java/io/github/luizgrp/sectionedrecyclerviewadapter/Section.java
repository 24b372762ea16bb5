// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.Section, which no reachable
// registry serves: one header followed by getContentItemsTotal() items, each shown from the
// layouts given in SectionParameters and bound by the subclass.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {

    final SectionParameters parameters;

    public Section(SectionParameters sectionParameters) {
        parameters = sectionParameters;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position is the item's index within this section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    /** Rows this section takes in the adapter: its header and its items. */
    int getSectionItemsTotal() {
        return 1 + getContentItemsTotal();
    }
}
