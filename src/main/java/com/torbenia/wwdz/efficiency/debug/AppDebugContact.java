/*
 * Empty view interface and presenter that plug AppDebugActivity into the shared MVP base types.
 */
package com.torbenia.wwdz.efficiency.debug;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

/**
 * App环境调试
 */
public class AppDebugContact {

    public interface IView extends IBaseView {

    }

    public static class Present extends BasePresent<IView> {

    }
}
