/*
 * Holds the type and count text views of a section row, each looked up by id once when the holder
 * is created.
 */
package com.share.antedrak.GeneralAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.R;

public class MyMealSectionViewHolder extends RecyclerView.ViewHolder {

    TextView tvType;
    TextView tvCount;

    MyMealSectionViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View view){
        tvType = view.findViewById(R.id.tv_type);
        tvCount = view.findViewById(R.id.tv_count);
    }
}
