/*
 * A toolbar of three icons, for image, emoji and a third "other" action, that forwards each click
 * to a single listener set through setOnCommentsCusSelectInterface. The emoji icon works as a
 * toggle: the view keeps an isEmoji flag and reports it on each click, then flips it. Clicks made
 * before a listener is set are ignored, but the emoji toggle still flips.
 */
package com.torbenia.wwdz.common.view.commentsinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.databinding.BaseViewCommentsCusSelectBinding;

public class CommentsCusSelectView extends ConstraintLayout {

    private BaseViewCommentsCusSelectBinding binding;
    /**
     * Starts true, so the first emoji click reports true, the second false, the third true, and so
     * on; nothing else resets it.
     */
    private boolean isEmoji = true;

    /**
     * Optional; each click handler checks it for null, so a missing listener only drops the event.
     */
    private OnCommentsCusSelectInterface onCommentsCusSelectInterface;

    public CommentsCusSelectView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = BaseViewCommentsCusSelectBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivSelectImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentsCusSelectInterface != null) {
                    onCommentsCusSelectInterface.selectImage();
                }
            }
        });
        binding.ivSelectEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches send the flag as it is before this click, so the listener sees
                // true on the first click and false on the second.
                if (isEmoji) {
                    if (onCommentsCusSelectInterface != null) {
                        onCommentsCusSelectInterface.selectEmoji(isEmoji);
                    }
                } else {
                    if (onCommentsCusSelectInterface != null) {
                        onCommentsCusSelectInterface.selectEmoji(isEmoji);
                    }
                }
                // Flipped after notifying, and even when no listener is set, so the next click
                // reports the opposite state.
                isEmoji = !isEmoji;
            }
        });

        binding.ivSelectAt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentsCusSelectInterface != null) {
                    onCommentsCusSelectInterface.selectOther();
                }
            }
        });
    }

    public void setOnCommentsCusSelectInterface(OnCommentsCusSelectInterface onCommentsCusSelectInterface) {
        this.onCommentsCusSelectInterface = onCommentsCusSelectInterface;
    }

    public CommentsCusSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentsCusSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Callbacks for the three toolbar icons; selectEmoji receives the toggle state sent at the
     * time of the click.
     */
    public interface OnCommentsCusSelectInterface {

        void selectImage();

        void selectEmoji(boolean isEmoji);

        void selectOther();
    }
}
