package com.torbenia.wwdz.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Hybrid相关接口.
 */
public interface HybridService extends IProvider {
    /**
     * h5调用微信分享
      */
    void toWxShare(String url);
}
