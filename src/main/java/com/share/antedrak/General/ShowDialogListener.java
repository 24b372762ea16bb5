/*
 * Dialog callbacks: onPositive for confirm, onNegative for the other button.
 */
package com.share.antedrak.General;

public interface ShowDialogListener {
    void onPositive();

    void onNegative();
}
