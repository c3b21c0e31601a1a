/*
 * Hosts the post editor screen and reacts to callbacks from a presenter obtained through getP(),
 * which does the editing, auto-save, upload and publishing. initData passes the binding, task id,
 * keyboard listener and editor token to the presenter, then loads any existing post and starts
 * auto-save. Leaving the screen goes through finish, which may offer a save dialog whose answer
 * comes back through toSave. A successful publish sets isPublishSuccess first, so the later finish
 * call closes the screen directly instead of prompting.
 */
package com.torbenia.wwdz.article.publish.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.torbenia.wwdz.article.databinding.ArticleActivityPublishPostBinding;
import com.torbenia.wwdz.article.publish.contact.PublishPostContact;
import com.torbenia.wwdz.article.publish.delegate.PublishViewControllerDelegate;
import com.torbenia.wwdz.article.publish.dialog.PublishSaveDialog;
import com.torbenia.wwdz.article.publish.model.PublishContentModel;
import com.torbenia.wwdz.article.publish.model.PublishType;
import com.torbenia.wwdz.article.publish.model.SelectAlbumModel;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.dialog.WwdzLoadingFactory;
import com.torbenia.wwdz.common.flutter.FlutterHelper;
import com.torbenia.wwdz.common.helper.medal.MedalHelper;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.qiniu.QiNiuUploadManager;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.ConstantUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.SoftKeyBoardListener;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route path. The generated Autowired class fills the annotated fields below
 * from Intent extras keyed by the field names.
 */
