/*
 * Collects face groups into a list that is created only on the first addFaceGroup call.
 */
package com.torbenia.wwdz.common.view.emoji;

import java.util.ArrayList;
import java.util.List;

public class CustomFaceConfig {
    private List<CustomFaceGroup> mFaceConfigs;

    /**
     * Returns this so calls can be chained; null and repeated groups are appended as given.
     */
    public CustomFaceConfig addFaceGroup(CustomFaceGroup customFaceGroup){
        if(mFaceConfigs == null){
            mFaceConfigs = new ArrayList<CustomFaceGroup>();
        }
        mFaceConfigs.add(customFaceGroup);
        return this;
    }

    /**
     * Returns null until a group is added, after that the same list instance rather than a copy.
     */
    public List<CustomFaceGroup> getFaceGroups(){
        return mFaceConfigs;
    }
}
