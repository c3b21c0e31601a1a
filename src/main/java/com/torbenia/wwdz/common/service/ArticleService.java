/*
 * Article-module provider, reachable through routing, whose single method opens a comment dialog
 * for an article given its id, title, content and media URLs.
 */
package com.torbenia.wwdz.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface ArticleService extends IProvider {

    /**
     * 打开评论弹层
     *
     * @param articleId 文章id
     */
    void openCommentDialog(Context context, String articleId, String title, String content, List<String> mediaUrl);

}
