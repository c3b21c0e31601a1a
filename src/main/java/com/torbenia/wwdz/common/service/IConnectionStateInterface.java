package com.torbenia.wwdz.common.service;

/**
 * 通用网络前台监听透传，只做监听转发
 */
public interface IConnectionStateInterface {
    /**
     * 网络状态，连接中，连接好，等待连接，已断开
     * @param connectionState
     */
    void onNetWorkState(int connectionState);
}
