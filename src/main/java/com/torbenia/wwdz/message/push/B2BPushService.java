/*
 * Subclasses the SDK's PushService without changes, giving the app its own service class.
 */
package com.torbenia.wwdz.message.push;

import com.igexin.sdk.PushService;

public class B2BPushService extends PushService {

}
