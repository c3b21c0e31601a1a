/*
 * Diagnostic screen that writes app, device, permission and network facts into one text buffer and
 * shows it in a scrolling view. initData fills in the synchronous part on the main thread and
 * starts a worker thread. When the device is online, the worker fetches the external IP, then
 * pings three hosts in turn, appending each result as it arrives. Every append is followed by
 * updateMessage, which hands the redraw to the UI thread, and the worker thread's looper is quit
 * in onDestroy.
 */
package com.torbenia.wwdz.efficiency.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.efficiency.databinding.EfficiencyActivityAppDoctorBinding;
import com.torbenia.wwdz.lib.utils.VersionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class AppDoctorActivity extends BaseActivity<BaseContact.Present, EfficiencyActivityAppDoctorBinding> {

    private ScrollView scrollView;
    private TextView textMessage;

    private Handler workHandler;
    public String titleStartDiagnosis = "开始诊断";
    public String titleEndDiagnosis = "结束诊断";

    /**
     * StringBuffer is synchronized, which matters because the worker thread appends while the UI
     * thread reads it in refreshMessageText.
     */
    private final StringBuffer messageBuilder = new StringBuffer();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final LDNetPing netPing = new LDNetPing(1);

    /**
     * Runs on the worker thread after fetchExternalIp finishes, so the end title is appended only
     * after all three pings.
     */
    private final Runnable pingTask = new Runnable() {
        @Override
        public void run() {
            execPing("gateway.shop.example");
            execPing("h5.shop.example");
            execPing("cdn.shop.example");

            messageBuilder.append(titleEndDiagnosis).append("\n\n");
            updateMessage();
        }
    };

    private void execPing(String host) {
        messageBuilder.append(String.format(Locale.getDefault(), "Ping【%s】：\n", host));
        updateMessage();

        // exec returns the finished result as a string, so it blocks for the whole ping, which is
        // why this runs on the worker rather than the main thread.
        String pingResult = netPing.exec(host, false);
        messageBuilder.append(pingResult).append("\n");
        updateMessage();

        // 超时或无法解析时重试一次
        if (pingResult.contains("Timeout") || pingResult.contains("Unknown host")) {
            pingResult = netPing.exec(host, false);
            messageBuilder.append(pingResult).append("\n");
        }

        messageBuilder.append("\n");
        updateMessage();
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private final Runnable ipTask = this::fetchExternalIp;

    private void fetchExternalIp() {
        InputStream inputStream = null;
        try {
            URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Any status other than 200 appends nothing, and the pings still run afterwards.
            int code = connection.getResponseCode();
            if (code == 200) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();

                byte[] bytes = outputStream.toByteArray();

                String cityJson = new String(bytes, StandardCharsets.UTF_8);
                // Keeps the text from the first '{' through the first '}', so the object must be
                // flat; with no '{', indexOf gives -1, substring throws, and the catch below
                // records a failure.
                cityJson = cityJson.substring(cityJson.indexOf("{"), cityJson.indexOf("}") + 1);

                JSONObject jsonObject = new JSONObject(cityJson);
                String ip = jsonObject.optString("cip");
                String name = jsonObject.optString("cname");

                messageBuilder.append(String.format(Locale.getDefault(), "外网 IP：%s，%s\n\n", ip, name));
            }
        } catch (Throwable e) {
            messageBuilder.append(String.format(Locale.getDefault(), "外网 IP：获取失败 %s\n\n", e.getMessage()));
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        updateMessage();
        // Pings are chained after the IP lookup rather than posted together, so their output
        // always follows the IP line.
        workHandler.post(pingTask);
    }


    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void refreshMessageText() {
        textMessage.setText(messageBuilder.toString());
        // Scrolling is posted behind the text change, so it runs after the new text is set rather
        // than in the same call.
        textMessage.post(this::scrollToBottom);
    }

    private void updateMessage() {
        // textMessage.post moves the work to the UI thread, so this may be called from the worker
        // thread.
        textMessage.post(this::refreshMessageText);
    }


    @Override
    public void initView() {
        scrollView = binding.scrollView;
        textMessage = binding.textMessage;
    }

    @Override
    public void initData() {
        setTitleBar("应用诊断",true);
        HandlerThread workThread = new HandlerThread("App-Doctor-Thread");
        workThread.start();
        // The handler is bound to the new thread's looper, so runnables posted to it run off the
        // main thread, in posting order.
        workHandler = new Handler(workThread.getLooper());

        // 基本信息
        messageBuilder.append(titleStartDiagnosis).append("\n\n");

        // labelRes is 0 when the label is a literal string rather than a resource, which leads to
        // the failure branch.
        if (getApplicationInfo().labelRes > 0) {
            messageBuilder.append(String.format(Locale.getDefault(), "应用名称：%s\n", getString(getApplicationInfo().labelRes)));
        } else {
            messageBuilder.append("应用名称：获取失败\n");
        }

        messageBuilder.append(String.format(Locale.getDefault(), "应用版本：%s\n", VersionUtils.get().getVersionName()));
        messageBuilder.append(String.format(Locale.getDefault(), "生产商：%s\n", Build.MANUFACTURER));
        messageBuilder.append(String.format(Locale.getDefault(), "手机型号：%s\n", Build.MODEL));
        messageBuilder.append(String.format(Locale.getDefault(), "系统版本：%d\n", Build.VERSION.SDK_INT));
        messageBuilder.append(String.format(Locale.getDefault(), "时间：%s\n", dateFormat.format(new Date())));

        messageBuilder.append("\n");

        // 权限
        messageBuilder.append(String.format(Locale.getDefault(), "存储读取权限：%s\n", hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)));
        messageBuilder.append(String.format(Locale.getDefault(), "存储写入权限：%s\n", hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        messageBuilder.append(String.format(Locale.getDefault(), "手机状态权限：%s\n", hasPermission(Manifest.permission.READ_PHONE_STATE)));

        messageBuilder.append("\n");

        // 网络
        boolean connected = LDNetUtil.isNetworkConnected(this);
        messageBuilder.append(String.format(Locale.getDefault(), "当前是否联网：%s\n", connected));
        messageBuilder.append(String.format(Locale.getDefault(), "当前联网类型：%s\n\n", LDNetUtil.getNetWorkType(this)));
        messageBuilder.append(String.format(Locale.getDefault(), "运营商：%s\n", LDNetUtil.getMobileOperator(this)));
        // When offline, no worker tasks are posted and the end title is written at once.
        if (connected) {
            workHandler.post(ipTask);
        } else {
            messageBuilder.append("\n");
            messageBuilder.append(titleEndDiagnosis).append("\n\n");
        }

        updateMessage();
    }

    @Override
    public void onDestroy() {
        if (workHandler != null) {
            // quit drops pending messages such as a queued pingTask, while a task already running
            // finishes.
            workHandler.getLooper().quit();
        }
        super.onDestroy();
    }
}
