/*
 * Value holders that view models post: loading state, special result codes and toast text.
 * LoadingData lets status change only through setStatus while exposing it read-only.
 */
package com.dorvevo.common.mvvm.viewmodel.data

/** A loading state: status 1001 shows the loading dialog with loadingTips, 1002 hides it. */
class LoadingData(status: Int) {
    private var current = status
    val status: Int get() = current
    var loadingTips: String? = null

    fun setStatus(status: Int) {
        current = status
    }
}

/** A state other than the normal one (success, failure, server error), by code. */
data class OtherCodeData(val code: Int, val message: String? = null)

/** A message to show as a toast. */
data class ToastData(var content: String?)
