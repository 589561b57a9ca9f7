package com.dev.module_early_warning.fragment

import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment

/**
 * 工具 页面
 *
 */
class ToolFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {

        // This content is hosted by a fragment, so the theme gets isActivity = false.
        JetComposableTheme(isActivity = false) {
            ToolsPage()
        }
    }
}
