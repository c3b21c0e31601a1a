/*
 * Fetches resource data for EResourceId.ResourceId_770 asynchronously. It acts when the first
 * entry holds a banner whose field name equals FieldNameModel.AUCTIONRULES and whose JSON text is
 * non-empty. It then opens an AuctionRulesDialog taken from the router, with the caller's bundle
 * as its arguments and the banner's text and description as its copy.
 */
package com.torbenia.wwdz.product.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.product.dialog.AuctionRulesDialog;
import com.torbenia.wwdz.product.model.FieldNameModel;

import java.util.List;

public class DialogActionUtil {

    public static void toAuctionRules(final Context mContext, final Bundle bundle){
        ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {
            @Override
            public void onSuccess(List<ResourceData<BannerModel>> data) {
                // Only the first resource entry is checked; a null or empty list, or a null first
                // entry, ends silently with no dialog.
                if (data != null && !data.isEmpty() && data.get(0) != null) {
                    ResourceData<BannerModel> resourceData = data.get(0);
                    if (resourceData != null && resourceData.getDetail() != null && resourceData.getDetail().size() > 0) {
                        for (int i = 0; i < resourceData.getDetail().size(); i++) {
                            BannerModel bannerModel = resourceData.getDetail().get(i);
                            // Scans banners in order and acts on the first one whose field name
                            // matches the auction-rules constant.
                            if (bannerModel != null && FieldNameModel.AUCTIONRULES.equals(bannerModel.getFieldName())) {
                                String jsonText = bannerModel.getJsonText();
                                String agreementTitle = bannerModel.getDescription();
                                if (!TextUtils.isEmpty(jsonText)) {
                                    // The cast relies on the router returning an
                                    // AuctionRulesDialog for this path.
                                    AuctionRulesDialog dialog = (AuctionRulesDialog) RouterUtil.get().getObject("/product/dialog/AuctionRulesDialog");
                                    dialog.setArguments(bundle);
                                    dialog.setCopywriting(jsonText, agreementTitle);
                                    dialog.show(mContext);
                                }
                                // The break stops at the first match even when its JSON text is
                                // empty, so a later matching banner is never used.
                                break;
                            }
                        }
                    }
                }
            }

            // Fetch errors are ignored, so no dialog appears.
            @Override
            public void onError(Object t) {

            }
        }, EResourceId.ResourceId_770);
    }

}
