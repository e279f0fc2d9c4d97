package com.tortavio.model;

/**
 * One row of a sectioned list: type 0 is a header, type 1 an item; the object is the row's data.
 * App-only, not read from JSON.
 */
public class LMCListViewDetailsItem {

    private final int mType;
    private final Object mObject;

    public LMCListViewDetailsItem(int type, Object object) {
        this.mType = type;
        this.mObject = object;
    }

    public int getType() {
        return mType;
    }

    public Object getObject() {
        return mObject;
    }
}
