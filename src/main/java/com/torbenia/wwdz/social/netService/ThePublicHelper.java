/*
 * Asks the server whether to show the follow-the-public-account banner for a given subscription
 * type. If it should, the helper builds a BottomFollowThePublicView inside the caller's
 * FrameLayout. The container is cleared first, and the banner's own callback clears it again, so
 * the container holds at most the one banner.
 */
package com.torbenia.wwdz.social.netService;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.model.SubscriptionType;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.social.model.ThePublicBean;
import com.torbenia.wwdz.social.view.BottomFollowThePublicView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

public class ThePublicHelper {

    public static void onSubscription(Context context,SubscriptionType subscriptionType, FrameLayout view){
        // Clearing before the request means an old banner is gone even when the request fails or
        // the server says not to alert.
        view.removeAllViews();
        Map<String, Object> params = new HashMap<>();
        params.put("code", subscriptionType.getType());
        WwdzServiceManager.getInstance().create(ISocialService.class)
                .subscription(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<ThePublicBean>>(AppUtil.get().getApplication()){

                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<ThePublicBean> response) {
                        NetErrorUtil.toastErrorMessage(response);
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<ThePublicBean> response) {
                        // The banner is added only when data is present and isAlert is true;
                        // otherwise the container stays empty.
                        if(response != null && response.getData() != null && response.getData().isAlert()){
                            BottomFollowThePublicView bottomFollowThePublicView = new BottomFollowThePublicView(context);
                            bottomFollowThePublicView.setData(response.getData());
                            // When the banner signals through its interface, the container removes
                            // all its views, which removes the banner itself.
                            bottomFollowThePublicView.setOnPublicInterface(view::removeAllViews);
                            // Sets a 22dp bottom padding, converted to pixels; removing the views
                            // later does not reset this padding.
                            view.setPadding(0,0,0, SizeUtils.dp2px(22.0F));
                            view.addView(bottomFollowThePublicView);
                        }
                    }
                });
    }

}
