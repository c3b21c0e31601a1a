/*
 * Builds and posts system notifications for push messages and IM messages. notifyMsg takes the
 * next id from a static counter, stores it on the instance and calls createNotification, which
 * reads a serialized PushMsgBean from the intent. If that bean carries an image URL, two bitmap
 * requests run and the notification is built only after both callbacks have arrived; otherwise it
 * is built at once. The built Notification is passed through OnNotificationListener to
 * showNotification, which posts it under the stored id. notifyMsgIM posts under one fixed id on a
 * silent channel and then plays a sound itself. getInstance returns a fresh object, so manager,
 * bitmapArray and notifyId belong to a single notify call.
 */
package com.torbenia.wwdz.message.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.torbenia.wwdz.common.utils.GlideImageUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.push.model.PushMsgBean;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.OSUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotifyUtil {

    /**
     * Static counter shared by all instances and incremented before use, so the first push
     * notification gets 10001.
     */
    private static int id = 10000;
    /**
     * Fixed id for IM notifications, so each one replaces the previous one, and with
     * FLAG_UPDATE_CURRENT its PendingIntent's extras are replaced too.
     */
    private static final int id_im = 8888;
    /**
     * Filled lazily by cancelMsg, notifyMsg and notifyMsgIM; the create and show methods assume
     * one of those has set it.
     */
    private NotificationManager manager = null;
    /**
     * Slot 0 holds the small image (used as large icon), slot 1 the big picture; null means
     * neither load has finished yet.
     */
    private Bitmap[] bitmapArray;
    /**
     * The id taken by notifyMsg for this instance's notification.
     */
    private int notifyId;

    /**
     * Joins the two bitmap callbacks: whichever arrives first creates the array and only stores
     * its bitmap, and the second stores and builds. Example: the big image arrives first and goes
     * to slot 1, then the small one fills slot 0, finds the array present and builds.
     */
    private void onSmallBitmapLoaded(Context context, Intent intent, String title, String message, OnNotificationListener onNotificationListener, Bitmap bitmap) {
        if (bitmapArray == null) {
            bitmapArray = new Bitmap[2];
            bitmapArray[0] = bitmap;
        } else {
            bitmapArray[0] = bitmap;
            createNotificationBitmap(context, intent, title, message, onNotificationListener);
        }
    }

    /**
     * Mirror of onSmallBitmapLoaded for slot 1; either bitmap may be null.
     */
    private void onBigBitmapLoaded(Context context, Intent intent, String title, String message, OnNotificationListener onNotificationListener, Bitmap bitmap) {
        if (bitmapArray == null) {
            bitmapArray = new Bitmap[2];
            bitmapArray[1] = bitmap;
        } else {
            bitmapArray[1] = bitmap;
            createNotificationBitmap(context, intent, title, message, onNotificationListener);
        }
    }

    private void createIMNotification(Context context, Intent intent, String title, String message, OnNotificationListener onNotificationListener) {
        // Request code id_im matches the notification id, so every IM tap intent reuses one
        // PendingIntent slot.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id_im, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;

        // From API 26 a channel is required; calling createNotificationChannel again with the same
        // id keeps the existing channel's settings apart from name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "push_channel_im";
            String channelName = "IM私信";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // Lights, vibration and sound are off on this channel because notifyMsgIM plays its
            // own sound after posting.
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.push_ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setGroup(channelName)
                    .setGroupSummary(false)
                    .setAutoCancel(true);

            notification = builder.build();

        } else {

            // Before API 26 there is no channel, so muting is done on the notification itself with
            // a zero vibration pattern and a null sound.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.push_ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setGroup("IM私信")
                    .setGroupSummary(false)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{0})
                    .setSound(null);

            notification = builder.build();

        }
        // Here the listener is showIMNotification, which posts the result.
        if (onNotificationListener != null) {
            onNotificationListener.onNotification(notification);
        }
    }

    private void createNotification(Context context, Intent intent, String title, String message, OnNotificationListener onNotificationListener) {
        // 获取是否有图片
        PushMsgBean.OtherDataBean otherDataBean = null;
        // The payload is expected under the bundle key "pushMsgBundle" and the serializable key
        // "pushMsgObj"; a missing bundle or bean leads to the no-image path.
        Bundle bundle = intent.getBundleExtra("pushMsgBundle");
        if (bundle != null) {
            PushMsgBean pushMsgBean = (PushMsgBean) bundle.getSerializable("pushMsgObj");
            if (pushMsgBean != null) {
                otherDataBean = pushMsgBean.getOtherData();
                String smallImageUrl = otherDataBean.getSmallImageUrl();
                String bigImageUrl = otherDataBean.getBigImageUrl();
                if (TextUtils.isEmpty(smallImageUrl) && TextUtils.isEmpty(bigImageUrl)) {
                    // The bean is kept only when at least one of the two image URLs is non-empty.
                    otherDataBean = null;
                }
            }
        }

        // 加载图片
        if (otherDataBean != null && !isIgnoreBitmap()) {
            // Even with URLs, images are skipped when isIgnoreBitmap is true.
            createNotificationBitmap(context, intent, title, message, otherDataBean, onNotificationListener);
        } else {
            // 无图片
            createNotificationNoBitmap(context, intent, title, message, onNotificationListener);
        }

    }

    // 加载小图和大图，两张都返回后再显示通知
    private void createNotificationBitmap(Context context, Intent intent, String title, String message, PushMsgBean.OtherDataBean otherDataBean, OnNotificationListener onNotificationListener) {
        String smallImageUrl = otherDataBean.getSmallImageUrl();
        String bigImageUrl = otherDataBean.getBigImageUrl();
        // With both URLs empty it builds the plain notification at once instead of waiting for
        // callbacks.
        if (TextUtils.isEmpty(smallImageUrl) && TextUtils.isEmpty(bigImageUrl)) {
            createNotificationNoBitmap(context, intent, title, message, onNotificationListener);
            return;
        }
        // Both requests start together and may finish in either order; widths are 96dp and 256dp
        // in pixels, for example 288 and 768 on a screen with density 3. An empty URL calls back
        // at once with null.
        getBitmap(context, smallImageUrl, SizeUtils.dp2px(96.0F), bitmap -> onSmallBitmapLoaded(context, intent, title, message, onNotificationListener, bitmap));
        getBitmap(context, bigImageUrl, SizeUtils.dp2px(256.0F), bitmap -> onBigBitmapLoaded(context, intent, title, message, onNotificationListener, bitmap));
    }

    /**
     * 通知不显示icon和大图
     *
     * @param context  上下文
     * @param intent   intent
     * @param title    标题
     * @param message  内容
     * @param listener 结果回调
     */
    private void createNotificationNoBitmap(Context context, Intent intent, String title, String message, OnNotificationListener listener) {
        // The id is the one notifyMsg took for this instance, even in the image path where this
        // runs only after both images have loaded.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;
        // Uses the same channel id and group as the image path, so plain and image push
        // notifications share one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.torbenia.wwdz.b2b", "wwdz", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, "com.torbenia.wwdz.b2b")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.push_ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setGroup("wwdz")
                    .setGroupSummary(false)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL) // 通知提醒方式
                    ;

            notification = builder.build();

        } else {

            // Before API 26, PRIORITY_MAX and DEFAULT_ALL are set on the notification itself,
            // since there is no channel to carry them.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.push_ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setGroup("wwdz")
                    .setGroupSummary(false)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);// 通知提醒方式

            notification = builder.build(); // 获取构建好的Notification

        }
        if (listener != null) {
            listener.onNotification(notification);
        }

    }

    /**
     * Listener passed by notifyMsg; runs once per notify call, after any image loads.
     */
    private void showNotification(Notification notification) {
        // The id is the one notifyMsg took for this instance. Clearing the array lets the next
        // image notification on this instance start with an empty pair.
        manager.notify(notifyId, notification);
        // The array exists only on the image path, so the plain path skips the reset.
        if (bitmapArray != null && bitmapArray.length == 2) {
            bitmapArray[0] = null;
            bitmapArray[1] = null;
            bitmapArray = null;
        }
    }

    /**
     * Always the same id, so a new IM notification replaces the one shown.
     */
    private void showIMNotification(Notification notification) {
        manager.notify(id_im, notification);
    }

    /**
     * Always calls back exactly once: with null for an empty URL or a failed load, otherwise with
     * the loaded bitmap.
     */
    private void getBitmap(Context context, String url, int overrideSize, OnBitmapListener onBitmapListener) {
        if (TextUtils.isEmpty(url)) {
            if (onBitmapListener != null) {
                onBitmapListener.onFinish(null);
            }
        } else {
            // The width is forced to overrideSize and -1 is passed as the height; returning false
            // from both callbacks leaves Glide's own target handling in place.
            GlideImageUtil.getInstance().asBitmap(context, url, new RequestOptions().dontAnimate().override(overrideSize, -1), new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    if (onBitmapListener != null) {
                        onBitmapListener.onFinish(null);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (onBitmapListener != null) {
                        onBitmapListener.onFinish(resource);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Not a singleton: each call returns a new object with its own manager, notifyId and
     * bitmapArray.
     */
    public static NotifyUtil getInstance() {
        return new NotifyUtil();
    }

    // 是否忽略大小图
    private boolean isIgnoreBitmap() {
        // Images are skipped only when OSUtils.isEMUI() is true and the device runs API 27 (O_MR1).
        return OSUtils.isEMUI() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    /**
     * Returns false for a null context. From API 24 it asks NotificationManager directly; below
     * that it calls AppOpsManager.checkOpNoThrow through reflection with the OP_POST_NOTIFICATION
     * value, the app uid and the package name.
     */
    private static boolean isNoticeEnabled(Context context) {
        if (context == null) {
            return false;
        }
        //没有通知权限返回false
        boolean noticeEnable = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            noticeEnable = manager.areNotificationsEnabled();
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                noticeEnable = (Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                return false;
            }
        }
        return noticeEnable;
    }

    /**
     * Removes a posted notification by id, for example the value notifyMsg returned; any Throwable
     * is only logged.
     */
    public void cancelMsg(Context context, int id) {
        try {
            if (manager == null) {
                manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            manager.cancel(id);
        } catch (Throwable e) {
            LogUtils.e("cancelMsg err: " + e.getMessage());
        }
    }

    /**
     * Returns the id at once, before any image load finishes, so the caller can cancel the
     * notification later with cancelMsg.
     */
    public int notifyMsg(Context context, Intent intent, String title, String message) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Copies the shared counter into this instance so that late image callbacks post under
        // this call's id even if the counter has moved on.
        id++;
        notifyId = id;
        createNotification(context, intent, title, message, this::showNotification);
        return notifyId;
    }

    public void notifyMsgIM(Context context, Intent intent, String title, String message, String alertSound) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // The notification is posted before any sound is chosen or played.
        createIMNotification(context, intent, title, message, this::showIMNotification);

        try {
            //开启自定义声音
            if (TextUtils.isEmpty(alertSound) && IMConfigHelper.getInstance().isOpenCustomAlert()) {
                alertSound = IMConfigHelper.getInstance().getCustomAlertSound();
            }

            // When there is no usable sound name, or checkPushSound rejects it, the system default
            // notification sound is used, but only if notifications are enabled.
            if (TextUtils.isEmpty(alertSound) || !IMConfigHelper.getInstance().checkPushSound(alertSound)) {
                if (isNoticeEnabled(context)) {
                    //播放系统声音
                    if(!WwdzFastClickUtils.filter(500)) {
                        Ringtone r = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                        r.play();
                    }
                }
            } else {
                if(!WwdzFastClickUtils.filter(500)) {
                    //播放自定义声音
                    Ringtone r = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + context.getResources().getIdentifier(
                            alertSound, "raw", context.getPackageName())));
                    r.play();
                }
            }
        } catch (Exception e) {

        }
    }

    // 通知显示图标和大图
    private void createNotificationBitmap(Context context, Intent intent, String title, String message, OnNotificationListener listener) {
        // Called only from the second bitmap callback, so bitmapArray is already set here; it uses
        // the id that notifyMsg stored.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.torbenia.wwdz.b2b", "wwdz", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, "com.torbenia.wwdz.b2b")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.push_ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setGroup("wwdz")
                    .setGroupSummary(false)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL); // 通知提醒方式

            // A null slot is skipped, so if one load fails the other image still appears, and with
            // both null this matches the plain notification.
            if (bitmapArray[0] != null) {
                builder = builder.setLargeIcon(bitmapArray[0]);
            }
            if (bitmapArray[1] != null) {
                builder = builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmapArray[1]));
            }
            notification = builder.build(); // 获取构建好的Notification

        } else {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.push_ic_launcher)
                    .setWhen(System.currentTimeMillis()) //用于设置通知显示时间
                    .setContentIntent(contentIntent)
                    .setGroup("wwdz")
                    .setGroupSummary(false)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL); // 通知提醒方式


            // Same image rules through the compat builder before API 26.
            if (bitmapArray[0] != null) {
                builder = builder.setLargeIcon(bitmapArray[0]);
            }
            if (bitmapArray[1] != null) {
                builder = builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmapArray[1]));
            }

            notification = builder.build(); // 获取构建好的Notification

        }
        // The listener is showNotification, which posts the notification and then clears
        // bitmapArray.
        if (listener != null) {
            listener.onNotification(notification);
        }
    }

    /**
     * bitmap is null when the URL was empty or the load failed.
     */
    public interface OnBitmapListener {
        void onFinish(Bitmap bitmap);
    }

    /**
     * Hands a built notification to the method that posts it, so building and posting stay
     * separate for both the push and IM paths.
     */
    public interface OnNotificationListener {
        void onNotification(Notification notification);
    }
}
