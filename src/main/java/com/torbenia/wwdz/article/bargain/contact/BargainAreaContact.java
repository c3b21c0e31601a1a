/*
 * Defines a view that receives tab labels and a presenter that requests them. The presenter asks
 * the tab helper for one-price trade labels and forwards the list to the view.
 */
package com.torbenia.wwdz.article.bargain.contact;

import com.torbenia.wwdz.common.helper.TabLabelHelper;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

import java.util.List;

public class BargainAreaContact {
    public interface BargainAreaView extends IBaseView {
        void getTab(List<TabLabelHelper.TabLabelVO> data);
    }

    public static class BargainAreaPresent extends BasePresent<BargainAreaView> {

        private void notifyTab(List<TabLabelHelper.TabLabelVO> data) {
            if (getV() != null) {
                getV().getTab(data);
            }
        }

        public void getTabData() {
            // The view is checked in notifyTab when the callback runs, not here, because it may be
            // gone by then.
            TabLabelHelper.getLabel(TabLabelHelper.TabLabelType.TRADE_ONE_PRICE, data -> notifyTab(data));
        }
    }
}
