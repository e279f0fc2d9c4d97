/*
 * Single no-argument callback, onLoadMore, that implementers run when a load-more signal fires.
 */
package com.tortavio.interfaces;

public interface LMCOnLoadMoreListener {
    void onLoadMore();
}
