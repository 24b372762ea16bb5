// Stand-in for in.aabhasjindal.otptextview.OtpTextView (the OTP-box library): one numeric text
// field holding the code; getOTP() returns what was typed.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpTextView extends EditText {

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
    }

    public String getOTP() {
        return getText().toString();
    }
}
