/*
 * Declares an empty presenter and view contract for the live page content, adding nothing to their
 * bases.
 */
package com.torbenia.wwdz.live.contact;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

public class LivePageContentContact {
    public static class Present extends BasePresent<IView> {

    }

    public interface IView extends IBaseView {

    }
}
