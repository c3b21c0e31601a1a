/*
 * A custom layout that inflates its binding layout into itself when it is created, through
 * whichever of its three constructors is used, and then adds no behaviour of its own.
 */
package com.torbenia.wwdz.common.view.commentsinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.databinding.BaseViewCommentsCusSelectResultBinding;

public class CommentsCusSelectResultView extends ConstraintLayout {

    /**
     * Filled once by initView; it is attached to this view because inflate is given this view as
     * its parent with attachToParent set to true.
     */
    private BaseViewCommentsCusSelectResultBinding binding;

    public CommentsCusSelectResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = BaseViewCommentsCusSelectResultBinding.inflate(LayoutInflater.from(getContext()),this, true);
    }

    public CommentsCusSelectResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentsCusSelectResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
