/*
 * Declares no fields or methods; ForumModel holds it as followCircleListVO.
 */
package com.torbenia.wwdz.article.model;

public class FollowCircleListVO {
}
