/*
 * Binds the feed-item layout to an LMCMyTeamRecentChallenge, copying six of its string getters
 * into eight text views. The static inflate and bind factories all end in the constructor. The
 * constructor resolves each view with mapBindings, using the id-to-slot table for slots 9 to 45
 * and binding tags for slots 0 to 8, then calls invalidateAll to mark the binding dirty and
 * request a rebind. setTeam and setVariable store the object and set a dirty bit. executeBindings
 * later reads and clears mDirtyFlags under the instance lock and pushes the strings into the
 * views.
 */
package com.tortavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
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
import com.tortavio.model.LMCMyTeamRecentChallenge;

/**
 * Exposes one final reference per layout view so adapters can reach the views directly; only the
 * eight views written in executeBindings receive data here.
 */
public class AdapterMyFeedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to binding slots 9 to 45. Slots 0 to 8 are not listed: those are the
     * views whose tag the constructor clears, so mapBindings finds them through their binding tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardViewFeedItem;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView effectsOnText;
    @NonNull
    public final Group groupx;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imagePersonalBestLabel;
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
    public final TextView levelText;
    @NonNull
    public final ConstraintLayout linearHeader;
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
    public final ImageView myFeedEffectImage;
    @NonNull
    public final ImageView myFeedFlameImage;
    @NonNull
    public final ImageView myFeedIsWellnessEffectImage;
    @NonNull
    public final TextView myFeedIsWellnessEffectText;
    @NonNull
    public final ImageView myFeedIsWellnessFlameImage;
    @NonNull
    public final TextView myFeedIsWellnessLevelText;
    @NonNull
    public final TextView myFeedIsWellnessNameTitle;
    @NonNull
    public final RelativeLayout myFeedIsWellnessPersonalBestImage;
    @NonNull
    public final TextView myFeedIsWellnessPersonalBestText;
    @NonNull
    public final TextView myFeedIsWellnessTargetZoneText;
    @NonNull
    public final TextView myFeedIsWellnessTime;
    @NonNull
    public final TextView myFeedIsWellnessTimeText;
    @NonNull
    public final ImageView myFeedIsWellnessTimerImage;
    @NonNull
    public final TextView myFeedLevelText;
    @NonNull
    public final TextView myFeedMessageText;
    @NonNull
    public final ImageView myFeedPersonalBestImage;
    @NonNull
    public final TextView myFeedProfileDateTimeText;
    @NonNull
    public final LMCCircularImageView myFeedProfileImage;
    @NonNull
    public final TextView myFeedProfileNameText;
    @NonNull
    public final ImageView myFeedTimerImage;
    @NonNull
    public final ImageView myFeedTrainingPreviewImage;
    @NonNull
    public final TextView myFeedWellnessProgramText;
    @NonNull
    public final TextView personalBestText;
    @NonNull
    public final TextView resultPersonalBestText;
    @NonNull
    public final ImageView videoPlay;
    @NonNull
    public final ImageView videoPlayImage;
    @NonNull
    public final View view;
    /**
     * Bit 0x1 means the team variable changed and bit 0x2 means a full invalidation. The field
     * starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2;
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;
    /**
     * May stay null. executeBindings then leaves every string local null and sets all eight texts
     * to null.
     */
    @Nullable
    private LMCMyTeamRecentChallenge mTeam;

    public AdapterMyFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 46 is the slot count, covering indices 0 to 45, which matches the highest index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        cardViewFeedItem = (CardView) bindings[0];
        // The root's binding tag is cleared once the view is found; setRootTag at the end of the
        // constructor then attaches this binding to the same root.
        cardViewFeedItem.setTag(null);
        durationText = (TextView) bindings[19];
        effectsOnText = (TextView) bindings[27];
        groupx = (Group) bindings[14];
        guideline = (Guideline) bindings[10];
        imagePersonalBestLabel = (ImageView) bindings[24];
        imgBoomBackground = (ImageView) bindings[41];
        imgBoomForeground = (ImageView) bindings[42];
        imgCommentBackground = (ImageView) bindings[44];
        imgCommentForeground = (ImageView) bindings[45];
        imgPersonBestBackground = (ImageView) bindings[37];
        imgPersonBestForeground = (ImageView) bindings[38];
        levelText = (TextView) bindings[20];
        linearHeader = (ConstraintLayout) bindings[9];
        myFeedBoomCountText = (TextView) bindings[7];
        myFeedBoomCountText.setTag(null);
        myFeedBoomFooterImage = (RelativeLayout) bindings[40];
        myFeedCommentCountText = (TextView) bindings[8];
        myFeedCommentCountText.setTag(null);
        myFeedCommentFooterImage = (RelativeLayout) bindings[43];
        myFeedDeleteImage = (ImageView) bindings[17];
        myFeedEffectImage = (ImageView) bindings[28];
        myFeedFlameImage = (ImageView) bindings[23];
        myFeedIsWellnessEffectImage = (ImageView) bindings[34];
        myFeedIsWellnessEffectText = (TextView) bindings[6];
        myFeedIsWellnessEffectText.setTag(null);
        myFeedIsWellnessFlameImage = (ImageView) bindings[32];
        myFeedIsWellnessLevelText = (TextView) bindings[33];
        myFeedIsWellnessNameTitle = (TextView) bindings[2];
        myFeedIsWellnessNameTitle.setTag(null);
        myFeedIsWellnessPersonalBestImage = (RelativeLayout) bindings[36];
        myFeedIsWellnessPersonalBestText = (TextView) bindings[35];
        myFeedIsWellnessTargetZoneText = (TextView) bindings[4];
        myFeedIsWellnessTargetZoneText.setTag(null);
        myFeedIsWellnessTime = (TextView) bindings[22];
        myFeedIsWellnessTimeText = (TextView) bindings[31];
        myFeedIsWellnessTimerImage = (ImageView) bindings[30];
        myFeedLevelText = (TextView) bindings[3];
        myFeedLevelText.setTag(null);
        myFeedMessageText = (TextView) bindings[11];
        myFeedPersonalBestImage = (ImageView) bindings[18];
        myFeedProfileDateTimeText = (TextView) bindings[16];
        myFeedProfileImage = (LMCCircularImageView) bindings[15];
        myFeedProfileNameText = (TextView) bindings[1];
        myFeedProfileNameText.setTag(null);
        myFeedTimerImage = (ImageView) bindings[21];
        myFeedTrainingPreviewImage = (ImageView) bindings[29];
        myFeedWellnessProgramText = (TextView) bindings[5];
        myFeedWellnessProgramText.setTag(null);
        personalBestText = (TextView) bindings[25];
        resultPersonalBestText = (TextView) bindings[26];
        videoPlay = (ImageView) bindings[13];
        videoPlayImage = (ImageView) bindings[12];
        view = (View) bindings[39];
        // invalidateAll comes last, so the first rebind it requests only runs once every view
        // field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AdapterMyFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null, as in the other
        // no-component overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by resource id and returns its binding, which must
        // be this class for the cast to succeed.
        return (AdapterMyFeedBinding) DataBindingUtil.<AdapterMyFeedBinding>inflate(inflater, R.layout.adapter_my_feed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMyFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, and then goes through bind, so the
        // layout tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_my_feed, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterMyFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyFeedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this layout's tag string is accepted. An untagged view
        // or a view from another layout throws a RuntimeException naming the tag it found.
        if (!"layout/adapter_my_feed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyFeedBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearHeader, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.myFeedMessageText, 11);
        sViewsWithIds.put(R.id.videoPlayImage, 12);
        sViewsWithIds.put(R.id.videoPlay, 13);
        sViewsWithIds.put(R.id.groupx, 14);
        sViewsWithIds.put(R.id.myFeedProfileImage, 15);
        sViewsWithIds.put(R.id.myFeedProfileDateTimeText, 16);
        sViewsWithIds.put(R.id.myFeedDeleteImage, 17);
        sViewsWithIds.put(R.id.myFeedPersonalBestImage, 18);
        sViewsWithIds.put(R.id.durationText, 19);
        sViewsWithIds.put(R.id.levelText, 20);
        sViewsWithIds.put(R.id.myFeedTimerImage, 21);
        sViewsWithIds.put(R.id.myFeedIsWellnessTime, 22);
        sViewsWithIds.put(R.id.myFeedFlameImage, 23);
        sViewsWithIds.put(R.id.imagePersonalBestLabel, 24);
        sViewsWithIds.put(R.id.personalBestText, 25);
        sViewsWithIds.put(R.id.resultPersonalBestText, 26);
        sViewsWithIds.put(R.id.effectsOnText, 27);
        sViewsWithIds.put(R.id.myFeedEffectImage, 28);
        sViewsWithIds.put(R.id.myFeedTrainingPreviewImage, 29);
        sViewsWithIds.put(R.id.myFeedIsWellnessTimerImage, 30);
        sViewsWithIds.put(R.id.myFeedIsWellnessTimeText, 31);
        sViewsWithIds.put(R.id.myFeedIsWellnessFlameImage, 32);
        sViewsWithIds.put(R.id.myFeedIsWellnessLevelText, 33);
        sViewsWithIds.put(R.id.myFeedIsWellnessEffectImage, 34);
        sViewsWithIds.put(R.id.myFeedIsWellnessPersonalBestText, 35);
        sViewsWithIds.put(R.id.myFeedIsWellnessPersonalBestImage, 36);
        sViewsWithIds.put(R.id.imgPersonBestBackground, 37);
        sViewsWithIds.put(R.id.imgPersonBestForeground, 38);
        sViewsWithIds.put(R.id.view, 39);
        sViewsWithIds.put(R.id.myFeedBoomFooterImage, 40);
        sViewsWithIds.put(R.id.imgBoomBackground, 41);
        sViewsWithIds.put(R.id.imgBoomForeground, 42);
        sViewsWithIds.put(R.id.myFeedCommentFooterImage, 43);
        sViewsWithIds.put(R.id.imgCommentBackground, 44);
        sViewsWithIds.put(R.id.imgCommentForeground, 45);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is harmless because executeBindings treats 0x1 and
            // 0x2 alike through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, after setTeam on a clean binding mDirtyFlags is 0x1, so this returns
            // true until the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 returns false and stores nothing, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 1 is the binding id of the "team" variable
        if (1 == variableId) {
            setTeam((LMCMyTeamRecentChallenge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is nothing here to react to
        // and no change ever triggers a rebind.
        return false;
    }

    /**
     * Does not compare against the current value: setting the same object again still marks the
     * binding dirty and schedules a rebind.
     */
    public void setTeam(@Nullable LMCMyTeamRecentChallenge Team) {
        this.mTeam = Team;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that variable id 1
        // changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LMCMyTeamRecentChallenge getTeam() {
        return mTeam;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String teamCommentsCount = null;
        String teamBoomsCount = null;
        String teamDifficultyLevel = null;
        String teamUserName = null;
        String teamTargetZone = null;
        String teamChallengeName = null;
        // Snapshotting and clearing under the lock means a setTeam arriving mid-pass sets a fresh
        // bit and requests another rebind, so that update is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LMCMyTeamRecentChallenge team = mTeam;
        // The mask 0x3 covers both dirty bits. After invalidateAll alone the flags are 0x2, and
        // 0x2 & 0x3 = 2, so the texts are rebound even though the team did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            if (team != null) {
                teamCommentsCount = team.getCommentsCount();
                teamBoomsCount = team.getBoomsCount();
                teamDifficultyLevel = team.getDifficultyLevel();
                teamUserName = team.getUserName();
                teamTargetZone = team.getTargetZone();
                teamChallengeName = team.getChallengeName();
            }
        }
        // If the flags were already zero, no view is touched. The target zone feeds two text
        // views, and the challenge name feeds two others.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.myFeedBoomCountText, teamBoomsCount);
            TextViewBindingAdapter.setText(this.myFeedCommentCountText, teamCommentsCount);
            TextViewBindingAdapter.setText(this.myFeedIsWellnessEffectText, teamTargetZone);
            TextViewBindingAdapter.setText(this.myFeedIsWellnessNameTitle, teamChallengeName);
            TextViewBindingAdapter.setText(this.myFeedIsWellnessTargetZoneText, teamTargetZone);
            TextViewBindingAdapter.setText(this.myFeedLevelText, teamDifficultyLevel);
            TextViewBindingAdapter.setText(this.myFeedProfileNameText, teamUserName);
            TextViewBindingAdapter.setText(this.myFeedWellnessProgramText, teamChallengeName);
        }
    }
}
