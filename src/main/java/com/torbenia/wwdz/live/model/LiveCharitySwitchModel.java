package com.torbenia.wwdz.live.model;

/**
 * 慈善垫付开关
 */
public class LiveCharitySwitchModel {
}
