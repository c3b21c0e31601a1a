// Stands in for the Getui push SDK's GTNotificationMessage (see com.igexin.sdk.PushManager): an SDK notification.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
