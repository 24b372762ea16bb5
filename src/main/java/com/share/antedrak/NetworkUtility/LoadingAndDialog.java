/*
 * Shows and hides a spinning progress HUD from KProgressHUD for the Context given to the
 * constructor, and offers static helpers that build an AlertDialog from R.layout.dialog_custom.
 * Both showLoading variants store the HUD in one field. dismissLoading closes the most recently
 * shown HUD and does nothing when none is showing.
 */
package com.share.antedrak.NetworkUtility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.share.antedrak.General.ShowDialogListener;
import com.share.antedrak.R;

import java.util.Objects;

public class LoadingAndDialog {

    private Context context;

    public LoadingAndDialog(Context context) {
        this.context = context;
    }

    /**
     * Holds the last HUD created by showLoading, and stays null until the first call.
     */
    private KProgressHUD kProgressHUD;

    /**
     * The HUD cannot be cancelled by the user, so only dismissLoading removes it; the background
     * is dimmed by half.
     */
    public void showLoading() {
        kProgressHUD = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
    }

    /**
     * Same HUD as the plain variant, with a title label and a smaller details label under the
     * spinner.
     */
    public void showLoading(String title, String message) {
        kProgressHUD = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).setLabel(title).setDetailsLabel(message).show();
    }

    public void dismissLoading() {
        if (kProgressHUD != null && kProgressHUD.isShowing())
            kProgressHUD.dismiss();
    }

    /**
     * Shows a failure dialog with an OK button and passing icon 0, which hides the image; the
     * button only closes the dialog.
     */
    public static void responseDialog(Activity context, String message) {

        showCustomDialog(context, 0, context.getString(R.string.failed), message, context.getString(R.string.ok), "", new ShowDialogListener() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {

            }
        });

    }

    /**
     * Fills title, content and positive text into the inflated layout and wires its own button
     * rather than the builder's buttons.
     */
    public static void showCustomDialog(Activity context, int icon, String title, String content, String positiveTxt, String negativeTxt, ShowDialogListener listener) {

        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        AlertDialog.Builder d = new AlertDialog.Builder(context);
        d.setView(parentView);
        // Back press closes the dialog without calling onPositive.
        d.setCancelable(true);
        ImageView img = parentView.findViewById(R.id.img);
        TextView tx_title = parentView.findViewById(R.id.tx_title);
        TextView tx_content = parentView.findViewById(R.id.tx_content);
        Button btn_positive = parentView.findViewById(R.id.btn_positive);

        // A resource id of 0 means no icon, and the image view is removed from the layout.
        if (icon != 0) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(icon);
        } else {
            img.setVisibility(View.GONE);
        }
        tx_title.setText(title);
        tx_content.setText(content);
        btn_positive.setText(positiveTxt);

        AlertDialog alertDialog = d.create();
        // The click handler is attached once the dialog is shown, and it dismisses before
        // notifying the listener.
        alertDialog.setOnShowListener(dialog -> {
            btn_positive.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onPositive();
            });
        });

        // A transparent window background lets the layout's own shape show; requireNonNull throws
        // if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
}
