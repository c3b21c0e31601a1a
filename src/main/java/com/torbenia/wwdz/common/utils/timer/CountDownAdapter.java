/*
 * Base for list adapters whose rows show countdowns. Each bind makes a CountDownHandler keyed by
 * the view holder's hash code, calls cancelTimerTask on it, then hands it to the subclass's
 * four-argument onConvertView. Data added through addData or addItemData has its end times synced
 * first. cleanData removes this adapter's callbacks from CountDownTimeUtils, and a recycled row
 * gets cancelTimerTask on a handler with the same key.
 */
package com.torbenia.wwdz.common.utils.timer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.torbenia.wwdz.common.base.PreloadAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;

import java.util.List;

/**
 * List adapter whose rows count down: each row gets a CountDownHandler bound to its holder, the
 * models' target times are synced when data arrives and a recycled row stops its countdown.
 */
public abstract class CountDownAdapter<T> extends PreloadAdapter<T> implements LifecycleObserver {

    public CountDownAdapter(Context context) {
        super(context);
    }

    public abstract void onConvertView(WwdzRAdapter.ViewHolder<T> holder, T data, int position, CountDownHandler countDownHandler);

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, T data, int position) {
        // The handler is built with the same key, the holder's hashCode, that onViewRecycled uses.
        CountDownHandler countDownHandler = new CountDownHandler(holder.hashCode(), this);
        countDownHandler.cancelTimerTask();
        onConvertView((WwdzRAdapter.ViewHolder<T>) holder, data, position, countDownHandler);
    }

    @Override
    public void addData(List<T> list) {
        // End times are set before the rows are added, so the first bind already sees synced
        // models.
        CountDownTimeUtils.get().syncListCountDownTime(list);
        super.addData(list);
    }

    @Override
    public void addItemData(int position, T data) {
        // Only CountDownModel items are synced; items of other types are added unchanged.
        if (data instanceof CountDownModel) {
            ((CountDownModel) data).syncCountDownTime();
        }
        super.addItemData(position, data);
    }

    @Override
    public void cleanData() {
        // Callbacks are detached before the data is dropped.
        CountDownTimeUtils.get().removeCallback(this, null);
        super.cleanData();
    }

    @Override
    public void onViewRecycled(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        new CountDownHandler(holder.hashCode(), this).cancelTimerTask();
    }
}
