/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.torbenia.wwdz.article.model;

public class TagTopicList {
}
