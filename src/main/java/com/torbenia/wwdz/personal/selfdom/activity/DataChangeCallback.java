/*
 * Receives a newly loaded personality info model from the activity it registered with.
 */
package com.torbenia.wwdz.personal.selfdom.activity;

import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;

public interface DataChangeCallback {
    void updateDataSource(PersonalityInfoModel personalityInfoModel);
}
