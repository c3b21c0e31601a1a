/*
 * Path of the media folder under the app's private files directory.
 */
package com.torbenia.wwdz.message.uikit.utils;

import com.torbenia.wwdz.message.uikit.TUIKit;

/**
 * TUIKit 的目录
 */
public class TUIKitConstants {

    /**
     * Built once when the class loads, so TUIKit must already have its app context by then.
     */
    public static final String MEDIA_DIR = TUIKit.getAppContext().getFilesDir() + "/media";
}
