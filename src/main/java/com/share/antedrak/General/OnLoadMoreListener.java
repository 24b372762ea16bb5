/*
 * No-argument callback used to ask for the next items.
 */
package com.share.antedrak.General;

public interface OnLoadMoreListener {
    void onLoadMore();
}
