/*
 * Names two face recognition scenes, live and withdraw, each tied to a string code read through
 * getScenes.
 */
package com.torbenia.wwdz.personal.account.model;

/**
 * 人脸识别场景
 */
public enum FaceRecognitionScenes {
    LIVE_SCENES("1"),
    WITHDRAW_SCENES("2");
    public String scenes;

    FaceRecognitionScenes(String scenes) {
        this.scenes = scenes;
    }

    public String getScenes() {
        return scenes;
    }
}
