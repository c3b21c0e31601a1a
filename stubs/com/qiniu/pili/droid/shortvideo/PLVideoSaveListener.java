// Stand-in for the Qiniu short-video SDK's PLVideoSaveListener (not served by any registry):
// only the callbacks the app implements.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {

    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percent);
}
