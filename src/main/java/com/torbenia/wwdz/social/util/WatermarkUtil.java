/*
 * A static list holds base64 watermark strings, filled from a resource request and read at random.
 * getWatermarkResourceData takes the details of the first returned resource set and replaces the
 * list with their base64 values. An empty result or an error leaves the existing list unchanged.
 */
package com.torbenia.wwdz.social.util;

import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.view.banner.BannerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WatermarkUtil {
    public static List<String> base64 = new ArrayList<>();

    /**
     * The list must not be empty, since nextInt(0) throws; with three entries the index is 0, 1 or
     * 2, each equally likely.
     */
    public static String getRandomBase64() {
        Random rand = new Random();
        int index = rand.nextInt(base64.size());

        if(index < base64.size()) {
            return base64.get(index);
        }else {
            return base64.get(0);
        }
    }

    public static void getWatermarkResourceData(EResourceId... eResourceIds) {

        ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {
            @Override
            public void onSuccess(List<ResourceData<BannerModel>> models) {
                // Only the first resource set is read, and the old list is cleared only when that
                // set has at least one banner, so a failed or empty reply keeps the last values.
                if(models != null && models.size() > 0 && base64 != null) {
                    List<BannerModel> bannerList = models.get(0).getDetail();
                    if(bannerList != null && bannerList.size() > 0) {
                        base64.clear();
                        for (int i = 0;i < bannerList.size();i++) {
                            base64.add(bannerList.get(i).getBase64());
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
            }
        }, eResourceIds);
    }
}
