package com.dev.module_early_warning.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.dev.module_ui_composable.theme.JetComposableTheme

/**
 * 世界时钟 页面
 *
 */
internal class UniversalTimeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before setContent, so content draws behind the system bars from
        // the first frame.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // When UniversalTime invokes this callback, the activity finishes.
                UniversalTime {
                    finish()
                }
            }
        }
    }
}
