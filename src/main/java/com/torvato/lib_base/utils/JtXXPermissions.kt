/*
 * Asks for runtime permissions through the hosting activity's result registry. It calls back only
 * when every permission it asked for is granted.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: onGranted runs once every permission is granted.
 */
object JtXXPermissions {
    /**
     * Counts requests so that each registration gets its own key and two requests in flight never
     * share one.
     */
    private var requests = 0

    /**
     * Runs onGranted at once when all permissions are held; otherwise shows tip (when not blank),
     * asks the system and runs onGranted only if the user grants them all. A refusal runs nothing.
     */
    fun requestPermission(context: Context, tip: String, permissions: List<String>, onGranted: () -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        var activity = context
        // Walks down the wrapped contexts until it reaches the ComponentActivity that owns the
        // result registry.
        while (activity !is ComponentActivity) activity = (activity as ContextWrapper).baseContext
        if (tip.isNotBlank()) Toast.makeText(context, tip, Toast.LENGTH_SHORT).show()
        val registry = activity.activityResultRegistry
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        // Registering without a lifecycle owner is allowed even after onCreate. launcher is
        // lateinit because its own callback unregisters it, which frees the key.
        launcher = registry.register("JtXXPermissions#" + requests++, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            // Only the missing permissions were requested, so only they are checked: with CAMERA
            // held and RECORD_AUDIO missing, granting RECORD_AUDIO runs onGranted.
            if (missing.all { result[it] == true }) onGranted()
        }
        launcher.launch(missing.toTypedArray())
    }
}
