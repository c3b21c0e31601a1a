package com.torbenia.wwdz.search.service;

/**
 * 搜索接口
 */
public interface ISearchResultInterface {
    /**
     * 热门搜索或者历史搜索点击时间处理
     * @param keyword   关键字
     */
    void searchResult(String keyword);
}
