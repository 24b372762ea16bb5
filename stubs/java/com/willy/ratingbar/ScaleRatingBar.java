// Stand-in for com.willy.ratingbar.ScaleRatingBar (the SimpleRatingBar library): the platform
// RatingBar, configured from layout XML with android: attributes only.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
