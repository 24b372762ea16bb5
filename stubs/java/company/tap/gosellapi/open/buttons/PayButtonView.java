// Stand-in for company.tap.gosellapi.open.buttons.PayButtonView (goSell SDK): the pay button,
// built in code as a small security-icon square beside a Button; SDKSession.setButtonView binds it.
package company.tap.gosellapi.open.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class PayButtonView extends LinearLayout {

    private static final int COLOR_SECURITY_ICON = 0xFF2ACE00;

    private final View mSecurityIcon;
    private final Button mPayButton;

    public PayButtonView(Context context) {
        this(context, null);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = Math.round(16 * getResources().getDisplayMetrics().density);
        mSecurityIcon = new View(context);
        mSecurityIcon.setBackgroundColor(COLOR_SECURITY_ICON);
        mSecurityIcon.setVisibility(GONE);
        addView(mSecurityIcon, new LayoutParams(iconSize, iconSize));
        mPayButton = new Button(context);
        addView(mPayButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Button getPayButton() {
        return mPayButton;
    }

    public View getSecurityIconView() {
        return mSecurityIcon;
    }

    public void setupFontTypeFace(Typeface typeface) {
        mPayButton.setTypeface(typeface);
    }

    public void setupTextColor(int enabledColor, int disabledColor) {
        mPayButton.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_enabled}, {}},
                new int[]{enabledColor, disabledColor}));
    }

    public void setBackgroundSelector(int selectorResourceId) {
        mPayButton.setBackgroundResource(selectorResourceId);
    }
}
