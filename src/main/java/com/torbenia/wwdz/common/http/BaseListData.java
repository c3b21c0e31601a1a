package com.torbenia.wwdz.common.http;

import java.util.List;

/**
 * One page of a list answer: the items, the total count, the cursor of the next page and whether
 * this page is the last.
 */
public class BaseListData<T> {

    private List<T> dataList;
    private int total;
    private String next;
    private boolean end;
    private String frontEndPageIndex;

    public List<T> getDataList() {
        return dataList;
    }

    public int getTotal() {
        return total;
    }

    public String getNext() {
        return next;
    }

    public boolean isEnd() {
        return end;
    }

    public String getFrontEndPageIndex() {
        return frontEndPageIndex;
    }
}
