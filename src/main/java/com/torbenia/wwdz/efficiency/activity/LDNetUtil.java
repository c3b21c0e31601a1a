/*
 * Reads the active network from ConnectivityManager and the SIM operator code from
 * TelephonyManager, and turns them into display strings for diagnostics; a missing system service
 * counts as no network or no operator.
 */
package com.torbenia.wwdz.efficiency.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 网络诊断用的网络状态工具
 */
public class LDNetUtil {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static String getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected still reports NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String subtype = info.getSubtypeName();
            // Mobile networks report their subtype name, such as LTE, or MOBILE when it is empty.
            return TextUtils.isEmpty(subtype) ? "MOBILE" : subtype;
        }
        return info.getTypeName();
    }

    public static String getMobileOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the MCC+MNC code, which is empty when the SIM is not ready.
        String operator = manager == null ? null : manager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return "未知运营商";
        }
        // Only the listed codes map to carrier names; any other code, e.g. 46004, is returned
        // unchanged.
        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
            return "中国移动";
        } else if (operator.equals("46001") || operator.equals("46006")) {
            return "中国联通";
        } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
            return "中国电信";
        }
        return operator;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
