/*
 * Scrolling post editor that keeps a title block and then an ordered column of text boxes and
 * image blocks inside one vertical LinearLayout, and converts that column to and from a simple
 * HTML string. The constructor adds the title view first and one initial text box second. Images
 * are inserted around the most recently focused text box, which insertImage splits at the cursor.
 * buildEditData yields one entry per child in child order, and both image deletion and
 * getRichTextResult index into it by child position. Deleting an image tries to rejoin the text
 * boxes on either side, and showEditorData rebuilds the column from HTML of the form
 * getRichTextResult writes.
 */
package com.torbenia.wwdz.common.view.richtext;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.qiniu.IQiNiuUploadInterfaceImpl;
import com.torbenia.wwdz.common.qiniu.QiNiuRequest;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.common.utils.UIUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 富文本编辑器
 */
@SuppressLint({"NewApi", "InflateParams"})
public class RichTextEditor extends ScrollView {
    // Vertical padding in raw pixels for text boxes made by addEditTextAtIndex; the initial box
    // uses 12dp instead.
    private static final int EDIT_PADDING = 12;
    private static final String TAG = "RichTextEditor";
    // Read as a plain integer, not a dimension, and passed unchanged as the height argument to the
    // image loader.
    private final int rtImageHeight;
    private final int rtTextSize;
    private final int rtTextLineSpace;
    private final int rtTextColor;
    private String contentHint;
    private String insertTextHint;

    private EditText titleEt;
    private TextView tvLength;
    private TextView tvTitleLength;

    private String keywords;
    // Tag counter shared by text boxes and image blocks, so each created child gets a distinct,
    // increasing tag starting at 1; an image's close button carries the same tag as its block.
    private int viewTagIndex = 1;

    //左右padding大点
    private final int editNormalPadding = UIUtil.dp2px(14);

    // Paths added by addImageViewAtIndex and removed on image deletion; ArrayList.remove drops
    // only the first match, so a path added twice is still listed once after one deletion.
    private final ArrayList<String> imagePaths;
    private final LayoutInflater inflater;
    private final LinearLayout allLayout;
    private LayoutTransition mTransition;
    private final View.OnClickListener btnListener;
    private final View.OnFocusChangeListener focusListener;

    // Anchor for insertImage and target of setContentHint; it starts as the initial box and also
    // moves to each box added by addEditTextAtIndex, not only on focus.
    private REditText lastFocusEdit; //最近被聚焦的EditText

    // Child index of the image block being removed, written by onImageCloseClick and read by
    // mergeEditText, which may run again from the transition listener after the animation ends.
    private int disappearingImageIndex = 0;
    private OnRtImageDeleteListener onRtImageDeleteListener;

    //进行图片加载的回调
    private IImageLoader imageLoader;
    private OnRtImageClickListener onRtImageClickListener;

    private UpdateBottomBtnStatus updateBottomBtnStatus;

    // Set by addViewToRichView; setFirstEtHeight only logs it.
    private UploadVideoView uploadVideoView;

    public void setUpdateBottomBtnStatus(UpdateBottomBtnStatus updateBottomBtnStatus) {
        this.updateBottomBtnStatus = updateBottomBtnStatus;
    }

    public void addTitleView() {
        // Called first from the constructor, so the title block is child 0, which
        // getRichTextResult skips; it is inflated with a null parent, which is why explicit layout
        // params are set.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_post_title, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        allLayout.addView(view);
        titleEt = view.findViewById(R.id.et_title);
        tvLength = view.findViewById(R.id.tv_length);
        tvTitleLength = view.findViewById(R.id.tv_title_length);
        titleEt.addTextChangedListener(new TitleTextWatcher());
    }

