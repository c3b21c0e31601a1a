/*
 * A manual test screen that feeds sample data into several custom views and opens two routes.
 * initData binds two buttons to JumpUrlSpliceUtil jumps and fills a login-days view and a
 * suffix-title view with fixed text and icons. It then turns the arr URLs into image models and
 * hands them to the grid with widths taken from the screen size. toUpload lets the user pick one
 * video through MediaSelector and passes its name and path to to7NiuUpload, which builds a
 * QiNiuRequest and gives it to QiNiuUploadManager. articleService is filled by ARouter injection,
 * not by this class.
 */
package com.torbenia.wwdz.efficiency.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.qiniu.IQiNiuUploadInterfaceImpl;
import com.torbenia.wwdz.common.qiniu.QiNiuRequest;
import com.torbenia.wwdz.common.qiniu.QiNiuUploadManager;
import com.torbenia.wwdz.common.service.ArticleService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.cusimage.ImageOrVideoModel;
import com.torbenia.wwdz.efficiency.databinding.EfficiencyActivityTestBinding;
import com.torbenia.wwdz.lib.utils.LogUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TestActivity extends BaseActivity<BasePresent, EfficiencyActivityTestBinding> {

    /**
     * Prefix for the LogUtils messages written by the media picker callbacks.
     */
    private static final String TAG = "TestActivity --- ";

    /**
     * The ARouter autowiring class assigns this field directly, so it has to stay public and
     * non-final.
     */
    @Autowired
    public ArticleService articleService;

    @Override
    public void initView() {
        setTitleBar("测试页面");
    }

    /**
     * Starts this screen with a plain Intent and passes no extras.
     */
    public static void toActivity(Context context ) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }



    @Override
    public void initData() {

        // This button opens the live home page route through JumpUrlSpliceUtil.
        binding.testLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUrlSpliceUtil.toJumpUrl("/live/activity/homePage");
            }
        });
        binding.viewTest.setData("https://cdn.shop.example/static/web-static/image/739e373be45a3574a31fa6908982e19f_48x48.png","","登录86天");

        // Despite its testDialog name, this button jumps to the pusher route and shows no dialog.
        binding.testDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUrlSpliceUtil.toJumpUrl("/live/activity/pusher");
            }
        });

        binding.viewTitle.setContent("全手工素秋西施壶王丽华实力派宜兴紫砂壶茶壶手工素秋西施壶", "最美4月汉报评选大赛", "https://cdn.shop.example/static/web-static/image/d945e396505176605624a314a97b9770_54x54.png");

        // Each URL becomes a model with type 0 set next to the image, and the order of arr is the
        // order the grid receives.
        List<ImageOrVideoModel> list = new ArrayList<>();
        for (String url : arr) {
            ImageOrVideoModel imageOrVideoModel = new ImageOrVideoModel();
            imageOrVideoModel.setImage(url);
            imageOrVideoModel.setType(0);
            list.add(imageOrVideoModel);
        }
        // Three columns share the width left after subtracting SizeUtils.dp2px(38); the 3f divisor keeps the
        // division in floating point. For example, if those calls return 1080 and 114, each item
        // is 322.
        float gridItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 3f;
        // The whole grid is narrower than the screen width by SizeUtils.dp2px(140), so the items computed
        // above can be wider than a third of the grid.
        float gridWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(140);
        // The grid receives the model list together with the total width and the item width
        // computed above.
        binding.viewGird.setImagesData(list,gridWidth,gridItemWidth);
    }

    /**
     * Twelve sample image URLs read by initData; field initializers run during construction, so
     * the array is ready whenever initData reads it.
     */
    public String[] arr = {"https://cdn.shop.example/mall-portal/image/36832248_MTYxOTM1ODI1MDY2MQ==849_4032x3024.jpg", "https://cdn.shop.example/mall-portal/image/36832248_MTYxOTM1ODI1MTEyNQ==56_4032x3024.jpg", "https://cdn.shop.example/mall-portal/image/36832248_MTYxOTM1ODI1MTEwMw==882_4032x3024.jpg", "https://cdn.shop.example/mall-portal/image/36832248_MTYxOTM1ODI1MDk0NA==747_4032x3024.jpg", "https://cdn.shop.example/mall-portal/image/36832248_MTYxOTM1ODI0OTYwMQ==530_3024x4032.jpg",
            "https://cdn.shop.example/mall-portal/image/544289_MTYxOTM0NDE2OTAzNQ==490_828x552.jpg", "https://cdn.shop.example/mall-portal/image/544289_MTYxOTM0NDE2OTQ1Mw==365_828x1242.jpg", "https://cdn.shop.example/mall-portal/image/544289_MTYxOTM0NDE2OTU5Mg==99_828x1242.jpg", "https://cdn.shop.example/mall-portal/image/544289_MTYxOTM0NDE2OTk1NQ==626_828x1242.jpg", "https://cdn.shop.example/mall-portal/image/544289_MTYxOTM0NDE3MDIxMA==293_828x1242.jpg", "https://cdn.shop.example/mall-portal/image/544289_MTYxOTM0NDE3MDMyMQ==430_828x1242.jpg", "https://cdn.shop.example/mall-portal/image/544289_MTYxOTM0NDE3MDQxOQ==251_828x1242.jpg"};

    /**
     * Only delegates to BaseActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void toUpload() {
        // The picker is limited to one video, with its own upload and compression turned off and
        // camera capture offered; the upload is started separately in onLocalSelect.
        MediaSelector.toVideoPick()
                .maxCount(1)
                .needUpload(false)
                .needCompress(false)
                .showCamera(true)
                .toSelect(this, new MediaSelector.SimpleMediaCallback() {
                    @Override
                    public void onLocalSelect(List<LocalMedia> resultList) {
                        // Takes only the first entry, which depends on maxCount(1) and on the
                        // result not being empty.
                        LocalMedia localMedia = resultList.get(0);
                        // The file name is used as the storage key, so two files with the same
                        // name get the same key.
                        String key = localMedia.getFileName();
                        String filePath = localMedia.getRealPath();

                        // Uploads from the resolved real path, not from any picker-internal path.
                        to7NiuUpload(key, filePath);

                        LogUtils.e(TAG + "onLocalSelect:" + resultList);
                    }

                    @Override
                    public void onCancel(String localPath) {
                        LogUtils.e(TAG + "onCancel:" + localPath);
                    }

                    @Override
                    public void onSelect(List<String> list) {
                        LogUtils.e(TAG + "onSelect:" + list);
                    }
                });
    }

    private void to7NiuUpload(String key, String filePath) {
        // The request wraps the picked file and its key; the callback subclass only forwards
        // results and progress to IQiNiuUploadInterfaceImpl.
        QiNiuRequest qiNiuRequest = new QiNiuRequest.Builder(new File(filePath), key)
                .setGetTokenUpload(true)
                .setQiNiuUploadInterface(new IQiNiuUploadInterfaceImpl() {
                    @Override
                    public void onQiNiuUploadResult(String key, ResponseInfo info, JSONObject response) {
                        super.onQiNiuUploadResult(key, info, response);
                    }

                    @Override
                    public void onQiNiuUploadPro(String key, double percent) {
                        super.onQiNiuUploadPro(key, percent);
                    }
                })
                .with();

        // Hands the finished request to QiNiuUploadManager; no result is read here.
        QiNiuUploadManager.toUpload(qiNiuRequest);
    }
}
