/*
 * Carries the fallback shown when a search finds no result: a title, a subtitle and, for the
 * recommended-follow case, a list of users. The title and subtitle getters never return null;
 * getUsers may.
 */
package com.torbenia.wwdz.search.model;

import android.text.TextUtils;

import java.util.List;

/**
 * @describe搜索无结果
 */
public class SearchEmptyResultModel {

    // 当无购买记录时，显示的描述
    private String subTitle;
    // 当无购买记录时，显示的标题
    private String title;
    // 当title=推荐关注时，展示推荐的用户列表信息
    private List<SearchUserResultModel> users; // 推荐的用户列表


    public String getSubTitle() {
        return TextUtils.isEmpty(subTitle) ? "" : subTitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public List<SearchUserResultModel> getUsers() {
        return users;
    }
}
