/*
 * Binds the loading-row layout, a RelativeLayout root holding a TextView and a ProgressBar, with
 * no data variables. The inflate and bind factories reach the constructor, which finds the three
 * views with mapBindings, tags the root and calls invalidateAll. Because no view depends on data,
 * executeBindings only clears the dirty flag.
 */
package com.tortavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;

/**
 * Gives direct access to the row's three views; nothing in this class writes to them.
 */
public class LayoutLoadingItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout loadingView;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final TextView textView;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1. Only executeBindings
     * returns it to zero.
     */
    private long mDirtyFlags = -1L;

    public LayoutLoadingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 is found by its binding tag, and slots 1 and 2 are found
        // through the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        loadingView = (RelativeLayout) bindings[0];
        // Clears the root's binding tag after the lookup; setRootTag then attaches this binding to
        // that root.
        loadingView.setTag(null);
        progressBar1 = (ProgressBar) bindings[2];
        textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutLoadingItemBinding) DataBindingUtil.<LayoutLoadingItemBinding>inflate(inflater, R.layout.layout_loading_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs through bind, so the layout tag check still guards
        // the result.
        return bind(inflater.inflate(R.layout.layout_loading_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutLoadingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's tag string, including an
        // untagged view, and names the tag it found in the exception.
        if (!"layout/layout_loading_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLoadingItemBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.progressBar1, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because this layout has no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound. Clearing the flag is what makes hasPendingBindings return false after
        // the first pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