@Route(path = "/article/activity/publishPost")
public class PublishPostActivity extends BaseActivity<PublishPostContact.Present, ArticleActivityPublishPostBinding>
        implements PublishPostContact.IView, PublishSaveDialog.OnPublishSaveInterface,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    private static final String TAG = "PublishPostActivity";

    private static final String PUBLISH_POST_GUIDE = "publish_post_guide";

    @Autowired
    public AccountService accountService;

    @Autowired
    public String type = String.valueOf(PublishType.ADD_POST.getType());

    @Autowired
    public String bizId = "";

    @Autowired
    public String taskId = "";

    /**
     * Set only by onPublishState. While it is true, finish skips the save prompt.
     */
    private boolean isPublishSuccess = false;

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/publish/post";
    }

    @Override
    public void initData() {
        getP().setBinding(binding, WwdzCommonUtils.stringToInt(type));
        getP().setTaskId(taskId);
        SoftKeyBoardListener.setListener(this, this);
        getP().richEditorListener(this, type, accountService.getToken());
        getP().checkEditPost(bizId);
        getP().getUploadCount(0);
        // Guarded so that a repeated initData call does not start a second auto-save.
        if (!getP().isStartAutoSave()) {
            getP().startAutoSave();
        }
        // The rich text view takes focus while the soft keyboard is explicitly hidden, so the
        // editor is active but the keyboard stays down on entry.
        binding.viewRichText.setFocusable(true);
        binding.viewRichText.setFocusableInTouchMode(true);
        binding.viewRichText.requestFocus();
        KeyboardUtils.hideSoftInput(binding.viewRichText);

        showPostGuide();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Edit modes close immediately. Otherwise the save dialog appears only when nothing was
     * published, the presenter reports content worth saving, and no taskId was passed. For
     * example, a new post with text and an empty taskId prompts, while the same post launched with
     * a taskId just closes.
     */
    @Override
    public void finish() {
        boolean publishState = isPublishSuccess;
        boolean isSave = getP().isNeedSaveTip();
        KeyboardUtils.hideSoftInput(this);
        if (getP().getType() == PublishType.EDIT_POST.getType()
                || getP().getType() == PublishType.HOME_EDIT_POST.getType()) {
            super.finish();
        } else {
            if (!publishState && isSave && TextUtils.isEmpty(taskId)) {
                PublishSaveDialog publishSaveDialog = new PublishSaveDialog();
                publishSaveDialog.show(this);
                publishSaveDialog.setOnPublishSaveInterface(this);
            } else {
                super.finish();
            }
        }
    }

    /**
     * Handles the dialog answer: the presenter saves or discards according to isSave. Then
     * super.finish is called so the save check in finish does not run again and reopen the dialog.
     */
    @Override
    public void toSave(boolean isSave) {
        getP().savePost(isSave);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the album picker result, whose json extra carries the works collection name and
        // id.
        if (requestCode == ConstantUtil.REQUEST_ALUM_CODE
                && resultCode == ConstantUtil.RESULTOK
                && data != null) {
            String result = data.getStringExtra("json");
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    SelectAlbumModel selectAlbumModel = new SelectAlbumModel();
                    String title = jsonObject.optString("worksCollectName");
                    // optInt yields 0 when the key is missing or not numeric, giving folderId "0".
                    // For example, {"worksCollectId":12} gives folderId "12".
                    int id = jsonObject.optInt("worksCollectId");
                    selectAlbumModel.setTitle(title);
                    selectAlbumModel.setFolderId(id + "");
                    binding.viewRelevance.addAlbum(selectAlbumModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The bubble animation, pending presenter callbacks and the upload manager are torn down
        // before the base class destroys the activity.
        getP().getPublishViewControllerDelegate().bubbleViewLife(PublishViewControllerDelegate.BUBBLE_ANIM_START);
        getP().removeCallbacks();
        QiNiuUploadManager.clear();
        super.onDestroy();
    }

    @Override
    public void keyBoardShow(int height) {
        // The video preview is hidden while typing and is brought back with an animation in
        // keyBoardHide.
        binding.viewVideo.setVisibility(View.GONE);
        getP().getPublishViewControllerDelegate().setBubbleView();
        LogUtils.e(TAG + "；键盘弹起：" + height);
    }

    @Override
    public void keyBoardHide(int height) {
        getP().getPublishViewControllerDelegate().videoViewShowAnim(getP().getVideoURL(), getP().getVideoLocalPath());
        getP().getPublishViewControllerDelegate().setBubbleView();
    }

    private void showPostGuide() {
        // The guide overlay shows until the user taps it once; the tap stores the flag, so later
        // visits skip the guide.
        boolean isShow = WwdzSPUtils.get().getBoolean(PUBLISH_POST_GUIDE);
        if (!isShow) {
            binding.postGuideView.setVisibility(View.VISIBLE);
        }
        binding.postGuideView.setOnClickListener(v -> {
            WwdzSPUtils.get().putBoolean(PUBLISH_POST_GUIDE, true);
            binding.postGuideView.setVisibility(View.GONE);
            getP().getPublishViewControllerDelegate().setBubbleView();
        });
        // The flag is read again after the listener is set. On a first visit it is still false, so
        // the bubble animation is not initialised here, and only setBubbleView runs once the guide
        // is dismissed.
        if (WwdzSPUtils.get().getBoolean(PUBLISH_POST_GUIDE)) {
            getP().getPublishViewControllerDelegate().initBubbleAnim();
        }
    }

    @Override
    public void onPublishState(PublishContentModel result) {
        // Must be set before the finish call below, so that the screen closes without the save
        // prompt.
        isPublishSuccess = WwdzCommonUtils.isNotEmpty(result);
        WwdzLoadingFactory.dismissLoadingDialog();
        if (binding.viewRelevance.getAlbum() != null
                && !TextUtils.isEmpty(binding.viewRelevance.getAlbum().getFolderId())) {
            FlutterHelper.postEvent("refreshWorksCollect", new HashMap<>());
        }
        // With a taskId, the success steps wait until MedalHelper reports the task completed, and
        // the home refresh event is sent only on this path; without a taskId they run at once.
        // Both paths require a non-empty result with a URL, then discard the draft, close the
        // screen and open the result URL.
        if (!TextUtils.isEmpty(taskId)) {
            MedalHelper.comTask(taskId, new MedalHelper.OnMedalCallBack() {
                @Override
                public void onSuccess() {
                    if (WwdzCommonUtils.isNotEmpty(result) && !TextUtils.isEmpty(result.getUrl())) {
                        getP().savePost(false);
                        finish();
                        JumpUrlSpliceUtil.toJumpUrl(result.getUrl());
                        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.ARTICLE_POST_SUCCESS_REFERSH_HOME));
                    }
                }
            });
        } else {
            if (WwdzCommonUtils.isNotEmpty(result) && !TextUtils.isEmpty(result.getUrl())) {
                getP().savePost(false);
                finish();
                JumpUrlSpliceUtil.toJumpUrl(result.getUrl());
            }
        }
    }

    @Override
    public void onRestart() {
        getP().getPublishViewControllerDelegate().bubbleViewLife(PublishViewControllerDelegate.BUBBLE_ANIM_RESUME);
        super.onRestart();
    }

    @Override
    public void onPause() {
        getP().getPublishViewControllerDelegate().bubbleViewLife(PublishViewControllerDelegate.BUBBLE_ANIM_PAUSE);
        super.onPause();
    }
}
