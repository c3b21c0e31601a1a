/*
 * Shows the first comment of a post: the author name, the text, a like count, an optional label
 * icon and an optional image. setData stores the detail URL and reads only index 0 of the list.
 * When the list or that first entry is empty, it leaves the views untouched.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.databinding.ArticleViewCommentsBinding;
import com.torbenia.wwdz.article.model.ContentCommentVO;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class PostCommentsView extends ConstraintLayout {

    private ArticleViewCommentsBinding binding;
    private AccountService accountService;
    private String detailUrl;

    public PostCommentsView(Context context) {
        this(context, null);
    }

    public PostCommentsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCommentsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ArticleViewCommentsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        accountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
        initClick();
    }

    private void initClick() {

    }

    public void setData(String detailUrl, List<ContentCommentVO> commentsList) {
        this.detailUrl = detailUrl;
        if (WwdzCommonUtils.isNotEmpty(commentsList) && WwdzCommonUtils.isNotEmpty(commentsList.get(0))) {
            ContentCommentVO voteCommentsVO = commentsList.get(0);
            String likeNum = "";
            // The like count is shown only when it parses to a positive integer. For example, "5"
            // gives "5 赞", while "0" or an empty value leaves the text blank.
            if (!TextUtils.isEmpty(voteCommentsVO.getLikeNum()) && WwdzCommonUtils.stringToInt(voteCommentsVO.getLikeNum()) > 0) {
                likeNum = voteCommentsVO.getLikeNum() + " 赞";
            }
            binding.tvNum.setText(likeNum);

            // Only the first label's icon is used. With no labels, or a null first label, the tag
            // view is hidden.
            if (voteCommentsVO.getLabels() != null && !voteCommentsVO.getLabels().isEmpty() && voteCommentsVO.getLabels().get(0) != null) {
                String tagUrl = voteCommentsVO.getLabels().get(0).getIcon();
                // Passes the icon URL to the tag view with an empty second argument and a size
                // value of 20.
                binding.ivTag.setCertificationIcon(tagUrl, "", 20);
            } else {
                binding.ivTag.setVisibility(GONE);
            }

            binding.tvBrightCommentText.setText(voteCommentsVO.getComments());
            // The name is followed by " :" so that it reads as a prefix to the comment text.
            binding.tvUserName.setText(voteCommentsVO.getUserName() + " :");

           // The image view is shown only when the comment has an image URL, loaded with 4dp
           // rounded corners and center crop. Otherwise it is hidden.
           if(!TextUtils.isEmpty(voteCommentsVO.getCommentImage())) {
               ImageLoader.show(ImageLoader.Builder.withString(getContext(), voteCommentsVO.getCommentImage()).roundedCorners(SizeUtils.dp2px(4.0F)).centerCrop(true).build(), binding.ivBrightCommentImage);
               binding.ivBrightCommentImage.setVisibility(VISIBLE);
           } else {
               binding.ivBrightCommentImage.setVisibility(GONE);
           }
        }
    }
}
