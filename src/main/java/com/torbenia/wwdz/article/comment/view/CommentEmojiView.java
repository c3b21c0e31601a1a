/*
 * Builds a panel with a seven-column emoji grid and a delete button, and forwards taps to one
 * listener. Every constructor calls initView, which turns each code point in emojiArr into a text
 * cell and appends one blank cell. It then loads them all into a CommentEmojiAdapter. A cell tap
 * sends that cell's text to emojiResult and the delete button calls emojiDelete; both do nothing
 * until a listener is set.
 */
package com.torbenia.wwdz.article.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torbenia.wwdz.article.comment.adapter.CommentEmojiAdapter;
import com.torbenia.wwdz.article.comment.model.CommentEmojiModel;
import com.torbenia.wwdz.article.databinding.ArticleViewEmojiBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论emoji表情界面
 */
public class CommentEmojiView extends ConstraintLayout {

    /**
     * Null until setOnCommentEmojiInterface runs; each tap reads it afresh, so it can be replaced
     * or cleared at any time.
     */
    private OnCommentEmojiInterface onCommentEmojiInterface;

    /**
     * Read once by initView during construction, in array order, one grid cell per entry;
     * assigning a new array later leaves the built grid unchanged.
     */
    public int[] emojiArr =  new int[] {0x1F600,0x1F603,0x1F604,0x1F601,0x1F606,0x1F605,0x1F923,0x1F602,0x1F642,0x1F643,0x1F609,0x1F60A,0x1F607,0x1F970,0x1F60D,0x1F929,0x1F618,0x1F617,0x263A,0x1F61A,0x1F619,0x1F60B,0x1F61B,0x1F61C,0x1F92A,0x1F61D,0x1F911,0x1F917,0x1F92D,0x1F92B,0x1F914,0x1F910,0x1F928,0x1F610,0x1F611,0x1F636,0x1F60F,0x1F612,0x1F644,0x1F62C,0x1F925,0x1F60C,0x1F614,0x1F62A,0x1F924,0x1F634,0x1F637,0x1F912,0x1F915,0x1F922,0x1F92E,0x1F927,0x1F975,0x1F976,0x1F974,0x1F635,0x1F4AB,0x1F92F,0x1F920,0x1F973,0x1F60E,0x1F913,0x1F9D0,0x1F615,0x1F61F,0x1F641,0x1F62E,0x1F62F,0x1F632,0x1F633,0x1F97A,0x1F626,0x1F627,0x1F628,0x1F630,0x1F625,0x1F622,0x1F62D,0x1F631,0x1F616,0x1F623,0x1F61E,0x1F613,0x1F629,0x1F62B,0x1F971,0x1F624,0x1F621,0x1F620,0x1F92C,0x1F608,0x1F47F,0x1F480,0x2620,0x1F4A9,0x1F921,0x1F479,0x1F47A,0x1F47B,0x1F47D,0x1F47E,0x1F916,0x1F63A,0x1F638,0x1F639,0x1F63B,0x1F63C,0x1F63D,0x1F640,0x1F63F,0x1F63E,0x1F648,0x1F649,0x1F64A,0x1F48B,0x1F48C,0x1F498,0x1F49D,0x1F496,0x1F497,0x1F493,0x1F49E,0x1F495,0x1F49F,0x2763,0x1F494,0x2764,0x1F9E1,0x1F49B,0x1F49A,0x1F499,0x1F49C,0x1F90E,0x1F5A4,0x1F90D,0x1F4AF,0x1F4A2,0x1F4A5,0x1F4A6,0x1F4A8,0x1F573,0x1F4A3,0x1F4AC,0x1F5EF,0x1F4AD,0x1F4A4,0x1F64F};

    public CommentEmojiView(@NonNull Context context) {
        super(context);
        this.initView();
    }

    public CommentEmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public CommentEmojiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    /**
     * position indexes the adapter's data, which is the emojiArr cells followed by the blank one,
     * whose emoji is the empty string.
     */
    private void onEmojiItemClick(CommentEmojiAdapter commentEmojiAdapter, int position) {
        if (onCommentEmojiInterface != null) {
            onCommentEmojiInterface.emojiResult(commentEmojiAdapter.getItem(position).getEmoji());
        }
    }

    private void onDeleteClick(View v) {
        if (onCommentEmojiInterface != null) {
            onCommentEmojiInterface.emojiDelete();
        }
    }

    private String getEmojiStringByUnicode(int emojiUnicode){
        // Character.toChars yields one char for a code point up to 0xFFFF and a surrogate pair
        // above it, so 0x263A becomes a one-char string and 0x1F600 a two-char string; an invalid
        // code point throws IllegalArgumentException.
        return new String(Character.toChars(emojiUnicode));
    }

    private void initView() {
        ArticleViewEmojiBinding emojiBinding = ArticleViewEmojiBinding.inflate(LayoutInflater.from(getContext()), this, true);
        CommentEmojiAdapter commentEmojiAdapter = new CommentEmojiAdapter(getContext());
        // The grid manager is set before the adapter so the adapter's onAttachedToRecyclerView
        // finds it and gives the blank cell a full row.
        emojiBinding.viewEmoji.setLayoutManager(new GridLayoutManager(getContext(), 7));
        emojiBinding.viewEmoji.setAdapter(commentEmojiAdapter);
        List<CommentEmojiModel> emojiModels = new ArrayList<>();
        for (Integer integer : emojiArr) {
            // Every entry here is EMOJI_TEXT; the blank cell added next is the only EMOJI_EMPTY
            // one.
            emojiModels.add(new CommentEmojiModel(getEmojiStringByUnicode(integer), CommentEmojiModel.EMOJI_TEXT));
        }
        //空一个item
        emojiModels.add(new CommentEmojiModel("", CommentEmojiModel.EMOJI_EMPTY));
        //更新数据
        commentEmojiAdapter.cleanData();
        commentEmojiAdapter.addData(emojiModels);
        // The lambda captures this adapter so the handler can look up the tapped model by
        // position.
        commentEmojiAdapter.setOnItemClickListener(position -> onEmojiItemClick(commentEmojiAdapter, position));
        emojiBinding.ivEmojiDelete.setOnClickListener(this::onDeleteClick);
    }

    public void setOnCommentEmojiInterface(OnCommentEmojiInterface onCommentEmojiInterface) {
        this.onCommentEmojiInterface = onCommentEmojiInterface;
    }

    public interface OnCommentEmojiInterface {

        /**
         * 删除
         */
        void emojiDelete();

        /**
         * 选中emoji
         * @param emojiStr
         */
        void emojiResult(String emojiStr);
    }
}
