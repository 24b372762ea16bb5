// Stand-in for com.onurkagan.ksnack_lib.KSnack.KSnack, which no reachable registry serves: a bar
// with a message and one action button, laid over the bottom of the activity's content and
// removed after the duration or by dismissNow. Built in code.
package com.onurkagan.ksnack_lib.KSnack;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class KSnack {

    private final Activity mActivity;
    private final LinearLayout mSnackView;
    private final TextView mMessage;
    private final Button mAction;
    private Animation mInAnimation;
    private Animation mOutAnimation;
    private int mDuration;
    private final Runnable mHide = this::hide;
    private final Runnable mRemove = this::dismissNow;

    public KSnack(Activity activity) {
        mActivity = activity;
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        mSnackView = new LinearLayout(activity);
        mSnackView.setOrientation(LinearLayout.HORIZONTAL);
        mSnackView.setGravity(Gravity.CENTER_VERTICAL);
        mSnackView.setPadding(padding, padding, padding, padding);
        mSnackView.setClickable(true);
        mSnackView.setElevation(padding);
        mMessage = new TextView(activity);
        mSnackView.addView(mMessage, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mAction = new Button(activity);
        mAction.setVisibility(View.GONE);
        mSnackView.addView(mAction);
    }

    public KSnack setAction(String text, View.OnClickListener listener) {
        mAction.setText(text);
        mAction.setOnClickListener(listener);
        mAction.setVisibility(View.VISIBLE);
        return this;
    }

    public KSnack setMessage(String message) {
        mMessage.setText(message);
        return this;
    }

    public KSnack setTextColor(int colorRes) {
        mMessage.setTextColor(ContextCompat.getColor(mActivity, colorRes));
        return this;
    }

    public KSnack setBackColor(int colorRes) {
        mSnackView.setBackgroundColor(ContextCompat.getColor(mActivity, colorRes));
        return this;
    }

    public KSnack setButtonTextColor(int colorRes) {
        mAction.setTextColor(ContextCompat.getColor(mActivity, colorRes));
        return this;
    }

    public KSnack setAnimation(Animation in, Animation out) {
        mInAnimation = in;
        mOutAnimation = out;
        return this;
    }

    /** Milliseconds the bar stays before it leaves by itself. */
    public KSnack setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public View getSnackView() {
        return mSnackView;
    }

    public void show() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content == null || mSnackView.getParent() != null)
            return;
        content.addView(mSnackView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (mInAnimation != null)
            mSnackView.startAnimation(mInAnimation);
        mSnackView.postDelayed(mHide, mDuration);
    }

    /** Plays the out animation, if any, then removes the bar. */
    private void hide() {
        if (mOutAnimation == null) {
            dismissNow();
            return;
        }
        mSnackView.startAnimation(mOutAnimation);
        mSnackView.postDelayed(mRemove, mOutAnimation.getDuration());
    }

    /** Removes the bar at once. */
    public void dismissNow() {
        mSnackView.removeCallbacks(mHide);
        mSnackView.removeCallbacks(mRemove);
        mSnackView.clearAnimation();
        ViewGroup parent = (ViewGroup) mSnackView.getParent();
        if (parent != null)
            parent.removeView(mSnackView);
    }
}
