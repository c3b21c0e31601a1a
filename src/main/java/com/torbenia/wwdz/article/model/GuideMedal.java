package com.torbenia.wwdz.article.model;

/**
 * 新手引导的勋章数据. NoviceGuideVO only carries it; no field of it is read.
 */
public class GuideMedal {
}
