package com.dev.module_early_warning.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.dev.module_ui_composable.theme.JetComposableTheme

/**
 * 拨号页面
 *
 */
internal class DialingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before setContent, so content draws behind the system bars from
        // the first frame.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // When DialingScreen invokes this callback, the activity finishes.
                DialingScreen {
                    finish()
                }
            }
        }
    }
}
