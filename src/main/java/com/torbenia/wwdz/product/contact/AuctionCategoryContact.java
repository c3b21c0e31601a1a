/*
 * Requests the exchange-type float window data through FloatHelper and passes the first returned
 * FloatModel to the attached view, or null when the request errors. The presenter keeps no state
 * of its own, and each callback checks getV() first, so results reach only a view that is still
 * attached.
 */
package com.torbenia.wwdz.product.contact;

import com.torbenia.wwdz.common.helper.FloatHelper;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

import java.util.List;

/**
 * 分类
 */
public class AuctionCategoryContact {
    public interface HomeIView extends IBaseView {
        void onBidCount(FloatModel bidCount);
    }
    public static class HomePresent extends BasePresent<HomeIView> {

        public void getFloatWindowData() {
            FloatHelper.getFloatWindowData(FloatType.EXCHANGE, new FloatHelper.IFloatCallback() {
                @Override
                public void onError(String message) {
                    if (getV() != null) {
                        getV().onBidCount(null);
                    }
                }

                @Override
                public void onSuccess(Object floatList) {
                    // A null or empty result triggers no view callback at all, unlike onError, so
                    // the view keeps whatever it last showed.
                    if (floatList != null) {
                        List<FloatModel> floats = (List<FloatModel>) floatList;
                        if (floats.size() > 0 && getV() != null) {
                            getV().onBidCount(floats.get(0));
                        }
                    }
                }
            });
        }
    }

}
