/*
 * Lists the message module's startup callbacks as LifeCycleMeta entries. There is one call, to the
 * MessageInitializer method named onArticleInitializer taking a Context, on ThreadMode.MAIN. The
 * module contributes no module events.
 */
package com.torbenia.app.init;

import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleMeta;
import com.torbenia.wwdz.common.lifecycle.ModuleEventMeta;
import com.torbenia.wwdz.common.lifecycle.ThreadMode;
import com.torbenia.wwdz.message.MessageInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Generated from the @LifeCycleInit methods of module message.
 */
public class _AppInit$$Group$$message {
  /**
   * A new list is built on every call, so a caller may modify it without affecting later calls.
   */
  public static List<LifeCycleMeta> getMetaList() {
    List<LifeCycleMeta> metaList = new ArrayList<>();
    metaList.add(LifeCycleMeta.loadMeta(MessageInitializer.class, "onArticleInitializer", Arrays.<Class>asList(Context.class), ThreadMode.MAIN, 0, true));
    return metaList;
  }

  /**
   * This is always a new, empty, mutable list.
   */
  public static List<ModuleEventMeta> getModuleEventMetaList() {
    return new ArrayList<>();
  }
}
