/*
 * Downloads and applies Tinker hot-fix patches for the running app version. init installs Tinker
 * in the main and ":patch" processes, and in the main process also runs fetchPatch. fetchPatch
 * reconciles the patch record saved in shared preferences with the current versionName, then asks
 * HotFixService for a patch by version and tag. The server reply either deletes patches or starts
 * downLoadPatch. That path checks the rules through the IPatchFilter list, downloads into
 * patchDir, verifies the MD5, saves the record and hands the file to Tinker, retrying failures up
 * to a count. addBIEvent collects trace text per step name and writes it to logcat.
 */
package com.torbenia.wwdz.common.appdelegate;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.appdelegate.filter.ChannelPatchFilter;
import com.torbenia.wwdz.common.appdelegate.filter.DevicePatchFilter;
import com.torbenia.wwdz.common.appdelegate.filter.IPatchFilter;
import com.torbenia.wwdz.common.appdelegate.filter.OsTypePatchFilter;
import com.torbenia.wwdz.common.appdelegate.filter.UserIdPatchFilter;
import com.torbenia.wwdz.common.appdelegate.model.HotfixRules;
import com.torbenia.wwdz.common.appdelegate.model.PatchInfo;
import com.torbenia.wwdz.common.appdelegate.tinker.SampleResultService;
import com.torbenia.wwdz.common.appdelegate.tinker.WUpgradePatch;
import com.torbenia.wwdz.common.appdelegate.tinker.reporter.SampleLoadReporter;
import com.torbenia.wwdz.common.appdelegate.tinker.reporter.SamplePatchListener;
import com.torbenia.wwdz.common.appdelegate.tinker.reporter.SamplePatchReporter;
import com.torbenia.wwdz.common.appdelegate.tinker.util.FileUtil;
import com.torbenia.wwdz.common.appdelegate.tinker.util.TinkerFileDownloadUtil;
import com.torbenia.wwdz.common.appdelegate.tinker.util.TinkerManager;
import com.torbenia.wwdz.common.appdelegate.tinker.util.net.HotFixService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzTranscodeUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatchManager {
    /**
     * Static, and set in initTinker only when still empty, so a value assigned before init is
     * kept; getPatchFileName builds every patch path under it.
     */
    public static String patchDir;
    /**
     * Filled the same way in initTinker, under the app cache directory.
     */
    public static String patchCacheDir;
    private Context mContext;
    /**
     * Attempts since the last MD5-verified download; reDownload increments it, a verified download
     * resets it, and downLoadPatch gives up once it exceeds 5.
     */
    private int downLoadCount;
    private String patchkey;
    /**
     * Set before any other work in fetchPatch, so the fetch runs at most once per PatchManager,
     * even if that one attempt throws.
     */
    private boolean hasFeatch = false;
    /**
     * Keyed by step name; each value is the newline-joined text of every addBIEvent call with that
     * key.
     */
    private Map<String, Object> trackLogMap = new HashMap<>();
    /**
     * Filled in the constructor, and filterPatch checks them in that insertion order.
     */
    private List<IPatchFilter> patchFilters = new ArrayList<>();

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and the
     * JVM's class initialisation makes that creation happen once.
     */
    public static class SingletonHolder {
        private static PatchManager instance = new PatchManager();

        private SingletonHolder() {
        }
    }

    public static PatchManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Chooses work by process: the main process installs Tinker and fetches, the ":patch" process
     * only installs Tinker, and any other process does nothing.
     */
    public void init(ApplicationLike applicationLike) {
        String defaultProcess = applicationLike.getApplication().getPackageName();
        final String processName = getProcessName(applicationLike.getApplication());
        // An empty name means the lookup below found nothing, and that case is handled like the
        // main process.
        if (TextUtils.isEmpty(processName)) {
            initTinker(applicationLike);
            fetchPatch();
        } else if (processName.equalsIgnoreCase(defaultProcess + ":patch")) {
            initTinker(applicationLike);
        } else if (processName.equalsIgnoreCase(defaultProcess)) {
            initTinker(applicationLike);
            fetchPatch();
        }

    }

    /**
     * Builds patchDir/<name>.apk, e.g. name "2.3.1_a" gives ".../files/patch/2.3.1_a.apk". A name
     * whose canonical path resolves outside patchDir, such as one containing "../", throws
     * IllegalArgumentException instead of returning a path.
     */
    private String getPatchFileName(String name) {
        String path = PatchManager.patchDir + File.separator + name + ".apk";
        try {
            String basePath = new File(PatchManager.patchDir).getCanonicalPath() + File.separator;
            if (!new File(path).getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid patch name: " + name);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid patch name: " + name, e);
        }
        return path;
    }

    /**
     * Returns "" when the ActivityManager or its process list is null, or when no entry has this
     * pid.
     */
    private String getProcessName(Application application) {
        ActivityManager am = (ActivityManager) application.getApplicationContext()
            .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        if (am != null) {
            processes = am.getRunningAppProcesses();
        }
        if (processes == null) {
            return "";
        }
        int pid = android.os.Process.myPid();
        String processName = "";
        // The loop does not break, so if several entries shared the pid, the last one would win.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (pid == process.pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * Must run before fetchPatch, because mContext, patchDir and patchkey used there are only set
     * here.
     */
    private void initTinker(ApplicationLike applicationLike) {
        TinkerManager.setTinkerApplicationLike(applicationLike);
        TinkerInstaller.install(applicationLike, new SampleLoadReporter(applicationLike.getApplication()),
            new SamplePatchReporter(applicationLike.getApplication()),
            new SamplePatchListener(applicationLike.getApplication()),
            SampleResultService.class, new WUpgradePatch());
        //开启快速闪退保护
        TinkerManager.initFastCrashProtect();

        mContext = applicationLike.getApplication();
        if (TextUtils.isEmpty(patchDir)) {
            patchDir = mContext.getFilesDir().getPath() + File.separator + "patch";
        }

        if (TextUtils.isEmpty(patchCacheDir)) {
            patchCacheDir = mContext.getCacheDir() + File.separator + "tempPatch";
        }
        // Shared-preferences key under which the verified patch record is stored as JSON.
        patchkey = "patch_key";
    }

    private PatchManager() {
        patchFilters.add(new ChannelPatchFilter());
        patchFilters.add(new DevicePatchFilter());
        patchFilters.add(new OsTypePatchFilter());
        patchFilters.add(new UserIdPatchFilter());
    }

    /**
     * A patch without a rules object passes. Otherwise it passes only if every filter accepts the
     * rules, and the first rejecting filter stops the check and is logged by class name.
     */
    private boolean filterPatch(PatchInfo patchInfo) {
        HotfixRules rules = patchInfo.getRulesObj();
        if (rules == null) {
            return true;
        }

        // Applied before any filter runs, so the toast setting changes even for a patch that is
        // then rejected.
        SampleResultService.toastEnable = rules.isToastEnable();
        for (IPatchFilter filter : patchFilters) {
            if (!filter.filter(rules)) {
                addBIEvent("filterPatch",
                    "rules: " + patchInfo.getRules() + " filterName:" + filter.getClass().getName());
                return false;
            }
        }
        addBIEvent("filterPatch", "all rules pass");
        return true;
    }

    /**
     * Requires init to have run initTinker first. The stored record is either kept and loaded or
     * cleaned up, and then the server is always asked, except when the stored JSON does not parse.
     */
    public void fetchPatch() {
        try {
            addBIEvent("fetchPatch", "patchDir: " + patchDir + " hasFeatch: " + hasFeatch);
            if (hasFeatch) {
                return;
            }
            hasFeatch = true;
            String appVersion =
                mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            String tags = "";
            String patchInfo = WwdzSPUtils.get().getString(patchkey);

            addBIEvent("fetchPatch", "patchDir: " + patchDir + " patchInfo: " + patchInfo);
            if (!TextUtils.isEmpty(patchInfo)) {
                PatchInfo patch = WwdzGsonUtils.getBean(patchInfo, PatchInfo.class);
                // An unparseable record returns here, so no server request is made on this run.
                if (patch == null) {
                    return;
                }
                patch.setLocalPath(getPatchFileName(patch.getName()));
                addBIEvent("fetchPatch", "patchDir: " + patchDir + " patchInfo.tag: " + patch.getTag()
                    + "patchInfo.name: " + patch.getName() + " appVersion: " + appVersion);
                // Example: versionName "2.3.1" keeps a stored patch named "2.3.1_fix" and sends
                // its tag, while "2.3.0_fix" takes the else branch.
                if (patch.getName().startsWith(appVersion)) {//线上版本 和配置的patch 版本一致 才合并patch
                    tags = patch.getTag();
                    // The record is only trusted if its file is still on disk; otherwise the
                    // request below can still deliver it again.
                    if (new File(patch.getLocalPath()).exists()) {
                        loadPatch(patch);
                    }
                } else {
                    // A record from another app version has its file removed, Tinker's patch for
                    // the current version cleaned, and the record removed.
                    FileUtil.deleteFile(getPatchFileName(patch.getName()));
                    Tinker.with(mContext).cleanPatchByVersion(appVersion);
                    removeLocalPatchInfo();
                }
            }

            // tags stays "" when no stored patch matches the current version.
            requestPatch(appVersion, tags);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeLocalPatchInfo() {
        WwdzSPUtils.get().removeKey(patchkey);
    }

    /**
     * Sends version and tag, and acts only on a successful reply carrying a patch; failures are
     * ignored and not retried, since hasFeatch stays true.
     */
    private void requestPatch(final String appVersion, String tags) {
        Map<String, String> params = new HashMap<>();
        params.put("version", appVersion);
        params.put("tag", tags);
        WwdzServiceManager.getInstance().create(HotFixService.class)
                .regulatePatch(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<PatchInfo>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<PatchInfo> data) {

                        try {
                            PatchInfo patch = data.getData();

                            if (patch != null) {
                                patch.setLocalPath(getPatchFileName(patch.getName()));
                                // Delete instruction: other processes of the app are killed before
                                // any patch files are removed.
                                if (patch.isDelete()) {
                                    ShareTinkerInternals.killAllOtherProcess(mContext);
                                    String name = patch.getName();
                                    // With a name, only that file and Tinker's patch for the
                                    // reply's version are cleaned; without one, all Tinker patches
                                    // are cleaned and every file in patchDir starting with the app
                                    // version is deleted.
                                    if (!TextUtils.isEmpty(name)) {
                                        FileUtil.deleteFile(getPatchFileName(name));
                                        Tinker.with(mContext).cleanPatchByVersion(patch.getVersion());
                                    } else {
                                        Tinker.with(mContext).cleanPatch();
                                        File file = new File(patchDir);
                                        if (file.exists() && file.isDirectory()) {
                                            File[] files = file.listFiles(new FileFilter() {
                                                @Override
                                                public boolean accept(File f) {
                                                    return f.getName().startsWith(appVersion);
                                                }
                                            });
                                            for (File file2 : files) {
                                                FileUtils.delete(file2);
                                            }
                                        }
                                    }
                                    // An empty string counts as no record for TextUtils.isEmpty in
                                    // fetchPatch, so the next fetch skips local handling.
                                    WwdzSPUtils.get().putString(patchkey, "");
                                } else {
                                    downLoadPatch(patch);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<PatchInfo> errorResponse) {

                    }
                });
    }

    /**
     * Does nothing for a patch that fails the filters or has no URL. The record is saved only
     * after the downloaded file's MD5 matches, so a failed or corrupt download never becomes the
     * stored patch.
     */
    public void downLoadPatch(final PatchInfo patch) {
        try {
            if (!filterPatch(patch)) {
                return;
            }
            String url = patch.getUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            addBIEvent("downLoadPatch", "downLoadCount: " + downLoadCount + "/5 " + " url: " + url);
            // With the counter starting at 0, attempts run at counts 0 to 5, six downloads in all;
            // the call at count 6 removes the stored record and stops.
            if (downLoadCount > 5) {
                removeLocalPatchInfo();
                return;
            }

            final String localPath = getPatchFileName(patch.getName());

            TinkerFileDownloadUtil.get().downloadFile("PatchDownload", url, localPath, new TinkerFileDownloadUtil.OnFileDownloadListener() {
                @Override
                public void onSuccess() {
                    File file = new File(localPath);
                    addBIEvent("downLoadPatch",
                        "patch.name: " + patch.getName() + " " + " file.exists: " + file.exists());
                    // If the download reports success but no file exists, nothing further happens
                    // and no retry is made.
                    if (file.exists()) {
                        String fileMD5 = WwdzTranscodeUtils.getFileMD5String(file);
                        String patchMD5 = patch.getMd5();

                        // TextUtils.equals is null-safe, so a missing MD5 on either side counts as
                        // a mismatch unless both are null.
                        if (TextUtils.equals(fileMD5, patchMD5)) {
                            downLoadCount = 0;
                            String patchInfo = WwdzGsonUtils.toJson(patch);
                            WwdzSPUtils.get().putString(patchkey, patchInfo);
                            loadPatch(patch);
                        } else {
                            try {
                                // The bad file is removed before retrying, so the next download
                                // writes to the same path from scratch.
                                file.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            reDownload(patch, "文件Md5不对，重新下载 fileMD5 " + fileMD5 + "  patchMd5 " + patchMD5);
                        }
                    }
                }

                @Override
                public void onFail(boolean isNetError, String errerInfo) {
                    // Any download failure retries, using a default message when the error text is
                    // empty.
                    if (!TextUtils.isEmpty(errerInfo)) {
                        reDownload(patch, errerInfo);
                    } else {
                        reDownload(patch, "下载错误");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Increments the counter before calling downLoadPatch, so the retry limit check there sees
     * this attempt.
     */
    private void reDownload(PatchInfo patch, String erro) {
        if (patch == null) {
            return;
        }
        downLoadCount++;
        downLoadPatch(patch);
        // Logged after downLoadPatch returns, so the retry's own log lines can appear before this
        // one.
        addBIEvent("reDownLoadPatch", "patch.name: " + patch.getName() + "  erro: " + erro);
    }

    /**
     * Hands the file to Tinker only when Tinker is installed in this process; otherwise the call
     * is only logged.
     */
    private void loadPatch(PatchInfo patch) {
        addBIEvent("loadPatch",
            "tinker.isTinkerInstalled > " + Tinker.isTinkerInstalled() + " localPath: " + patch.getLocalPath());
        if (Tinker.isTinkerInstalled()) {
            TinkerInstaller.onReceiveUpgradePatch(mContext, patch.getLocalPath());
        }

    }

    private void loadPatch(String localPath) {
        addBIEvent("loadPatch",
            "tinker.isTinkerInstalled > " + Tinker.isTinkerInstalled() + " patchPath: " + localPath);
        if (Tinker.isTinkerInstalled()) {
            TinkerInstaller.onReceiveUpgradePatch(mContext, localPath);
        }
    }

    public void addTrackLog(boolean result) {
        try {
            trackLogMap.put("result", result);
            trackLogMap.clear();
        } catch (Exception e) {
        }

    }

    /**
     * Appends text to the entry for key and logs the single line under tag tinkerPatchManager.
     */
    public void addBIEvent(String key, String text) {
        String value = "";
        if (trackLogMap.containsKey(key)) {
            value = (String) trackLogMap.get(key);
        }
        // The newline goes before the text, so each stored value begins with a line break.
        value += "\n" + text;
        trackLogMap.put(key, value);
        Log.d("tinkerPatchManager", "key:" + key + " value:" + text);
    }

}
