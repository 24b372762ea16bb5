/*
 * Callback passing a chosen Calendar together with a string type.
 */
package com.share.antedrak.General;

import java.util.Calendar;

public interface OnSelectDateListener {
    void onSelect (Calendar calendar,String type);
}
