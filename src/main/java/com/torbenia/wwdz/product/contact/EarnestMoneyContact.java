/*
 * Declares an empty view contract and a presenter for it, with no behavior of their own.
 */
package com.torbenia.wwdz.product.contact;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

public class EarnestMoneyContact {
    public interface IView extends IBaseView {

    }

    public static class Present extends BasePresent<IView> {}
}
