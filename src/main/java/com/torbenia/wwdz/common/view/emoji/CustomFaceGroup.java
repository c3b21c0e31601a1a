package com.torbenia.wwdz.common.view.emoji;

/**
 * One tab of custom faces in a CustomFaceConfig.
 */
public class CustomFaceGroup {
}
