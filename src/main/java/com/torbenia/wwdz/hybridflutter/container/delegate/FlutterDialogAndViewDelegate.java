/*
 * Lets a dialog or view host a FlutterBoost container by replacing its close step. finishContainer
 * does not call the base version; it hands the result map to the listener given at construction.
 */
package com.torbenia.wwdz.hybridflutter.container.delegate;

import androidx.annotation.NonNull;

import com.idlefish.flutterboost.containers.FlutterActivityAndFragmentDelegate;

import java.util.Map;

public class FlutterDialogAndViewDelegate extends FlutterActivityAndFragmentDelegate {

    public OnDismissListenr onDismissListenr;
    public FlutterDialogAndViewDelegate(@NonNull Host host, OnDismissListenr onDismissListenr) {
        super(host);
        this.onDismissListenr = onDismissListenr;
    }

    @Override
    public void finishContainer(Map<String, Object> result) {
        // With no listener, the result is dropped and nothing is closed.
        if (onDismissListenr != null){
            onDismissListenr.onFinishContainer(result);
        }
    }

    public interface OnDismissListenr{
        void onFinishContainer(Map<String, Object> result);
    }



}
