/*
 * No-op QNPlayerCallback that subclasses can override selectively. Its onPlayFail returns false,
 * while the manager itself returns true when no listener exists.
 */
package com.torbenia.wwdz.common.qiniu.video;

public class QNPlayerCallbackImpl implements QNPlayerCallback{
    @Override
    public void firstFrame() {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public boolean onPlayFail(int errorCode) {
        return false;
    }

    @Override
    public void onProgress() {

    }

    @Override
    public void onStopPlay() {

    }
}
