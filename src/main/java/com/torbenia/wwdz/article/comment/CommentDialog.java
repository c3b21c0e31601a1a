/*
 * Runs a full-screen, bottom-anchored comment composer that collects text, emoji, at most one
 * image and at most one @-mentioned friend, then posts the result as JSON through
 * FlutterShareHelper. Callers set the placeholder, guide text, quick phrases and video id before
 * initView, because initView reads them once. A layout listener on the input bar detects the soft
 * keyboard opening and closing and drives the switch between the keyboard and the emoji panel
 * through the switchEmojiOrKeyboard flag. Every dismiss writes a draft to shared preferences under
 * a key suffixed with videoId, and initView restores it, so sending clears all fields before
 * dismissing.
 */
package com.torbenia.wwdz.article.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.comment.adapter.QuickCommentAdapter;
import com.torbenia.wwdz.article.comment.model.CommentSaveContentModel;
import com.torbenia.wwdz.article.comment.view.CommentEmojiView;
import com.torbenia.wwdz.article.publish.dialog.SelectFriendDialog;
import com.torbenia.wwdz.article.publish.model.SelectFriendModel;
import com.torbenia.wwdz.common.dialog.WwdzBaseFlutterDialog;
import com.torbenia.wwdz.common.flutter.FlutterShareHelper;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.richtext.DIalogREditText;
import com.torbenia.wwdz.common.view.richtext.RichObject;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 评论弹窗
 */
