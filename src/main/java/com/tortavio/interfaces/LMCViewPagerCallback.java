/*
 * Single no-argument callback that asks the implementer to set up its view pager.
 */
package com.tortavio.interfaces;

public interface LMCViewPagerCallback {
    void setViewPager();
}
