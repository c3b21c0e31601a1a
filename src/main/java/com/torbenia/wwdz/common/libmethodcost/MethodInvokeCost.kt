/*
 * Times method calls and logs their cost at warn level. startTimer stores the current time in a
 * concurrent map, keyed by a MethodInvoker_ built from a fresh Throwable. A later endTimer builds
 * another MethodInvoker_, finds the stored key equal to it, logs the elapsed time and removes the
 * entry. printCost logs the time since a start time the caller passes in, without using the map.
 * setDebuggable(false) stops the logging but not the storing or removal of entries.
 */
package com.torbenia.wwdz.common.libmethodcost

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * 方法耗时统计
 */
object MethodInvokeCost {

    val TAG_DEFAULT: String = MethodInvokeCost::class.java.simpleName

    /**
     * SimpleDateFormat is not thread-safe, so format2Timestamp locks on this instance around every
     * use.
     */
    private val sTimeFormat = SimpleDateFormat("HH:mm:ss.SSS")
    /**
     * Keys are matched by equals in a linear scan, so a restarted timer overwrites the start time
     * of the matching entry rather than adding one.
     */
    private val invokerMap = ConcurrentHashMap<MethodInvoker_, Long>()
    private const val ONE_DAY_DURATION = 24 *  3600 * 1000L
    private const val ONE_HOUR_DURATION = 3600 * 1000L
    private const val ONE_MINUTE_DURATION = 60 * 1000L

    /**
     * Checked only in beautifyPrint; startTimer still stores entries and endTimer still removes
     * them when this is false.
     */
    private var isDebuggable = true

    // 最美观的样式进行输出
    private fun beautifyPrint(tag: String? = null, startTime: Long, methodInvoker: MethodInvoker_, desc: String? = null) {
        if (!isDebuggable) {
            return
        }

        val endTime = System.currentTimeMillis()
        val logTag = if (tag.isNullOrEmpty()) TAG_DEFAULT else tag
        printContent(logTag, buildMethodCostContent(startTime, endTime, methodInvoker, desc))
    }

    /**
     * Callers pass the recorded start time, which endTimer reads from invokerMap, through
     * beautifyPrint's startTime parameter.
     */
    private fun buildMethodCostContent(startTime: Long, endTime: Long, methodInvoker: MethodInvoker_, desc: String? = null): String {
        format2Timestamp(endTime)
        return ("invoke " + getSimpleName(methodInvoker.invokeClass) + "."
                + methodInvoker.invokeMethod + " start on [" + format2Timestamp(startTime)
                + "] with desc [" + desc + "] cost " + formatTimeCost(endTime - startTime))
    }

    /**
     * 结束计时
     */
    @JvmStatic
    fun endTimer(tag: String? = null, desc: String? = null) {
        val invoker = MethodInvoker_(Throwable(), 1)
        val oldInvoker = fetchMethodInvoke(invoker)
        if (oldInvoker != null) {
            // If the entry has already been removed, for example by another thread, nothing is
            // printed or removed.
            invokerMap[oldInvoker]?.let {
                beautifyPrint(tag, it, oldInvoker, desc)
                invokerMap.remove(oldInvoker)
            }
        }
    }

    /**
     * 结束计时
     */
    @JvmStatic
    fun endTimer(tag: String? = null, desc: String? = null, index: Int = 1) {
        // Same as the overload above, except the caller chooses the index given to MethodInvoker_
        // instead of the fixed 1.
        val invoker = MethodInvoker_(Throwable(), index)
        val oldInvoker = fetchMethodInvoke(invoker)
        if (oldInvoker != null) {
            invokerMap[oldInvoker]?.let {
                beautifyPrint(tag, it, oldInvoker, desc)
                invokerMap.remove(oldInvoker)
            }
        }
    }

    /**
     * 在map中获取指定的MethodInvoker
     */
    private fun fetchMethodInvoke(invoker: MethodInvoker_): MethodInvoker_? {
        // Returns the stored key instance rather than the probe, so the lookup and removal that
        // follow hit the existing map entry.
        invokerMap.forEach {
            if (it.key.equals(invoker)) {
                return it.key
            }
        }
        return null
    }

    /**
     * 获取时间戳，以时间形式
     * @param timeMillis 时间戳(ms)
     */
    @JvmStatic
    fun format2Timestamp(timeMillis: Long): String {
        return synchronized(sTimeFormat) { sTimeFormat.format(Date(timeMillis)) }
    }

    /**
     * 获取类名
     */
    private fun getSimpleName(className: String?): String? {
        // For example, "com.x.Foo" gives "Foo"; a null or empty name gives null, which the log
        // text shows as "null".
        return if (className.isNullOrEmpty()) {
            null
        } else  className.split(".").toTypedArray().last()
    }

    /**
     * 保存数据
     */
    private fun insertMethodInvoker(invoker: MethodInvoker_, startTime: Long) {
        var isIn = false
        for ((k, v) in invokerMap) {
            if (invoker.equals(k)) {
                isIn = true
                invokerMap[k] = startTime
                break
            }
        }
        if (!isIn) {
            invokerMap[invoker] = startTime
        }
    }

    private fun printContent(tag: String, content: String) {
        Log.w(tag, content)
    }

    /**
     * 根据指定的开始时间，打印耗时
     */
    @JvmStatic
    fun printCost(consumeTime: Long, desc: String? = null) {
        val tag = ""
        val invoker = MethodInvoker_(Throwable(), 1)
        // consumeTime is used as the start time, so the logged cost is the current time minus
        // consumeTime.
        beautifyPrint(tag, consumeTime, invoker, desc)
    }

    /**
     * 是否为debug模式, 线上debug模式时，请设置为false
     */
    @JvmStatic
    fun setDebuggable(isDebuggable: Boolean) {
        this.isDebuggable = isDebuggable
    }

    /**
     * 开始计时
     */
    @JvmStatic
    fun startTimer() {
        val invoker = MethodInvoker_(Throwable())
        insertMethodInvoker(invoker, System.currentTimeMillis())
    }

    /**
     * 格式化耗时时间
     */
    fun formatTimeCost(timeCost: Long): String? {
        // A negative cost, such as a start time in the future, yields null, which appears as
        // "null" in the log line.
        if (timeCost < 0) {
            return null
        }
        val sb = StringBuilder()
        val day = timeCost / ONE_DAY_DURATION
        val hour = (timeCost - day * ONE_DAY_DURATION) / ONE_HOUR_DURATION
        val minute = (timeCost - day * ONE_DAY_DURATION - hour * ONE_HOUR_DURATION) / ONE_MINUTE_DURATION
        val second = (timeCost
                - day * ONE_DAY_DURATION
                - hour * ONE_HOUR_DURATION
                - minute * ONE_MINUTE_DURATION) / 1000
        // Seconds are recombined with ms below. For example, 3,723,456 ms gives 1 hour and 2
        // minutes, with 3 s and 456 ms left over, so the result is "1H+2m+3456ms".
        val ms = timeCost % 1000
        if (day != 0L) {
            sb.append(day).append("d").append("+")
        }
        if (hour != 0L) {
            sb.append(hour).append("H").append("+")
        }
        if (minute != 0L) {
            sb.append(minute).append("m").append("+")
        }
        sb.append(second * 1000 + ms).append("ms")
        return sb.toString()
    }
}
