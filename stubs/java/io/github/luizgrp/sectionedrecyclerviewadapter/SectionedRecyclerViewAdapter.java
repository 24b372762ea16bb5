// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter, which
// no reachable registry serves: a RecyclerView adapter showing its sections one after another,
// each as its header row and then its item rows, inflating the sections' layouts and leaving the
// binding to the sections.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Section> mSections = new ArrayList<>();

    public void addSection(Section section) {
        mSections.add(section);
    }

    public void removeAllSections() {
        mSections.clear();
    }

    /** Adapter position of the section's header, or RecyclerView.NO_POSITION if it isn't added. */
    public int getHeaderPositionInAdapter(Section section) {
        int position = 0;
        for (Section each : mSections) {
            if (each == section)
                return position;
            position += each.getSectionItemsTotal();
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : mSections)
            count += section.getSectionItemsTotal();
        return count;
    }

    /** Even view types are the header of section type / 2, odd ones its items. */
    @Override
    public int getItemViewType(int position) {
        for (int index = 0; index < mSections.size(); index++) {
            int rows = mSections.get(index).getSectionItemsTotal();
            if (position < rows)
                return index * 2 + (position == 0 ? 0 : 1);
            position -= rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = mSections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (Section section : mSections) {
            int rows = section.getSectionItemsTotal();
            if (position < rows) {
                if (position == 0)
                    section.onBindHeaderViewHolder(holder);
                else
                    section.onBindItemViewHolder(holder, position - 1);
                return;
            }
            position -= rows;
        }
    }
}
