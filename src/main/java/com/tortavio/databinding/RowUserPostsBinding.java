/*
 * Binds the views of the row_user_posts layout to typed fields, so a list row can reach them
 * without repeated lookups. The static inflate and bind factories create the binding, and the
 * constructor pulls 22 views out of the inflated tree using the index table below. A userProfile
 * variable can be stored and read back, but executeBindings writes nothing to the views. Filling
 * in the row is therefore left to callers, through the public fields. Dirty flags, read and
 * written under the instance lock, record whether a rebind is still pending.
 */
package com.tortavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.custom.LMCCircularImageView;
import com.tortavio.model.UserProfileGetPostTotalList;

public class RowUserPostsBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left out because it is the
     * root itself, reached directly rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index and cast used for that view in the
        // constructor. Moving one number without the other hands a field the wrong view and fails
        // its cast.
        sViewsWithIds.put(R.id.linearHeader, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.myFeedProfileImage, 3);
        sViewsWithIds.put(R.id.myFeedProfileNameText, 4);
        sViewsWithIds.put(R.id.myFeedProfileDateTimeText, 5);
        sViewsWithIds.put(R.id.myFeedDeleteImage, 6);
        sViewsWithIds.put(R.id.myFeedMessageText, 7);
        sViewsWithIds.put(R.id.videoPlayImage, 8);
        sViewsWithIds.put(R.id.videoPlay, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.myFeedIsWellnessPersonalBestImage, 11);
        sViewsWithIds.put(R.id.imgPersonBestBackground, 12);
        sViewsWithIds.put(R.id.imgPersonBestForeground, 13);
        sViewsWithIds.put(R.id.myFeedBoomFooterImage, 14);
        sViewsWithIds.put(R.id.imgBoomBackground, 15);
        sViewsWithIds.put(R.id.imgBoomForeground, 16);
        sViewsWithIds.put(R.id.myFeedBoomCountText, 17);
        sViewsWithIds.put(R.id.myFeedCommentFooterImage, 18);
        sViewsWithIds.put(R.id.imgCommentBackground, 19);
        sViewsWithIds.put(R.id.imgCommentForeground, 20);
        sViewsWithIds.put(R.id.myFeedCommentCountText, 21);
    }

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imgBoomBackground;
    @NonNull
    public final ImageView imgBoomForeground;
    @NonNull
    public final ImageView imgCommentBackground;
    @NonNull
    public final ImageView imgCommentForeground;
    @NonNull
    public final ImageView imgPersonBestBackground;
    @NonNull
    public final ImageView imgPersonBestForeground;
    @NonNull
    public final ConstraintLayout linearHeader;
    /**
     * The root CardView has no entry in the id table and stays private; it is held only to clear
     * its tag.
     */
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView myFeedBoomCountText;
    @NonNull
    public final RelativeLayout myFeedBoomFooterImage;
    @NonNull
    public final TextView myFeedCommentCountText;
    @NonNull
    public final RelativeLayout myFeedCommentFooterImage;
    @NonNull
    public final ImageView myFeedDeleteImage;
    @NonNull
    public final RelativeLayout myFeedIsWellnessPersonalBestImage;
    @NonNull
    public final TextView myFeedMessageText;
    @NonNull
    public final TextView myFeedProfileDateTimeText;
    @NonNull
    public final LMCCircularImageView myFeedProfileImage;
    @NonNull
    public final TextView myFeedProfileNameText;
    @NonNull
    public final ImageView videoPlay;
    @NonNull
    public final ImageView videoPlayImage;
    @NonNull
    public final View view;
    /**
     * Held only for getUserProfile; no view reads it.
     */
    @Nullable
    private UserProfileGetPostTotalList mUserProfile;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the single flag
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowUserPostsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size is 22: the root in slot 0 plus the 21 ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[2];
        this.imgBoomBackground = (ImageView) bindings[15];
        this.imgBoomForeground = (ImageView) bindings[16];
        this.imgCommentBackground = (ImageView) bindings[19];
        this.imgCommentForeground = (ImageView) bindings[20];
        this.imgPersonBestBackground = (ImageView) bindings[12];
        this.imgPersonBestForeground = (ImageView) bindings[13];
        this.linearHeader = (ConstraintLayout) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tag that bind checks. Passing this same root to bind again therefore
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.myFeedBoomCountText = (TextView) bindings[17];
        this.myFeedBoomFooterImage = (RelativeLayout) bindings[14];
        this.myFeedCommentCountText = (TextView) bindings[21];
        this.myFeedCommentFooterImage = (RelativeLayout) bindings[18];
        this.myFeedDeleteImage = (ImageView) bindings[6];
        this.myFeedIsWellnessPersonalBestImage = (RelativeLayout) bindings[11];
        this.myFeedMessageText = (TextView) bindings[7];
        this.myFeedProfileDateTimeText = (TextView) bindings[5];
        this.myFeedProfileImage = (LMCCircularImageView) bindings[3];
        this.myFeedProfileNameText = (TextView) bindings[4];
        this.videoPlay = (ImageView) bindings[9];
        this.videoPlayImage = (ImageView) bindings[8];
        this.view = (View) bindings[10];
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so the exact bit chosen only has to be nonzero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 2 is the generated id of the userProfile variable
        if (2 == variableId) {
            setUserProfile((UserProfileGetPostTotalList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change can ever need handling
        // here.
        return false;
    }

    public void setUserProfile(@Nullable UserProfileGetPostTotalList UserProfile) {
        // Stores the value without setting a dirty bit or requesting a rebind, so a new profile
        // starts no binding pass.
        this.mUserProfile = UserProfile;
    }

    @Nullable
    public UserProfileGetPostTotalList getUserProfile() {
        return mUserProfile;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so hasPendingBindings reports false
        // afterwards; no view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowUserPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with the parent lets the root get layout params from
        // it, and attaches it only when attachToRoot is true.
        return (RowUserPostsBinding) DataBindingUtil.<RowUserPostsBinding>inflate(inflater, R.layout.row_user_posts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowUserPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is never attached, and the result still passes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.row_user_posts, null, false), bindingComponent);
    }

    @NonNull
    public static RowUserPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserPostsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of row_user_posts as inflated for data binding carries this tag; any other
        // view, or one whose tag was already cleared, is rejected.
        if (!"layout/row_user_posts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowUserPostsBinding(bindingComponent, view);
    }
}
