package com.torbenia.wwdz.common.appdelegate.tinker;

import com.tencent.tinker.loader.TinkerLoader;

/**
 * The Tinker loader that WWDZApplication names by string: Tinker's own loading of the installed
 * patch.
 */
public class WTinkerLoader extends TinkerLoader {
}
