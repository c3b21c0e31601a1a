/*
 * Pairs an empty presenter with an empty view contract; both inherit all their behaviour from the
 * shared MVP base types.
 */
package com.torbenia.wwdz.b2b.contact;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

public class GuideContact {

    public static class Present extends BasePresent<IView> {

    }

    public interface IView extends IBaseView {

    }

}
