/*
 * Shows one entry of a rolling list as a small row with a circular avatar and a title. Each
 * constructor leads into the three-argument one. That constructor inflates the bound layout into
 * this view, so binding is set before setData can run.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewUpRollChildBinding;
import com.torbenia.wwdz.article.model.HaveScrollTitleTopicCardVO;
import com.torbenia.wwdz.image.ImageLoader;

public class ArticleDiscussUpRollChildView extends ConstraintLayout {
    private ArticleViewUpRollChildBinding binding;

    public ArticleDiscussUpRollChildView(Context context) {
        this(context, null);
    }

    public ArticleDiscussUpRollChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleDiscussUpRollChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ArticleViewUpRollChildBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Loads the avatar URL as a circle and shows the loading-circle drawable both while loading
     * and on error, then writes the title. The argument must not be null because its getters are
     * called directly.
     */
    public void setData(HaveScrollTitleTopicCardVO.HorseRaceLampVOS horseRaceLampVOS) {
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), horseRaceLampVOS.getAvatar())
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .circle(true)
                .build(), binding.ivUpChildImage);
        binding.tvUpChildName.setText(horseRaceLampVOS.getTitle());
    }
}
