/*
 * Hosts the early-warning home screen in a fragment: ComposeContent wraps EarlyWarningHome in the
 * shared theme with isActivity set to false.
 */
package com.dev.module_early_warning.fragment

import androidx.compose.runtime.Composable
import com.dev.module_early_warning.fragment.ui.EarlyWarningHome
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment

class HomeFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        JetComposableTheme(isActivity = false) {
            EarlyWarningHome()
        }
    }

}
