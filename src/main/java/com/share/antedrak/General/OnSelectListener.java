/*
 * Callback reporting a true-or-false selection together with some text.
 */
package com.share.antedrak.General;

public interface OnSelectListener {
    void onSelect(boolean select, String text);
}
