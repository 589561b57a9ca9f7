/*
 * Holds the monitor's mode in LiveData, starting at 0. setCurrentType writes the value
 * synchronously, so it must be called on the main thread.
 */
package com.ll.module_early_warning.vm

import androidx.lifecycle.MutableLiveData
import com.torvato.lib_base.model.BaseViewModel

/**
 * The noise monitor's state as HpSleepMonitorActivity observes it: 2 starts monitoring, 1 stops
 * it, 0 is idle.
 */
class SleepFocusViewModel : BaseViewModel() {
    val currentType = MutableLiveData(0)

    fun setCurrentType(type: Int) {
        currentType.value = type
    }
}
