package com.torbenia.wwdz.wwdznet.view;

/**
 * How WwdzObserver shows a request: toasts for errors (TOAST), also for success (TOAST_ALL),
 * or a loading dialog with (DIALOG) or without (DIALOG_NOT_TOAST) error toasts.
 */
public enum NetNotifyStyle {
    TOAST,
    TOAST_ALL,
    DIALOG,
    DIALOG_NOT_TOAST
}
