/*
 * Int codes 0 and 1 tell list item kinds apart; keep them distinct.
 */
package com.tortavio.model;

public class ListItemType {
    public static final int HEADER_VIEW = 0;
    public static final int CONTEXT_PLUGIN_VIEW = 1;
}