public class CommentDialog extends WwdzBaseFlutterDialog
        implements View.OnClickListener,
        CommentEmojiView.OnCommentEmojiInterface,
        DIalogREditText.OnREditInterface
{
    private static final String TAG = "CommentDialog --- >";
    /**
     * Read only in initView, which sets it as the input hint; changing it after initView has no
     * effect.
     */
    private String placeholder = "";
    /**
     * Guide bubble text; when empty, initView keeps the bubble hidden.
     */
    private String popText = "";
    /**
     * Quick phrases passed to setQuickCommentData in initView; null or empty hides the phrase row.
     */
    private List<String> easyList = null;
    private TextView sendText;
    private LinearLayout llCommentGuide;
    private ImageView imageResult,imageClose;
    private TextView emojiOrKeyboard;
    private DIalogREditText inputEdit;

    /**
     * Kept as a field so destroyView can drop the reference.
     */
    private CommentTextWatcher commentTextWatcher;
    private QuickCommentAdapter quickCommentAdapter;
    private CommentEmojiView commentEmojiView;
    private RecyclerView quickComment;
    /**
     * Suffix of the draft key, so each video keeps its own draft; with the empty default, all
     * dialogs without an id share one draft.
     */
    private String videoId = "";
    /**
     * A non-empty buddyUserId blocks a second mention; it is cleared by removeRich, by emojiDelete
     * emptying the text, and after sending.
     */
    private String inputResult,imageUrl,buddyUserId,buddyUnick;
    private boolean switchEmojiOrKeyboard = false; // false:表示当前是 emoji > 键盘，true:表示当前是 键盘 > emoji
    /**
     * Prefix of the mention RichObject; it is also typed into the text before the friend picker
     * opens, and sendComment searches for it plus the nickname to find where the mention starts.
     */
    private final String key = "@"; // 创建 rich

    public CommentDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Fed by handleKeyboardHeightChange; on open, the emoji panel is reset 200 ms later, and on
     * close with the flag true, the user has switched to emoji, so the panel is shown.
     */
    private void onKeySoft(boolean open) {
        log( "当前键盘 --- > "+(open ? "弹起" : "收起"));
        if(open){
            commentEmojiView.postDelayed(() -> resetEmojiLayout(),200);
        }else{
            if(switchEmojiOrKeyboard){
                // 键盘 -- emoji
                showEmojiLayout(true);
            }
        }

    }

    @Override
    public void initView() {
        //去掉dialog默认头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.article_dialog_comment);
        Window dialogWindow = getWindow();
        // The window fills the screen and sits at the bottom, and the system dim is cleared in
        // favour of a translucent background color. Taps on that area reach cl_all_layout and
        // dismiss the dialog.
        dialogWindow.setWindowAnimations(com.torbenia.wwdz.article.R.style.Base_dialogWindowAnim);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawableResource(R.color.base_color_99000000);

        quickComment = findViewById(R.id.rv_quick_comment);
        inputEdit = findViewById(R.id.view_input_text);
        sendText = findViewById(R.id.tv_comment_input_send);
        TextView selectImage = findViewById(R.id.tv_comment_select_image);
        emojiOrKeyboard = findViewById(R.id.tv_comment_select_emoji);
        TextView selectFriend = findViewById(R.id.tv_comment_select_friend);

        commentEmojiView = findViewById(R.id.view_emoji);

        imageResult = findViewById(R.id.iv_select_image_result);
        imageClose = findViewById(R.id.iv_select_image_close);

        llCommentGuide = findViewById(R.id.ll_comment_guide);
        // This local TextView shadows the popText field, which is why the field is read below as
        // this.popText.
        TextView popText = findViewById(R.id.tv_comment_guide_text);
        TextView knowIt = findViewById(R.id.tv_comment_know);

        sendText.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        emojiOrKeyboard.setOnClickListener(this);
        imageClose.setOnClickListener(this);
        selectFriend.setOnClickListener(this);
        commentEmojiView.setOnCommentEmojiInterface(this);
        inputEdit.setOnREditInterface(this);
        knowIt.setOnClickListener(this);

        commentTextWatcher = new CommentTextWatcher();
        inputEdit.addTextChangedListener(commentTextWatcher);
        // The keyboard opens after a 300 ms post (see showKeySoft), not at once.
        showKeySoft(true);
        RelativeLayout listenLayout = findViewById(R.id.cl_all_layout);
        listenLayout.setOnClickListener(this);

        LinearLayout commentInput = findViewById(R.id.cl_comment_input);
        // The input bar moves when the keyboard resizes the window, so its bottom edge reveals the
        // keyboard state. Threshold 0 means any shift counts; for example, oldBottom 1800 and
        // bottom 1000 give 800 > 0, read as opened.
        commentInput.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            handleKeyboardHeightChange(0, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });

        quickCommentAdapter = new QuickCommentAdapter(getContext());
        quickComment.setAdapter(quickCommentAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        quickComment.setLayoutManager(layoutManager);

        // 引导气泡显示
        boolean isShow = WwdzSPUtils.get().getBoolean("comment_guide_key",false);
        // Hidden when the user has already pressed the acknowledge button, which saveGuide
        // persists, or when no guide text was supplied.
        if(isShow || TextUtils.isEmpty(this.popText)){
            ViewUtil.showHideView(llCommentGuide,false);
        }else{
            popText.setText(this.popText);
            ViewUtil.showHideView(llCommentGuide,true);
        }

        // 输入框默认文字内容
        inputEdit.setHint(placeholder);

        // 快捷短语数据设置
        setQuickCommentData(easyList);

        // 获取当前保存的草稿内容
        checkCurSaveEditContent();
    }

    // 处理键盘弹起高度
    private void handleKeyboardHeightChange(int previousKeyboardHeight, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero check skips the first layout pass, where oldBottom is 0. Equal bottoms match
        // neither branch, so nothing happens.
        if(oldBottom != 0 && bottom != 0 ){
            // 键盘弹起
            if(oldBottom - bottom > previousKeyboardHeight){
                onKeySoft(true);
                return;
            }
            // 键盘收起
            if(bottom - oldBottom > previousKeyboardHeight){
               onKeySoft(false);
               return;
            }
        }
    }

    // 检查是否存在草稿内容
    private void checkCurSaveEditContent(){
        // Uses the same key format that saveCurEditContent writes; a missing key yields "" and
        // nothing is restored.
        String curSaveContent = WwdzSPUtils.get().getString("comment_save_content_key"+videoId,"");
        if(!TextUtils.isEmpty(curSaveContent)){
            CommentSaveContentModel saveContentModel = WwdzGsonUtils.getBean(curSaveContent,CommentSaveContentModel.class);
            // A null result from parsing is skipped, leaving the dialog empty.
            if(saveContentModel!=null){
                // 获取草稿内容图片
                if (!TextUtils.isEmpty(saveContentModel.getCurEditImage())) {
                    setImageResult(saveContentModel.getCurEditImage());
                }

                if(saveContentModel.getCurRichObjects()!=null && saveContentModel.getCurRichObjects().size()>0){
                    inputEdit.setObjects(saveContentModel.getCurRichObjects());
                }
                if(!TextUtils.isEmpty(saveContentModel.getCurBuddyUserId())){
                    buddyUserId = saveContentModel.getCurBuddyUserId();
                }
                if(!TextUtils.isEmpty(saveContentModel.getCurBuddyUnick())){
                    buddyUnick = saveContentModel.getCurBuddyUnick();
                }
                // Text is applied last and the caret is moved to its end, so further typing
                // appends.
                if (!TextUtils.isEmpty(saveContentModel.getCurEditInputContent())) {
                    inputEdit.setText(saveContentModel.getCurEditInputContent());
                    Editable ev = inputEdit.getText();
                    inputEdit.setSelection(Objects.requireNonNull(ev).length());
                }
            }
        }
    }

    // 展示输入键盘
    private void showInputKeyboard() {
        KeyboardUtils.showSoftInput(inputEdit);
    }

    private void setQuickCommentData(List<String> list) {
        // Clearing first keeps repeated calls from stacking phrases; the click listener is
        // attached only when there is data.
        quickCommentAdapter.cleanData();
        boolean hasData = list != null && list.size() > 0;
        ViewUtil.showHideView(quickComment, hasData);
        if(hasData){
            quickCommentAdapter.addData(list);
            quickCommentAdapter.setOnItemClickListener(this::insertQuickComment);
        }
    }

    // 快键导入数据
    private void insertQuickComment(int position) {
        // The chosen phrase is inserted at the caret, like an emoji.
        String inputStr = quickCommentAdapter.getItem(position);
        log("选择的快捷短语："+inputStr);
        setInputText(inputStr);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comment_input_send) {
            sendComment();
        } else if (id == R.id.tv_comment_select_image) {
            selectImage();
        } else if (id == R.id.tv_comment_select_emoji) {
            switchEmojiOrKeyboard();
        } else if (id == R.id.cl_all_layout) {
            // Tapping the background dismisses, which also saves the draft.
            if (id != R.id.cl_comment_input) {
                dismiss();
            }
        } else if (id == R.id.iv_select_image_close) {
            setImageResult("");
        } else if (id == R.id.tv_comment_know) {
            saveGuide();
        } else if (id == R.id.tv_comment_select_friend) {
            // Only one mention is allowed per comment, tracked by buddyUserId alone.
            if(!TextUtils.isEmpty(buddyUserId)){
                // 如果已经选择好友则不可继续艾特好友
                ToastUtil.showToast("评论只能@一个好友哦");
                return;
            }
            // @键入
            setInputText(key);
            selectBuddy();
        }
    }


    @Override
    public void dismiss() {
        // The draft is written before the real dismiss, so it is saved on every close; after
        // sending, the fields are already cleared.
        saveCurEditContent();
        super.dismiss();
    }

    // 保存当前输入框内容
    private void saveCurEditContent() {
        // Each field is stored only when non-empty. The friend is stored only when both id and
        // nickname exist, and rich objects only together with a friend.
        inputResult = getInputResult();
        // 保存当前编辑内容
        CommentSaveContentModel saveContentModel = new CommentSaveContentModel();
        if(!TextUtils.isEmpty(inputResult)){
            saveContentModel.setCurEditInputContent(inputResult);
        }
        if(!TextUtils.isEmpty(imageUrl)){
            saveContentModel.setCurEditImage(imageUrl);
        }
        if(!TextUtils.isEmpty(buddyUserId) && !TextUtils.isEmpty(buddyUnick)){
            saveContentModel.setCurBuddyUserId(buddyUserId);
            saveContentModel.setCurBuddyUnick(buddyUnick);
            if(inputEdit!=null && inputEdit.getObjects()!=null && inputEdit.getObjects().size() > 0){
                saveContentModel.setCurRichObjects(inputEdit.getObjects());
            }
        }
        log("当前保存的信息："+saveContentModel.toString());
        WwdzSPUtils.get().putString("comment_save_content_key"+videoId,WwdzGsonUtils.toJson(saveContentModel));
    }

    // 保存引导展示
    private void saveGuide() {
        WwdzSPUtils.get().putBoolean("comment_guide_key",true);
        ViewUtil.showHideView(llCommentGuide,false);
    }

    // 展示好友选择弹窗
    private void selectBuddy() {
        // The keyboard is hidden while the picker is on top; both the close and select callbacks
        // reopen it.
        showKeySoft(false);
        SelectFriendDialog dialog = new SelectFriendDialog(PageStackManager.getInstance().getTopActivity());
        dialog.setClickCallBack(true);
        dialog.setOnCommentSelectFriendResultInterface(new SelectFriendDialog.OnCommentSelectFriendResultInterface() {
            @Override
            public void close() {
                showKeySoft(true);
            }

            @Override
            public void onCommentSelectFriend(SelectFriendModel selectFriendModel) {
                // Fields and the editor change only for a non-empty selection; either way the
                // keyboard is reopened.
                if(WwdzCommonUtils.isNotEmpty(selectFriendModel)){
                    buddyUserId = selectFriendModel.getUserId();
                    buddyUnick = selectFriendModel.getUnick();
                    log("选择的好友："+selectFriendModel.getUserId()+" / "+selectFriendModel.getUnick());
                    // 展示在编辑框上面
                    RichObject richObject = new RichObject(key, selectFriendModel.getUnick()+" ");
                    inputEdit.setObject(richObject);
                    inputEdit.setForegroundColor(Color.parseColor("#1078F1"));
                }
                showKeySoft(true);
            }
        });
        dialog.show();
    }

    // 调起图片选择器
    private void selectImage() {
        // The picker allows one image and uploads it; onSelect uses the first URL, and a cancel
        // only restores the keyboard.
        showKeySoft(false);
        MediaSelector.toImagePick()
                .maxCount(1)
                .needUpload(true)
                .needCompress(true)
                .enableCrop(false)
                .showCamera(true)
                .setQnUpload(true)
                .setLoadingDialog(true)
                .setGif(true)
                .toSelect(getContext(), new MediaSelector.SimpleMediaCallback(){

                    @Override
                    public void onCancel(String message) {
                        super.onCancel(message);
                        log("用户取消选择图片");
                        showKeySoft(true);
                    }

                    @Override
                    public void onSelect(List<String> urlList) {
                        super.onSelect(urlList);
                        log("选择的图片："+urlList);
                        showKeySoft(true);
                        if(urlList!=null && urlList.size()>0){
                            String url = urlList.get(0);
                            setImageResult(url);
                        }
                    }
                });

    }

    // 展示选择图片结果
    private void setImageResult(String url){
        // The URL is stored at once, while the preview updates 300 ms later. An empty URL, as sent
        // by the close button, hides the preview, and the send button is enabled when an image or
        // text remains.
        imageUrl = url;
        final boolean hasImage = !TextUtils.isEmpty(url);
        imageResult.postDelayed(() -> updateImageResult(hasImage,url),300);

        // 判断是否有内容输入
        sendBgStyle(!TextUtils.isEmpty(url) || !TextUtils.isEmpty(getInputResult()));
    }

    private void updateImageResult(boolean open,String url) {
        ViewUtil.showHideView(imageResult,open);
        ViewUtil.showHideView(imageClose,open);
        // The image is loaded only when the preview was just made visible.
        if(imageResult.getVisibility() == View.VISIBLE){
            ImageLoader.show(ImageLoader.Builder.withString(imageResult.getContext(), url)
                    .centerCrop(true).build(), imageResult);
        }
    }

    /**
     * 接收 emoji键盘点击事件
     **/
    @Override
    public void emojiResult(String emoji) {
        log("选择的表情："+emoji);
        setInputText(emoji);
    }

    // 设置输入框文本
    private void setInputText(String content){
        // Example: with length 5, a caret at 2 inserts at 2, while a caret at 5 or -1 falls back
        // to append.
        int index = inputEdit.getSelectionStart();
        Editable editable = inputEdit.getEditableText();
        if (index >= 0 && index < editable.length()) {
            editable.insert(index, content);
        } else {
            editable.append(content);
        }
    }

    /**
     * 接收 软键盘删除动作
     **/
    @Override
    public void emojiDelete() {
        // 直接模拟删除按键
        int selectStart = inputEdit.getSelectionStart();
        Editable et = inputEdit.getText();
        // Returns when the caret is at the start, so nothing before it can be deleted.
        if (selectStart <= 0) {
            return;
        }
        if (et != null) {
            // A DEL down/up pair is sent to the editor, so deletion follows its own key handling,
            // including removal of rich objects.
            int action = KeyEvent.ACTION_DOWN;
            int code = KeyEvent.KEYCODE_DEL;
            KeyEvent event = new KeyEvent(action, code);
            KeyEvent event2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            inputEdit.delete(KeyEvent.KEYCODE_DEL, event);
            inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            inputEdit.onKeyUp(KeyEvent.KEYCODE_DEL, event2);
            et = inputEdit.getText();
            // Emptied text frees the mention slot; only the id is cleared, since the id is what
            // gates a new mention.
            if (et != null && et.length() <= 0) {
                buddyUserId = "";
            }
        }
    }

    // 点击发送按钮
    private void sendComment(){
        inputResult = getInputResult();
        // Rejects only when there is neither text nor an image; an image-only comment still sends
        // "comments" as an empty string.
        if(CommonUtil.isEmpty(inputResult) && TextUtils.isEmpty(imageUrl)){
            WwdzToastUtils.toastLongMessage(getContext(), "输入不能为空");
            return;
        }

        log("发送的结果：\n【输入文本】"+inputResult+"\n【选择的图片】"+imageUrl+"\n【@的好友id】"+buddyUserId+"\n【@的好友昵称】"+buddyUnick);

        Map<String,Object> params = new HashMap<>();
        params.put("comments",inputResult);
        if(!TextUtils.isEmpty(imageUrl)){
            // 具体的图片格式等传递
            params.put("commentImage",imageUrl);
        }
        if(!TextUtils.isEmpty(buddyUserId)){
            // indexOf finds the first "@nickname" and returns -1 if the user edited it. For
            // example, "hi @Tom " gives start 3 and length 4, covering "@Tom".
            int atPosition = inputResult.indexOf(key+buddyUnick);
            log("@ 人的位置："+atPosition);
            Map<String,Object> config = new HashMap<>();
            config.put("id",buddyUserId);
            config.put("unick",buddyUnick);
            config.put("type",0);
            config.put("start",atPosition);
            // 这里要计算 + 1
            if(!TextUtils.isEmpty(buddyUnick)){
                config.put("length",buddyUnick.length() + 1);
            }

            // Both lists always hold a single entry, matching the one-mention rule.
            params.put("mentionUserIds", Collections.singletonList(buddyUserId));
            params.put("commentMentionPositionVOS",Collections.singletonList(config));
        }

        Map<String,String> resultParams = new HashMap<>();
        // The whole payload travels as one JSON string under "commentData".
        resultParams.put("commentData", WwdzGsonUtils.toJson(params));
        log("传给flutter的参数："+WwdzGsonUtils.toJson(params));
        FlutterShareHelper.postCommentResult(resultParams);

        // 清空并关闭弹窗
        inputEdit.setText("");
        inputResult = "";
        buddyUserId = "";
        buddyUnick = "";
        imageUrl = "";
        dismiss();
    }

    /**
     * true shows the emoji icon and label, and false the keyboard ones.
     */
    private void onEmojiOrKeyboardStyle(boolean isEmoji){
        Drawable drawable;
        String text;
        if(isEmoji){
            // 表情
            drawable = ContextCompat.getDrawable(getContext(),R.drawable.article_icon_emoji);
            text = "表情";
        }else{
            // 键盘
            drawable = ContextCompat.getDrawable(getContext(),R.drawable.article_icon_keyword);
            text = "键盘";
        }
        if(drawable!=null){
            // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws with whatever bounds the drawable already has.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Padding of 5.0F passed through SizeUtils.dp2px.
            emojiOrKeyboard.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
            emojiOrKeyboard.setCompoundDrawables(drawable,null,null,null);
        }
        emojiOrKeyboard.setText(text);
    }

    // emoji 和键盘相互切换
    private void switchEmojiOrKeyboard() {
        // The flag value before toggling picks the direction. false hides the keyboard, shows the
        // panel after 300 ms and labels the button keyboard; true does the reverse.
        onEmojiOrKeyboardStyle(switchEmojiOrKeyboard);
        showKeySoft(switchEmojiOrKeyboard);
        showEmojiLayout(!switchEmojiOrKeyboard);
        switchEmojiOrKeyboard = !switchEmojiOrKeyboard;
    }

    // 重置为表情键盘
    private void resetEmojiLayout(){
        // Runs 200 ms after the keyboard opens, so the panel and keyboard are not shown together
        // and the flag is back at the emoji-next state.
        showEmojiLayout(false);
        onEmojiOrKeyboardStyle(true);
        switchEmojiOrKeyboard = false;
    }

    // 展示emoji键盘显示
    private void showEmojiLayout(boolean open){
        if(open){
            // Showing waits 300 ms, the same delay showKeySoft uses before opening the keyboard;
            // hiding is immediate.
            commentEmojiView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtil.showHideView(commentEmojiView, true);
                }
            },300);
        }else{
            ViewUtil.showHideView(commentEmojiView, false);
        }
    }

    // 是否展示键盘键盘
    private void showKeySoft(boolean open) {
        log("键盘 --- > "+(open?"弹起":"收起"));
        if(open){
            // Showing is posted 300 ms later through the editor, and hiding happens at once.
            inputEdit.postDelayed(this::showInputKeyboard,300);
        }else{
            KeyboardUtils.hideSoftInput(inputEdit);
        }
    }

    private void sendBgStyle(boolean open){
        // A disabled button ignores clicks, and background and text color mirror the enabled
        // state.
        sendText.setEnabled(open);
        sendText.setBackgroundResource(open ? R.drawable.article_view_comment_send_bg : R.drawable.article_view_comment_send_un_bg);
        sendText.setTextColor(Color.parseColor(open ? "#80685E" : "#616161"));
    }

    // 获取输入的值
    private String getInputResult() {
        // Throws if the editor returns null text; otherwise returns the plain string without span
        // data.
        return Objects.requireNonNull(inputEdit.getText()).toString();
    }

    public void setEasyList(List<String> easyList) {
        this.easyList = easyList;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public void setVideoId(String videoId){
        // An empty id is ignored, keeping the previous or default value.
        if(!TextUtils.isEmpty(videoId)){
            this.videoId = videoId;
        }
    }

    /**
     * Discards every message, so the log calls have no effect.
     */
    private void log(String s) {}

    /**
     * 自定义监听
     */
    public class CommentTextWatcher implements TextWatcher {
        private CommentTextWatcher() {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including programmatic ones from draft restore, phrases,
            // emoji and clearing.
            int len = editable.length();
            // Text or a selected image enables the send button.
            sendBgStyle(len > 0 || !TextUtils.isEmpty(imageUrl));
        }
    }

    /**
     * rich 回调
     **/
    @Override
    public void removeRich() {
        // Only the id is reset; the nickname stays, but sendComment checks the id alone before
        // adding mention data.
        buddyUserId = ""; // 重置buddyUserId
    }

    @Override
    public void destroyView() {
        // Hides the keyboard and drops the watcher field.
        showKeySoft(false);
        commentTextWatcher = null;
    }

}
