/*
 * Keeps a per-package list of class names, found by walking the class loader's resources for each
 * package's folder in directories and jars. Packages are registered with add. scanDexFiles scans
 * each registered package only once, records what it finds in fileNames, and then writes the
 * ARouter routes package's names into ARouter's shared-preferences router cache. getFileNames does
 * add, scan and copy in one call. Calling initialize before scanning makes the scan use the
 * application's class loader and enables the cache write; without it the proxy's own loader is
 * used and nothing is saved.
 */
package com.torbenia.wwdz.common.dex;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * @Description: 扫描包下的类名。There is no dex on this host: the classes are found on the class
 * path (folders and jars) of the app's class loader. The names found under the ARouter routes
 * package are handed to ARouter through its router-map cache, which it reads at init.
 */
public class AppDexScanProxy {
    private static final String TAG = "AppDexScanProxy";
    private static final String CLASS_SUFFIX = ".class";
    private static final String ROUTE_ROOT_PACKAGE = "com.alibaba.android.arouter.routes";

    /**
     * Created eagerly, so every caller of getInstance shares the same packages and results.
     */
    private static final AppDexScanProxy instance = new AppDexScanProxy();

    private Application application;
    private boolean debuggable;
    private final List<String> packages = new ArrayList<>();
    /**
     * A key here means the package has already been scanned, even if its set is empty, so
     * scanDexFiles never scans it again.
     */
    private final Map<String, Set<String>> fileNames = new HashMap<>();

    public static AppDexScanProxy getInstance() {
        return instance;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public AppDexScanProxy initialize(Application application) {
        this.application = application;
        return this;
    }

    /**
     * Duplicates are ignored and registration order is kept.
     */
    public synchronized AppDexScanProxy add(String packageName) {
        if (!packages.contains(packageName)) {
            packages.add(packageName);
        }
        return this;
    }

    /**
     * 扫描所有已添加的包
     */
    public synchronized void scanDexFiles() {
        List<String> toScan = new ArrayList<>();
        for (String packageName : packages) {
            // The empty set is put in before the scan runs. A package whose scan fails or finds
            // nothing keeps an empty set and is not retried.
            if (!fileNames.containsKey(packageName)) {
                fileNames.put(packageName, new HashSet<>());
                toScan.add(packageName);
            }
        }
        for (PackageMatchResult result : scanClassPath(toScan)) {
            // get cannot return null here, because every result carries a package taken from
            // toScan, and each of those was entered above.
            fileNames.get(result.getPackageName()).add(result.getClassName());
        }
        // The cache is rewritten on every call once the routes package is registered, not only
        // when it was just scanned. saveRouterMap skips an empty set.
        if (fileNames.containsKey(ROUTE_ROOT_PACKAGE)) {
            saveRouterMap(fileNames.get(ROUTE_ROOT_PACKAGE));
        }
    }

    /**
     * The class names under a package; a package not scanned yet is added and scanned.
     */
    public synchronized Set<String> getFileNames(String packageName) {
        add(packageName);
        scanDexFiles();
        // Returns a copy, so callers cannot change the stored set.
        return new HashSet<>(fileNames.get(packageName));
    }

    private List<PackageMatchResult> scanClassPath(List<String> packageNames) {
        List<PackageMatchResult> results = new ArrayList<>();
        ClassLoader classLoader = application != null ? application.getClassLoader() : getClass().getClassLoader();
        for (String packageName : packageNames) {
            // For example, "com.alibaba.android.arouter.routes" becomes
            // "com/alibaba/android/arouter/routes", the resource path of the package folder.
            String path = packageName.replace('.', '/');
            try {
                Enumeration<URL> urls = classLoader.getResources(path);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        // File URLs escape characters such as spaces as %20, so the path is
                        // decoded before use. listFiles returns null when the path is not a
                        // readable directory. Only direct children are listed.
                        File[] files = new File(URLDecoder.decode(url.getFile(), "UTF-8")).listFiles();
                        if (files == null) {
                            continue;
                        }
                        for (File file : files) {
                            addClass(results, packageName, file.getName());
                        }
                    } else if ("jar".equals(url.getProtocol())) {
                        JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
                        Enumeration<JarEntry> entries = jarFile.entries();
                        while (entries.hasMoreElements()) {
                            String name = entries.nextElement().getName();
                            // Keeps only entries directly inside the package. With path "a/b",
                            // "a/b/C.class" passes; "a/b/c/D.class" has another slash and is
                            // dropped; "a/bc/E.class" fails the prefix check that includes the
                            // slash.
                            if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                                addClass(results, packageName, name.substring(path.length() + 1));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // An IO error ends the scan of this package only; the remaining packages are still
                // scanned.
                Log.e(TAG, "scan " + packageName + " failed", e);
            }
        }
        return results;
    }

    private void addClass(List<PackageMatchResult> results, String packageName, String fileName) {
        // Nested classes such as Outer$Inner.class pass this test and are kept with the $ in their
        // name.
        if (!fileName.endsWith(CLASS_SUFFIX)) {
            return;
        }
        // For example, package "p" and file "RouteRoot.class" give "p.RouteRoot".
        String className = packageName + "." + fileName.substring(0, fileName.length() - CLASS_SUFFIX.length());
        if (debuggable) {
            Log.d(TAG, "found " + className);
        }
        results.add(new PackageMatchResult(packageName, className));
    }

    /**
     * ARouter loads its tables from this cache when the app version is unchanged, instead of
     * scanning the dex files.
     */
    private void saveRouterMap(Set<String> routerMap) {
        if (application == null || routerMap.isEmpty()) {
            return;
        }
        // commit writes synchronously and returns after the write, so the set is stored when this
        // method returns.
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, routerMap).commit();
        // Stores the current app version so ARouter's version check treats the cache written above
        // as current.
        if (PackageUtils.isNewVersion(application)) {
            PackageUtils.updateVersion(application);
        }
    }
}
