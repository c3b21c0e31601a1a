/*
 * Empty implementation of every MPlayerCallback method, so a subclass can override only the player
 * events it handles.
 */
package com.torbenia.wwdz.common.videoview;

public class MPlayerCallbackImpl implements MPlayerCallback {

    @Override
    public void onBegin(int totalDuration) {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onLoading(boolean isLoading) {

    }

    @Override
    public void onPrepared(int totalDuration) {

    }

    @Override
    public void onProgress(int playedDuration, int playableDuration, int totalDuration) {

    }

    @Override
    public void playFail() {

    }
}
