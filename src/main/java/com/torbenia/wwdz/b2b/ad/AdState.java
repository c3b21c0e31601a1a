package com.torbenia.wwdz.b2b.ad;

/**
 * One ad run. The two timeout states are final in AdController.moveState.
 */
public enum AdState {
    NONE,
    // request banner api
    REQUEST_API,
    REQUEST_API_FAIL,
    REQUEST_API_TIMEOUT,
    // load ad resource
    LOAD_IMAGE_RESOURCE,
    LOAD_VIDEO_RESOURCE,
    LOAD_RESOURCE_FAIL,
    LOAD_RESOURCE_TIMEOUT,
    // show video/image resource
    SHOW_VIDEO_RESOURCE,
    SHOW_IMAGE_RESOURCE,
    // show success, go to next page
    SUCCESS,
}
