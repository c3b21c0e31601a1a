/*
 * Declares the app's own FileProvider subclass, adding no behaviour to it.
 */
package com.torbenia.wwdz.message.uikit.utils;

import androidx.core.content.FileProvider;

public class TUIKitFileProvider extends FileProvider {

    public TUIKitFileProvider() {
    }

}
