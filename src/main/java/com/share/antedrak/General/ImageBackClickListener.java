/*
 * Callback with no arguments, called when an item is clicked.
 */
package com.share.antedrak.General;

public interface ImageBackClickListener {
    void onItemClick();

}
