// Stands in for the Getui push SDK's IUserLoggerInterface (see PushManager).
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
