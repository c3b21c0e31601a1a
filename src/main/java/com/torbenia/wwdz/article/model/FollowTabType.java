/*
 * Follow tabs mapped to integer codes 1 to 4, read through the type field or getType.
 */
package com.torbenia.wwdz.article.model;

public enum FollowTabType {
    TYPE_ALL(1),  // 全部
    TYPE_AUCTION(2),  // 拍卖
    TYPE_POST(3),  // 帖子
    TYPE_BARGAINING(4),// 还价
    ;
    public int type;

    FollowTabType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
