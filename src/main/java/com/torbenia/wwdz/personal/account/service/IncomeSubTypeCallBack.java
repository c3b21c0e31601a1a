/*
 * Single-method callback through which an income subtype is passed as an int.
 */
package com.torbenia.wwdz.personal.account.service;

public interface IncomeSubTypeCallBack {
    /**
     * 返回收入子类型
     */
    void getSubType(int subType);
}
