/*
 * Single callback passing a chosen object together with an integer type.
 */
package com.share.antedrak.General;

public interface OnBottomSheetSelect {
    void onSelect(Object o ,int type);
}
