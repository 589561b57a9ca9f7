/*
 * Connects a BaseViewModel2's loading and finish LiveData to a ProgressDialog and to the activity;
 * any other status value is ignored.
 */
package com.dorvevo.common.mvvm.viewmodel

import android.app.Activity
import android.app.ProgressDialog
import androidx.lifecycle.LifecycleOwner

/**
 * Shows the loading dialog while model's loadingViewData says 1001 (with its tips) and hides it on
 * 1002; finishes activity when model posts finishActivityData. Returns the dialog to dismiss.
 */
@Suppress("DEPRECATION")
internal fun observeBaseData(owner: LifecycleOwner, activity: Activity, model: BaseViewModel2): ProgressDialog {
    // Not cancellable, so the back key cannot hide it; only status 1002 or a dismissal by the host
    // does.
    val dialog = ProgressDialog(activity).apply { setCancelable(false) }
    model.loadingViewData.observe(owner) {
        when (it.status) {
            1001 -> {
                dialog.setMessage(it.loadingTips)
                // A second 1001 only updates the message, since a dialog that is already showing
                // is not shown again.
                if (!dialog.isShowing) dialog.show()
            }
            1002 -> dialog.dismiss()
        }
    }
    model.finishActivityData.observe(owner) { activity.finish() }
    return dialog
}
