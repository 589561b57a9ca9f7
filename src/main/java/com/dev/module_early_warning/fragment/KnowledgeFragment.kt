package com.dev.module_early_warning.fragment

import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment

internal class KnowledgeFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        // False is passed because this content is hosted by a fragment.
        JetComposableTheme(isActivity = false) {
            Knowledge()
        }
    }
}
