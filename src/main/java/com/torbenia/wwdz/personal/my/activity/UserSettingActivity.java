/*
 * Edits the user's profile. initData asks the presenter for the current profile and wires the rows
 * for signature, avatar, nickname, home background and a personality page. Avatar and background
 * share one picture flow; imageType records which row started it, so setHeadImage can route the
 * returned path. Nickname and signature are typed into length-limited input dialogs and sent to
 * the presenter, which reports back through saveUserInfo and saveSignature to refresh the rows.
 * Those callbacks and setHeadImage set isNoticeUpdate, and finish then posts a refresh event.
 */
package com.torbenia.wwdz.personal.my.activity;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.dialog.WwdzCommonInputDialog;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.personal.contact.UserSettingContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityUserSettingBinding;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

/**
 * 描述：用户个人设置
 */
@Route(path = "/personal/activity/userSetting")
public class UserSettingActivity extends BaseActivity<UserSettingContact.Present, PersonalActivityUserSettingBinding>
        implements UserSettingContact.IView{



    /*
    * 昵称
    * */
    private String nickName;

    /*
     * 签名
     * */
    private String signature;

    /*
     * 头像
     * */
    private String head;


    /**
     * The two values of imageType, which picks where setHeadImage sends a returned picture path.
     */
    private final int IMAGE_HEAD = 0;
    private final int IMAGE_BG = 1;

    //点击保存后，返回需要其他界面更新的标志
    private boolean isNoticeUpdate = false;


    /**
     * Starts as IMAGE_HEAD, so a picture path that comes back before any row was tapped is handled
     * as an avatar.
     */
    private int imageType = 0;

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("个人信息", true);
    }


    @Override
    public void initData() {

        // The presenter answers through getUserInfo, which fills the rows and caches the nickname
        // and avatar.
        getP().getUserInfo();
        initClick();
    }



    /*
     * 个人数据
     * */
    @Override
    public void getUserInfo(UserSettingInfoModel model) {
        // Caches avatar and nickname because later saves resend both: a nickname save reuses head,
        // and an avatar save reuses nickName.
        setHead(model.getAvatar());
        setNickName(model.getUnick());
        setSignature(model.getSignature());
        binding.viewPhone.setSubText(model.getPhone());
    }


    private void initClick() {

        /*
        * 个性签名
        * */
        binding.viewSignature.setOnClickListener(this::onSignatureClick);

        /*
        * 头像更换
        * */
        binding.viewHead.setOnClickListener(this::onHeadClick);

        /*
        * 昵称更改
        * */
        binding.viewNickname.setOnClickListener(this::onNicknameClick);

        /*
        * 更换主页背景
        * */
        binding.viewUpdateBg.setOnClickListener(this::onBackgroundClick);

        /*
        * 个性设置
        * */
        binding.viewPersonality.setOnClickListener(v ->{
            RouterUtil.get().navigation("/personal/activity/personalitySetting");
        });
    }

    private void onSignatureClick(View v) {
        openInputSignature();
    }



    private void onHeadClick(View v) {
        // Must be set before opening the picker, because setHeadImage reads it when the path comes
        // back.
        imageType = IMAGE_HEAD;
        getP().openTakePicture();
    }



    private void onNicknameClick(View v) {
        openInputNickname();
    }


    private void openInputNickname() {
        // The dialog is given a maximum of 10, and the input listener also trims anything longer
        // than 10 after each change.
        WwdzCommonInputDialog.newInstance()
                .setLeftAction("取消").setCommonAction("确定")
                .setHint("请输入10个字以内的昵称").setTitle("设置昵称")
                .setEditHeight(54).setMaxNum(10)
                .setInputListener((watcher, editText, content, maxNum) -> limitNicknameInput(10, watcher,
                        editText, content, maxNum))
                .setCommonActionListener((dialog, text) -> saveNickname(dialog, text)).show(this);
    }


    private void openInputSignature() {
        WwdzCommonInputDialog.newInstance()
                .setLeftAction("取消").setCommonAction("确定")
                .setHint("请输入20个字以内的签名")
                .setTitle("设置个性签名")
                .setMaxNum(20).setEditHeight(54)
                .setInputListener((watcher, editText, content, maxNum) ->
                        limitSignatureInput(20, "请输入20个字以内的签名", watcher, editText, content, maxNum))
                .setCommonActionListener((dialog, text) ->
                        applySignature(dialog, text)).show(this);
    }



    private void onBackgroundClick(View v) {
        imageType = IMAGE_BG;
        getP().openTakePicture();
    }

    /**
     * 给输入框添加限制
     * @param watcher
     * @param editText
     * @param content
     * @param maxNum
     */
    private void limitNicknameInput(int limitNum, TextWatcher watcher, EditText editText, String content, int maxNum) {
        // For a 12-character paste, the text is cut to its first 10 characters and the cursor
        // placed at the end. The watcher is detached around setText so the rewrite does not run
        // this check again.
        if (content.length() > limitNum) {
            WwdzToastUtils.toastShortMessage(this, "请输入" + limitNum + "个字以内");
            editText.removeTextChangedListener(watcher);
            editText.setText(content.substring(0, limitNum));
            editText.setSelection(limitNum);
            editText.addTextChangedListener(watcher);
        }
    }


    /**
     * 设置头像
     * @param head
     */
    private void setHead(String head) {
        this.head = head;
        binding.viewHead.setImageUrl(head);
    }

    /**
     * 设置昵称
     * @param nickName
     */
    private void setNickName(String nickName) {
        this.nickName = nickName;
        binding.viewNickname.setSubText(nickName);
    }

    /**
     * 设置签名
     * @param signature
     */
    private void setSignature(String signature) {
        // An empty or null signature shows a tap-to-edit prompt instead of blank text.
        binding.viewSignature.setSubText(TextUtils.isEmpty(signature) ? "点击编辑个性签名" : signature);
    }



    /**
     * 保存昵称信息
     * @param dialog
     * @param text
     */
    private void saveNickname(WwdzCommonInputDialog dialog, String text) {
        // Sends the new nickname together with the cached avatar, because the presenter saves both
        // in one call.
        getP().saveUserInfo(text, head);
    }


    /**
     * 给输入框添加限制
     * @param watcher
     * @param editText
     * @param content
     * @param maxNum
     */
    private void limitSignatureInput(int limitNum, String limitContent, TextWatcher watcher, EditText editText, String content, int maxNum) {
        // Same trimming as the nickname limit, but it shows the caller's message; for a
        // 25-character signature only the first 20 are kept.
        if (content.length() > limitNum) {
            WwdzToastUtils.toastShortMessage(this, limitContent);
            editText.removeTextChangedListener(watcher);
            editText.setText(content.substring(0, limitNum));
            editText.setSelection(limitNum);
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * 保存签名
     * @param dialog
     * @param text
     */
    private void applySignature(WwdzCommonInputDialog dialog, String text) {
        // Stores the text in the field so that the no-argument saveSignature can send it.
        signature = text;
        saveSignature();
    }


    @Override
    public void finish() {
        // The refresh event is posted only when a save callback or a returned picture has set the
        // flag; closing without changes sends nothing.
        super.finish();
        if(isNoticeUpdate){
            EventBusUtil.sendEvent(new EventMessage<>(EventCodes.PERSONAL_REFRESH_DATA));
        }
    }

    @Override
    public void setHeadImage(String path) {
        // Flags a refresh as soon as a path comes back, before the presenter saves. An avatar path
        // is saved with the current nickname; any other path goes to the background edit.
        isNoticeUpdate = true;
        if (imageType == IMAGE_HEAD) {
            getP().saveUserInfo(nickName, path);
        } else {
            getP().editBackgroundImage(path);
        }
    }

    /*
     * 更换头像或昵称之后需要刷新eventbus
     * */
    @Override
    public void saveUserInfo(String nickName, String head) {
        isNoticeUpdate = true;
        setNickName(nickName);
        // An empty head keeps the current avatar, so the row's picture is not cleared.
        if (!TextUtils.isEmpty(head)) {
            setHead(head);
        }
    }

    /*
    * 设置成功之后再刷新eventbus
    * */
    @Override
    public void saveSignature(String signature) {
        // Called by the presenter after a signature save; it updates the row and flags the
        // refresh.
        isNoticeUpdate = true;
        setSignature(signature);
    }

    /**
     * Sends the field set by applySignature; the row changes only when the presenter calls back
     * saveSignature(String).
     */
    private void saveSignature() {
        getP().saveSignature(signature);
    }
}
