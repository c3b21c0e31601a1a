/*
 * Holds an immutable pair made of a package name and a class name.
 */
package com.torbenia.wwdz.common.dex;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description: 为了知道匹配到包下的哪个类名
 */
public final class PackageMatchResult {
    private final String packageName;
    private final String className;

    public PackageMatchResult(String packageName, String className) {
        // Kotlin's Intrinsics checks throw on a null argument, so neither final field can hold
        // null.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(className, "className");
        this.packageName = packageName;
        this.className = className;
    }

    public final String getClassName() {
        return className;
    }

    public final String getPackageName() {
        return packageName;
    }
}
