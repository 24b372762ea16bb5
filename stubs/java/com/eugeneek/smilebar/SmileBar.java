// Stand-in for com.eugeneek.smilebar.SmileBar (the SmileBar rating library): a row of five
// tappable faces built in code; tapping face n sets the rating to n and highlights that face.
package com.eugeneek.smilebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileBar extends LinearLayout {

    private static final String[] FACES = {"\u2639", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00"};
    private static final int COLOR_IDLE = 0xFFE0E0E0;
    private static final int COLOR_CHOSEN = 0xFFFFB300;

    private int mRating;

    public SmileBar(Context context) {
        this(context, null);
    }

    public SmileBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < FACES.length; i++) {
            final int rating = i + 1;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(28);
            face.setGravity(Gravity.CENTER);
            face.setPadding(padding, padding, padding, padding);
            face.setContentDescription(String.valueOf(rating));
            face.setOnClickListener(v -> setRating(rating));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showRating();
    }

    /** 0 until a face is tapped, else 1..5. */
    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        mRating = Math.max(0, Math.min(FACES.length, rating));
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean chosen = i + 1 == mRating;
            getChildAt(i).setSelected(chosen);
            getChildAt(i).setBackgroundColor(chosen ? COLOR_CHOSEN : COLOR_IDLE);
        }
    }
}
