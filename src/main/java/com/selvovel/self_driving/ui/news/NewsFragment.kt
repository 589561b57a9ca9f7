/*
 * Wraps the ArticleScreen composable in a fragment by returning a ComposeView from onCreateView,
 * so Compose content can be placed wherever fragments are used.
 */
package com.selvovel.self_driving.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class NewsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = NewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(
            requireContext()
        ).apply {
            setContent {
                ArticleScreen()
            }
        }
    }
}
