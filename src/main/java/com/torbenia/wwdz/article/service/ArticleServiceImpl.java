/*
 * Route-registered implementation of ArticleService whose only work is opening the comment dialog
 * for a video; each call builds a fresh CommentDialog, configures it and shows it.
 */
package com.torbenia.wwdz.article.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.article.comment.CommentDialog;
import com.torbenia.wwdz.common.service.ArticleService;

import java.util.List;

/**
 * Registered under this path so callers can obtain the service through ARouter.
 */
@Route(path = "/article/serviceImpl")
public class ArticleServiceImpl implements ArticleService {
    @Override
    public void openCommentDialog(Context context, String videoId, String placeholder, String popText, List<String> easyList) {
        CommentDialog commentDialog = new CommentDialog(context);
        commentDialog.setVideoId(videoId);
        commentDialog.setPlaceholder(placeholder);
        commentDialog.setPopText(popText);
        commentDialog.setEasyList(easyList);
        commentDialog.show();
    }

    @Override
    public void init(Context context) {

    }
}
