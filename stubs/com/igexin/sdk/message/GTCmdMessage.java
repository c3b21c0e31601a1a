// Stands in for the Getui push SDK's GTCmdMessage (see com.igexin.sdk.PushManager): a command's result.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
