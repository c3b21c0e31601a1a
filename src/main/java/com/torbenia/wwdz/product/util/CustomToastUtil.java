/*
 * Builds a centred, long-duration Toast that shows the given text in a custom layout, and returns
 * it without showing it, so callers must call show().
 */
package com.torbenia.wwdz.product.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torbenia.wwdz.product.R;

public class CustomToastUtil {

    public static Toast showCustomerToast(Context context, String toastStr){
        View toastView = LayoutInflater.from(context).inflate(R.layout.product_view_toast_custom, null);
        ((TextView) toastView.findViewById(R.id.tv_toast_content)).setText(toastStr);
        // The toast is built on the application context, while its layout is inflated from the
        // context that was passed in.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        return toast;
    }
}