    /**
     * 设置第一个输入框最小高度
     *
     * @param minHeight 输入框最小高度（px）
     */
    public void setFirstEtHeight(int minHeight) {

        // Sets both the TextView and the View minimum height; the layout listener and posted
        // runnable below only log, and a new listener is added on every call.
        if (firstEdit != null) {
            firstEdit.setMinHeight(minHeight);
            firstEdit.setMinimumHeight(minHeight);
            firstEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.d("==TAG==", " addOnGlobalLayoutListener ");
                }
            });
            firstEdit.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("==TAG==", "哈哈哈 uploadVideoView:" + uploadVideoView);
                }
            });
        }
    }

    //第一个EditView
    public REditText firstEdit;

    public UploadVideoView addViewToRichView() {
        // Appends a hidden video block after whatever children exist at call time and keeps it in
        // uploadVideoView. Unless it is an EditText or RelativeLayout, buildEditData gives it an
        // entry with all fields null, for which getRichTextResult writes nothing.
        uploadVideoView = new UploadVideoView(getContext());
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        uploadVideoView.setLayoutParams(videoParams);
        uploadVideoView.setVisibility(GONE);
        allLayout.addView(uploadVideoView);
        return uploadVideoView;
    }

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are 500 for image height, 16 and 8 raw pixels for text size and extra line
        // space, and grey text; the two hints stay null if not set.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Base_RichTextEditor);
        rtImageHeight = ta.getInteger(R.styleable.Base_RichTextEditor_rt_editor_image_height, 500);
        rtTextSize = ta.getDimensionPixelSize(R.styleable.Base_RichTextEditor_rt_editor_text_size, 16);
        rtTextLineSpace = ta.getDimensionPixelSize(R.styleable.Base_RichTextEditor_rt_editor_text_line_space, 8);
        rtTextColor = ta.getColor(R.styleable.Base_RichTextEditor_rt_editor_text_color, Color.parseColor("#757575"));
        contentHint = ta.getString(R.styleable.Base_RichTextEditor_rt_editor_text_init_hint);
        insertTextHint = ta.getString(R.styleable.Base_RichTextEditor_rt_editor_insert_text_hint);
        ta.recycle();

        imagePaths = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        setupLayoutTransitions();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Adds 15 raw pixels above and below the column.
        allLayout.setPadding(0, 15, 0, 15);
        addView(allLayout, params);

        // Order matters: the title must be added before the first text box so that it is child 0,
        // and focusListener must be assigned before addFirstEdit because createEditText attaches
        // it.
        addTitleView();
        btnListener = v -> onChildClick(v);
        focusListener = (v, hasFocus) -> onEditFocusChange(v, hasFocus);
        addFirstEdit();
    }

    private void scrollToBottom() {
        fullScroll(View.FOCUS_DOWN);
    }

    private void postInsertImage(LocalMedia media) {
        insertImage(media);
    }

    private RelativeLayout createImageLayout() {
        // Inflated without a parent. The close view gets the block's tag, and both the close view
        // and the image share btnListener, which onChildClick tells apart by view type.
        RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(R.layout.base_view_edit_imageview, null);
        imageLayout.setTag(viewTagIndex++);
        View closeView = imageLayout.findViewById(R.id.image_close);
        closeView.setTag(imageLayout.getTag());
        closeView.setOnClickListener(btnListener);

        DataImageView editImageView = imageLayout.findViewById(R.id.edit_imageView);
        editImageView.setOnClickListener(btnListener);
        return imageLayout;
    }

    /**
     * 处理图片的点击和叉号点击
     *
     * @param view 点击的View
     */
    private void onChildClick(View view) {
        // The DataImageView test runs first, so the picture itself reports a click. Any other
        // ImageView, such as the close view, is treated as a delete of its parent block, which
        // must be a RelativeLayout or the cast throws.
        if (view instanceof DataImageView) { //处理图片点击
            DataImageView imageView = (DataImageView) view;
            if (onRtImageClickListener != null) {
                onRtImageClickListener.onRtImageClick(imageView, imageView.getAbsolutePath());
            }
        } else if (view instanceof ImageView) { //处理图片删除
            RelativeLayout parentView = (RelativeLayout) view.getParent();
            onImageCloseClick(parentView);
        }
    }

    //焦点变动
    private void onEditFocusChange(View view, boolean hasFocus) {
        // Only gaining focus updates lastFocusEdit. Losing focus leaves it on the last box, so
        // inserts still land there after focus moves to the title, which has no such listener.
        if (hasFocus) {
            lastFocusEdit = (REditText) view;
        }
    }

    public REditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /**
     * 关键词高亮显示
     *
     * @param target 需要高亮的关键字
     * @param text   需要显示的文字
     * @return spannable 处理完后的结果，记得不要toString()，否则没有效果
     */
    public static SpannableStringBuilder highlight(String text, String target) {
        // target is compiled as a regular expression, so characters like . or * act as patterns.
        // An invalid pattern is caught and reported, and the text is returned with no spans. For
        // text "abcab" and target "ab", spans cover 0 to 2 and 3 to 5.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        try {
            CharacterStyle span;
            int flags;
            Pattern p = Pattern.compile(target);
            Matcher m = p.matcher(text);
            while (m.find()) {
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
                //需要重复！，否则会出现上一个文本效果遗留，导致后面的没有效果
                span = new ForegroundColorSpan(Color.parseColor("#2F6EEB"));
                spannable.setSpan(span, m.start(), m.end(), flags);
            }
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
        return spannable;
    }

    private void log(String content) {
        // TAG is joined to content with no separator.
        LogUtils.e(TAG + content);
    }

    //合并两个添加了元素后的文本内容
    private void mergeEditText() {
        try {
            // Expects disappearingImageIndex to be the removed image's old index: after removal,
            // index-1 holds the box before it and index holds the child that followed it. At index
            // 0, getChildAt(-1) returns null and nothing merges.
            View view1 = allLayout.getChildAt(disappearingImageIndex - 1);
            View view2 = allLayout.getChildAt(disappearingImageIndex);

            if (view1 instanceof EditText && view1.getVisibility() == View.VISIBLE && view2 instanceof EditText) {
                LogUtils.e("LeiTest;合并EditText");
                EditText editText1 = (EditText) view1;
                EditText editText2 = (EditText) view2;
                String newStr1 = editText1.getText().toString();
                String newStr2 = editText2.getText().toString();
                // The second box's text goes on a new line, and if it is empty the first text is
                // kept alone. For "ab" and "cd" the result is "ab\ncd", with the cursor left at 2,
                // the join point.
                String mergeStr = newStr2.length() > 0 ? newStr1 + "\n" + newStr2 : newStr1;
                // The transition is switched off around the removal so that removing the second
                // box is not animated and raises no disappearing event of its own.
                allLayout.setLayoutTransition(null);
                allLayout.removeView(editText2);
                editText1.setText(mergeStr);
                editText1.requestFocus();
                editText1.setSelection(newStr1.length(), newStr1.length());
                allLayout.setLayoutTransition(mTransition);
            }
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * 处理软键盘BackSpace回退事件
     *
     * @param editTxt 光标所在的最后一个EditText的引用
     */
    private void onBackspacePress(EditText editTxt) {
        try {
            int startSelection = editTxt.getSelectionStart();
            // Only a backspace with the cursor at position 0 crosses into the previous child. An
            // image before it is deleted. A shown text box before it is joined with no separator: "ab" +
            // "cd" gives "abcd", with the cursor at 2.
            if (startSelection == 0) {
                int editIndex = allLayout.indexOfChild(editTxt);
                // For the first child, getChildAt(-1) returns null, so nothing happens.
                View preView = allLayout.getChildAt(editIndex - 1); //获得前一个View

                if (null != preView) {
                    // An image block before the cursor is removed through the same path as tapping
                    // its close button, including the merge.
                    if (preView instanceof RelativeLayout) { //是imageView,移除
                        onImageCloseClick(preView);
                    } else if (preView instanceof EditText && preView.getVisibility() == View.VISIBLE) { //是文本View --> 把光标放入EdittextView，把两个EditText合并
                        String currentText = editTxt.getText().toString();
                        EditText preEdit = (EditText) preView;
                        String previousText = preEdit.getText().toString();
                        // Only the removal runs without animation; the transition is restored
                        // before the text is joined.
                        allLayout.setLayoutTransition(null);
                        allLayout.removeView(editTxt); //当前的edittext
                        allLayout.setLayoutTransition(mTransition);
                        preEdit.setText(previousText + currentText);
                        preEdit.requestFocus();
                        preEdit.setSelection(previousText.length(), previousText.length());
                        // The cast assumes that every visible EditText child is an REditText, as
                        // createEditText makes them.
                        lastFocusEdit = (REditText) preView;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理图片叉掉的点击事件
     *
     * @param view 整个image对应的relativeLayout view
     */
    private void onImageCloseClick(final View view) {
        try {
            // Deletion is ignored while any layout animation is running, so a second tap during
            // the 300 ms animation does nothing.
            if (!mTransition.isRunning()) {//transition动画没有运行的时候才能删除
                disappearingImageIndex = allLayout.indexOfChild(view);
                // Relies on buildEditData having one entry per child in child order, so the child
                // index selects this block's entry.
                EditData imageData = buildEditData().get(disappearingImageIndex);
                String imagePath = imageData.imagePath;
                if (imagePath != null) {
                    if (onRtImageDeleteListener != null) {
                        onRtImageDeleteListener.onRtImageDelete(imagePath);
                    }
                    imagePaths.remove(imageData.imagePath);
                }
                // The block is removed with the transition active, so mergeEditText runs now and
                // may run again from the transition listener when the disappearing change ends.
                allLayout.removeView(view);
                mergeEditText();
            }
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    private void setupLayoutTransitions() {
        mTransition = new LayoutTransition();
        allLayout.setLayoutTransition(mTransition);
        mTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Merges only when the finished event is CHANGE_DISAPPEARING and no other part of
                // the transition is still running.
                if (!transition.isRunning() && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
                    mergeEditText(); //默认的transition动画结束后，再合并EditText
                }
            }
        });

        // Each animation lasts 300 ms, which is also the window during which image deletion is
        // refused.
        mTransition.setDuration(300);
    }

    private void uploadImage(String imagePath) {
        File file = new File(imagePath);
        // Builds an image upload request that fetches a token first and starts it with with().
        // Both callbacks only defer to the base implementation, so no progress or result reaches
        // the editor.
        new QiNiuRequest.Builder(file, file.getName())
                .setUploadType(QiNiuRequest.UploadType.UPLOAD_IMAGE)
                .setGetTokenUpload(true)
                .setQiNiuUploadInterface(new IQiNiuUploadInterfaceImpl() {
                    @Override
                    public void onQiNiuUploadPro(String key, double percent) {
                        super.onQiNiuUploadPro(key, percent);
                    }

                    @Override
                    public void onQiNiuUploadResult(String key, ResponseInfo info, JSONObject res) {
                        super.onQiNiuUploadResult(key, info, res);
                    }
                }).with();
    }

    // Enforces a title of 4 to 30 characters. Lengths 0 to 3 and over 30 report false to
    // updateBottomBtnStatus, and 4 to 30 report true. Length 2 shows the at-least-4 message.
    public class TitleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            if (length == 0) {
                tvLength.setVisibility(GONE);
                if (updateBottomBtnStatus != null) {
                    updateBottomBtnStatus.updateBottomBtnStatus(false);
                }
            } else if (length > 0 && length < 4) {
                tvLength.setVisibility(VISIBLE);
                tvLength.setText("标题至少需要4个字");
                if (updateBottomBtnStatus != null) {
                    updateBottomBtnStatus.updateBottomBtnStatus(false);
                }
            } else if (length >= 4 && length <= 30) {
                tvLength.setVisibility(GONE);
                if (updateBottomBtnStatus != null) {
                    updateBottomBtnStatus.updateBottomBtnStatus(true);
                }
            } else {
                // For length 33, less is 3 and the message reports 3 characters over.
                int less = length - 30;
                if (less > 0) {
                    tvLength.setVisibility(VISIBLE);
                    tvLength.setText(MessageFormat.format("已超出{0}个字", less));
                    if (updateBottomBtnStatus != null) {
                        updateBottomBtnStatus.updateBottomBtnStatus(false);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // The counter is updated on every change, even past the limit: 33 characters gives
            // "33/30".
            tvTitleLength.setText(MessageFormat.format("{0}/30", length));
        }
    }

    public void addFirstEdit() {
        // Fills the height with MATCH_PARENT, uses 12dp vertical padding and contentHint, and
        // becomes the first insertion anchor; it is kept in firstEdit so that showEditorData can
        // hide it.
        LinearLayout.LayoutParams firstEditParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        firstEdit = createEditText(contentHint, UIUtil.dp2px(12));
        allLayout.addView(firstEdit, firstEditParam);
        lastFocusEdit = firstEdit;
    }

    /**
     * 根据绝对路径添加view
     *
     * @param index     添加到的位置
     * @param imagePath 图片路径
     */
    public void addImageViewAtIndex(final int index, final String imagePath) {
        addImageViewAtIndex(index, imagePath, "");
    }

    /**
     * 根据绝对路径添加view
     *
     * @param index     添加到的位置
     * @param imagePath 图片路径
     */
    public void addImageViewAtIndex(final int index, final String imagePath, String netTag) {
        // Empty or null paths are ignored without touching the layout.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        try {
            // The path is recorded before the block is built. Loading is left to the installed
            // image loader, so with none set the block shows no picture.
            imagePaths.add(imagePath);
            RelativeLayout imageLayout = createImageLayout();
            DataImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
            imageView.setAbsolutePath(imagePath);
            loadImage(imagePath, imageView, rtImageHeight);
            // index is a child position, and getLastIndex appends. An index past the child count
            // throws, and the exception is caught and reported.
            allLayout.addView(imageLayout, index);
            TextUtils.isEmpty(netTag);
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * 生成文本输入框
     */
    public REditText createEditText(String hint, int paddingTop) {
        // Every text box comes from this layout, cast to REditText, with a tag from the same
        // counter as image blocks. Text size and line spacing are in raw pixels, and horizontal
        // padding is the 14dp editNormalPadding.
        REditText editText = (REditText) inflater.inflate(R.layout.base_view_rich_edittext, null);
        editText.setTag(viewTagIndex++);
        editText.setPadding(editNormalPadding, paddingTop, editNormalPadding, paddingTop);
        editText.setHint(hint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize);
        editText.setTextColor(rtTextColor);
        editText.setLineSpacing(rtTextLineSpace, 1.0f);
        editText.setOnFocusChangeListener(focusListener);
        return editText;
    }

    public EditText getTitleEt() {
        return titleEt;
    }

    public String getContentHint() {
        return contentHint;
    }

    public int getTitleLength() {
        if (titleEt != null) {
            return titleEt.getText().length();
        }
        return 0;
    }

    public String getTitle() {
        if (titleEt == null) return null;
        return titleEt.getText().toString().trim();
    }

    public void setCursorToTitleTail() {
        if (titleEt != null) {
            titleEt.setSelection(titleEt.getText().length());
        }
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
        // Changes the hint of the current anchor box only, not of every box.
        lastFocusEdit.setHint(contentHint);
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * 在特定位置插入EditText
     *
     * @param index   位置
     * @param editStr 要显示的文本
     */
    public void addEditTextAtIndex(final int index, CharSequence editStr) {
        try {
            REditText editText = createEditText(insertTextHint, EDIT_PADDING);
            // With keywords set, the text is highlighted as is and not HTML-decoded. Otherwise,
            // non-empty text is decoded, with newlines and paragraph joins first turned into <br/>
            // so that they come back as line breaks, and toString drops any spans. Empty text
            // leaves an empty box showing insertTextHint.
            if (!TextUtils.isEmpty(keywords)) {
                editText.setText(highlight(editStr.toString(), keywords));
            } else {
                if (!TextUtils.isEmpty(editStr)) {

                    log("插入的文字:" + editStr.toString());
                    String text = Html.fromHtml(editStr.toString().trim()
                            .replace("\n", "<br/>")
                            .replace("</p><p>", "<br/>")).toString().trim();
                    editText.setText(text);
                }
            }
            editText.setOnFocusChangeListener(focusListener);
            // Added without animation so that inserting is instant. The new box becomes the anchor
            // and takes focus, so consecutive inserts follow one another.
            allLayout.setLayoutTransition(null);
            allLayout.addView(editText, index);
            allLayout.setLayoutTransition(mTransition);
            lastFocusEdit = editText;
            editText.requestFocus();
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    public void setInsertTextHint(String insertTextHint) {
        this.insertTextHint = insertTextHint;
    }

    /**
     * 最后插入一条view
     */
    public int getLastIndex() {
        // Child count, used as the index for appending at the end.
        return allLayout.getChildCount();
    }

    public void clearAllLayout() {
        // Also removes the title block and the first box, while titleEt and firstEdit still refer
        // to the removed views.
        allLayout.removeAllViews();
    }

    /**
     * 获得整个编辑器的数据
     */
    public List<EditData> buildEditData() {
        // Produces exactly one entry per child, in order, so the list index equals the child
        // index. Text boxes give trimmed text. A RelativeLayout gives the title text if it holds
        // et_title and the image path if it holds edit_imageView. Any other child yields an entry
        // with all fields null. On an exception, the entries built so far are returned.
        List<EditData> dataList = new ArrayList<>();

        try {
            int num = allLayout.getChildCount();
            for (int index = 0; index < num; index++) {
                View itemView = allLayout.getChildAt(index);
                EditData itemData = new EditData();
                if (itemView instanceof EditText) {
                    EditText item = (EditText) itemView;
                    itemData.inputStr = item.getText().toString().trim();
                    itemData.etContent = item;
                } else if (itemView instanceof RelativeLayout) {
                    RelativeLayout item = (RelativeLayout) itemView;
                    EditText editText = item.findViewById(R.id.et_title);
                    if (editText != null) {
                        itemData.inputStr = editText.getText().toString().trim();
                        itemData.etContent = editText;
                    }

                    DataImageView imageView = item.findViewById(R.id.edit_imageView);
                    if (imageView != null) {
                        itemData.imagePath = imageView.getAbsolutePath();
                    }
                }
                dataList.add(itemData);
            }

        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
            Log.d("==TAG==>", "发生异常：" + e.getMessage());
        }
        return dataList;
    }

    // Skips entry 0, which is the title block when the constructor built the column. Non-empty
    // text becomes a paragraph, HTML-escaped and with newlines as <br/>. An image becomes a
    // paragraph holding an img tag with class content-img, the markers showEditorData looks for. A
    // box "a<b" then image "/x.jpg" gives <p>a&lt;b</p><p><img class="content-img"
    // src="/x.jpg"/></p>.
    public String getRichTextResult() {
        try {
            String result = "";
            StringBuilder builder = new StringBuilder();
            List<EditData> editList = buildEditData();
            if (WwdzCommonUtils.isNotEmpty(editList)) {
                for (int i = 0; i < editList.size(); i++) {
                    if (i == 0) {
                        continue;
                    }
                    EditData itemData = editList.get(i);
                    if (itemData != null) {
                        // inputStr is checked first, so an entry with text, even empty text,
                        // writes no image; empty text is skipped.
                        if (itemData.inputStr != null) {
                            if (!TextUtils.isEmpty(itemData.inputStr)) {
                                builder.append("<p>");
                                builder.append(TextUtils.htmlEncode(itemData.inputStr).replaceAll("\n", "<br/>"));
                                builder.append("</p>");
                            }
                        } else if (itemData.imagePath != null) {
                            builder.append("<p>");
                            builder.append("<img class=\"content-img\" src=\"");
                            builder.append(itemData.imagePath);
                            builder.append("\"/>");
                            builder.append("</p>");
                        }
                    }
                }
                LogUtils.e("RichTextEditor;结果：" + builder.toString());
                result = builder.toString();
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("==TAG==>", "发帖文本内容:" + e.getMessage());
        }
        return "";
    }

    public void setTitleHint(String title) {
        if (titleEt != null || !TextUtils.isEmpty(title)) {
            titleEt.setHint(title);
        }
    }

    public void setTitleContent(String title) {
        if (titleEt != null && title != null) {
            // The title is HTML-decoded, so entities such as &amp; show as characters.
            titleEt.setText(Html.fromHtml(title));
        }
    }

    public void setTitleEtAndContentHint(String titleHint, String contentHint) {
        if (!TextUtils.isEmpty(titleHint)) {
            setTitleHint(titleHint);
        }
        if (!TextUtils.isEmpty(contentHint)) {
            setContentHint(contentHint);
        }
    }

    public void setTitleLengthTip(String tip) {
        if (!TextUtils.isEmpty(tip) || tvTitleLength != null) {
            tvTitleLength.setText(tip);
        }
    }

    public void setTitleOutLengthTip(String tip) {
        if (!TextUtils.isEmpty(tip) || tvLength != null) {
            tvLength.setText(tip);
        }
    }

    /**
     * 加载图片统一由业务方负责
     */
    public void loadImage(String imagePath, ImageView imageView, int height) {
        // Image loading is delegated; with no loader set, nothing is loaded.
        if (imageLoader != null) {
            imageLoader.loadImage(imagePath, imageView, height);
        }
    }


    public void insertImage(LocalMedia media) {
        if (media == null) {
            return;
        }
        String imagePath = media.getPath();
        String netTag = media.getRealPath();
        try {
            // Splits the anchor box at its cursor, and a whitespace-only side counts as empty
            // because both halves are trimmed. Each addEditTextAtIndex call moves the anchor to
            // the box it creates, so afterwards the anchor is a new empty box after the image.
            String lastEditStr = lastFocusEdit.getText().toString();
            int cursorIndex = lastFocusEdit.getSelectionStart();
            String textBeforeCursor = lastEditStr.substring(0, cursorIndex).trim();
            String textAfterCursor = lastEditStr.substring(cursorIndex).trim();

            int lastEditIndex = allLayout.indexOfChild(lastFocusEdit);

            // Empty anchor at child k: a box is added at k+1, and the image then added at k+1
            // pushes it to k+2, giving anchor, image, empty box.
            if (lastEditStr.length() == 0) {
                // 如果当前EditText没有内容，直接插入在其后面
                addEditTextAtIndex(lastEditIndex + 1, "");
                addImageViewAtIndex(lastEditIndex + 1, imagePath, netTag);
            } else if (textBeforeCursor.length() == 0) {
                // 光标在第一个位置
                addImageViewAtIndex(lastEditIndex, imagePath, netTag);
                // Cursor at start: the image takes slot k and pushes the anchor to k+1, then the
                // empty box goes to k+1, giving image, empty box, and the original box with its
                // text intact.
                addEditTextAtIndex(lastEditIndex + 1, "");
            } else if (textAfterCursor.length() == 0) {
                // 光标在最后一个位置
                addEditTextAtIndex(lastEditIndex + 1, "");
                // Cursor at end: the same order as the empty case, giving anchor, image, empty
                // box.
                addImageViewAtIndex(lastEditIndex + 1, imagePath, netTag);
            } else {
                // 光标在中间位置
                // 把光标前面的构造一个EditText
                // 把光标后面的构造一个EditText
                // 在两个EditText中间插入一个EditText
                lastFocusEdit.setText(textBeforeCursor);
                // Middle: for "hello world" with the cursor at 5, the anchor keeps "hello", and
                // the inserts at k+1 in reverse order give "hello", image, empty box, "world".
                addEditTextAtIndex(lastEditIndex + 1, textAfterCursor);
                addEditTextAtIndex(lastEditIndex + 1, "");
                addImageViewAtIndex(lastEditIndex + 1, imagePath, netTag);
            }
            // Scrolls to the bottom after a fixed 1000 ms, wherever the image went, and opens the
            // keyboard on the new anchor box.
            postDelayed(() -> scrollToBottom(), 1000);
            KeyboardUtils.showSoftInput(lastFocusEdit);
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * 图片选择完成后进行的操作
     */
    public void insertImagesSync(final List<LocalMedia> medias, List<String> netTags) {
        // Each image is posted separately to the main handler and inserted in list order. Each
        // insert moves the anchor past the new image, so the images end up in selection order,
        // each followed by an empty box.
        if (medias == null || medias.size() <= 0) {
            return;
        }
        List<String> tempPaths = new ArrayList<>();
        for (LocalMedia media : medias) {
            String imagePath = media.getPath();
            tempPaths.add(imagePath);
            //切到主线程插入
            AppUtil.get().getMainHandler().post(() -> {
                // When this is called on the main thread, the posted tasks run after it returns,
                // so the hint set below already applies to the boxes they create.
                postInsertImage(media);
            });
        }
        //选择图片后，显示定制hint
        setInsertTextHint(AppUtil.get().getApplication().getString(R.string.base_publish_image_hint));
        LogUtils.e("RichTextEditor选择完的图片数组：" + medias);
        // netTags receives the local paths from getPath, and it is filled at once rather than by
        // the posted inserts.
        if (netTags != null) {
            netTags.addAll(tempPaths);
        }
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener deleteListener) {
        onRtImageDeleteListener = deleteListener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener clickListener) {
        onRtImageClickListener = clickListener;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * 草稿箱显示编辑页
     *
     * @param title      标题
     * @param content    内容
     * @param netTagList 网络地址集合
     */
    public void showEditorData(String title, String content, List<String> netTagList) {
        // content is split into pieces by HtmlUtils. A piece containing "<img", "src=" and
        // "content-img", the markers getRichTextResult writes, becomes an image appended at the
        // end, and its src is added to netTagList, which must be non-null if any image piece
        // exists. Every other piece becomes a text box appended at the end and hides the empty
        // initial box.
        try {
            //设置标题
            setTitleContent(title);
            //光标放置在标题末尾
            setCursorToTitleTail();
            List<String> list = HtmlUtils.cutStringByImgTag(content);
            Log.d("==TAG", "size:" + list.size() + " 截取的文案:" + list.toString());
            LogUtils.e("RichTextEditor size :" + list.size() + " ;截取的文案：" + list);
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                //添加图片
                if (item.contains("<img")
                        && item.contains("src=")
                        && item.contains("content-img")) {
                    String imgSrc = HtmlUtils.getImgSrc(item);
                    netTagList.add(imgSrc);
                    addImageViewAtIndex(getLastIndex(), imgSrc);
                } else {//添加文案
                    //隐藏第一个空只包含提示的editText
                    firstEdit.setVisibility(View.GONE);
                    String contentHint;
                    // Piece 0 keeps the content hint; later text pieces use the image hint.
                    if (i == 0) {
                        contentHint = getContentHint();
                    } else {
                        contentHint = AppUtil.get().getApplication().getString(R.string.base_publish_image_hint);
                    }
                    setInsertTextHint(contentHint);
                    Log.d("==TAG", "i：" + i + "  hint:" + contentHint + "  getLastIndex():" + getLastIndex());
                    addEditTextAtIndex(getLastIndex(), item);
                }
            }
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    // A no-op watcher whose callbacks are all empty.
    public static class RichTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    // Receives false for title lengths 0 to 3 and over 30, and true for 4 to 30, on each title
    // change.
    public interface UpdateBottomBtnStatus {
        void updateBottomBtnStatus(boolean show);
    }

    // buildEditData makes one per child. Text boxes set etContent and inputStr, image blocks set
    // imagePath, and a block holding et_title sets etContent and inputStr.
    public static class EditData {
        public EditText etContent;
        public String inputStr;
        public String imagePath;
        public Bitmap bitmap;

        public EditText getEtContent() {
            return etContent;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getInputStr() {
            return inputStr;
        }

        public void setEtContent(EditText etContent) {
            this.etContent = etContent;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setInputStr(String inputStr) {
            this.inputStr = inputStr;
        }
    }

    // Fired with the DataImageView and the path it was given by addImageViewAtIndex.
    public interface OnRtImageClickListener {
        /**
         * callback when the image was clicked
         *
         * @param imageView    the clicked imageView
         * @param imgAbsolutePath the clicked image's absolute path.
         */
        void onRtImageClick(View imageView, String imgAbsolutePath);
    }

    // Fired before the block is removed, and only when its path is non-null.
    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

}
