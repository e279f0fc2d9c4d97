/*
 * Holds data shared across screens in one process-wide instance: the current user details and a
 * public exercise list. The instance is created on the first call to getLmcSingletonObjectHolder
 * and returned by every later call. Both values stay null until something sets them.
 */
package com.tortavio.singleton;

import com.tortavio.model.LMCSubcategoryDetailsExercise;
import com.tortavio.model.UserDetailHolder;

import java.util.List;

public class LMCSingletonObjectHolder {


    private static final String TAG = "LMCSingletonObjectHolder";
    private static LMCSingletonObjectHolder lmcSingletonObjectHolderInstance;
    private UserDetailHolder userDetailHolderInstance = null;
    public List<LMCSubcategoryDetailsExercise> exerciseList = null;

    private LMCSingletonObjectHolder() {
    }

    public static LMCSingletonObjectHolder getLmcSingletonObjectHolder() {
        if (null == lmcSingletonObjectHolderInstance) {
            lmcSingletonObjectHolderInstance = new LMCSingletonObjectHolder();
        }
        return lmcSingletonObjectHolderInstance;
    }

    public UserDetailHolder getUserDetailHolder() {
        return userDetailHolderInstance;
    }

    public void setUserDetailHolder(UserDetailHolder userDetailHolder) {
        this.userDetailHolderInstance = userDetailHolder;
    }
}
