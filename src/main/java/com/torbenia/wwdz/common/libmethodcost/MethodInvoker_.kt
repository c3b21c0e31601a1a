/*
 * Records the class and method of one frame of the given throwable's stack trace. Equality and
 * hash use only these two values, so instances made at the same call site are equal and work as
 * map keys. With the default index 1, a throwable created inside a method yields that method's
 * caller.
 */
package com.torbenia.wwdz.common.libmethodcost

/**
 * 方法调用点: the class and method found [index] frames up the given throwable's stack
 */
class MethodInvoker_(throwable: Throwable, index: Int = 1) {

    val invokeClass: String?
    val invokeMethod: String?

    init {
        val trace = throwable.stackTrace
        // An index past the end of the stack leaves both values null, and all such instances are
        // equal.
        val element = if (index < trace.size) trace[index] else null
        invokeClass = element?.className
        invokeMethod = element?.methodName
    }

    override fun equals(other: Any?): Boolean {
        return other is MethodInvoker_ && other.invokeClass == invokeClass && other.invokeMethod == invokeMethod
    }

    override fun hashCode(): Int {
        // A null value counts as 0, combined with the usual multiplier of 31.
        return (invokeClass?.hashCode() ?: 0) * 31 + (invokeMethod?.hashCode() ?: 0)
    }
}
