/*
 * Single method returning the url that a page reports as its address.
 */
package com.torbenia.tracker.interfaces;

/**
 * H5页面的url作为页面地址
 */
public interface IPageUrlDataTrack {

    String h5Url();
}
