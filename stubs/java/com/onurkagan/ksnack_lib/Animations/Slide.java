// Stand-in for com.onurkagan.ksnack_lib.Animations.Slide (KSnack), which no reachable registry
// serves: Up slides a view in from below its place, Down slides it out downwards.
package com.onurkagan.ksnack_lib.Animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public enum Slide {
    Up(1f, 0f),
    Down(0f, 1f);

    private final float mFromY;
    private final float mToY;

    Slide(float fromY, float toY) {
        mFromY = fromY;
        mToY = toY;
    }

    /** The movement is measured in the view's own height, so the view itself is not read. */
    public Animation getAnimation(View view) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, mFromY, Animation.RELATIVE_TO_SELF, mToY);
        animation.setDuration(300);
        return animation;
    }
}
