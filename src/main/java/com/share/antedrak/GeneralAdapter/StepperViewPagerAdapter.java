/*
 * Feeds a ViewPager with one page per Slide: each page inflates pager_item, loads the slide's
 * image with Picasso, and opens MerchantDetailsActivity when tapped if the slide has a branch.
 * instantiateItem adds the page to the container and returns the view itself as the page key.
 * isViewFromObject matches pages by identity, and destroyItem removes that same view again.
 */
package com.share.antedrak.GeneralAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantDetailsActivity;
import com.share.antedrak.Models.Slide;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StepperViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<Slide> mResources;

    public StepperViewPagerAdapter(Context context, ArrayList<Slide> resources) {
        mContext = context;
        mResources = resources;
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pager_item, container, false);

        ImageView imageView = view.findViewById(R.id.img_ads);
        // fit() scales the image to the ImageView's measured size, so Picasso waits until layout
        // has given the view its dimensions.
        Picasso.get()
                .load(mResources.get(position).getImage())
                .fit()
                .into(imageView);

        // The lambda captures the position this page was built for, so each page's tap always
        // reads its own Slide.
        view.setOnClickListener(v -> {

            // Slides without a branch keep the tap as a no-op; otherwise the branch id is passed
            // under the key ITEM_ID.
            if(mResources.get(position).getBranch()!=null){
                Bundle bundle = new Bundle();
                bundle.putInt("ITEM_ID", mResources.get(position).getBranch().getId());
                // The cast requires the adapter to have been built with an Activity context, not
                // an application context.
                StaticMethods.openActivityWithData((Activity) mContext, MerchantDetailsActivity.class, bundle, false);
            }

        });

        // The view is both added to the container and returned as the key, which is why
        // isViewFromObject can compare with ==.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on pager_item's root view being a RelativeLayout, since the key object
        // is that root.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
