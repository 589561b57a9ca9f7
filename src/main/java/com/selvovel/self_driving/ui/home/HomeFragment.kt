/*
 * Shows the home screen as a Compose UI inside a fragment: onCreateView builds the view in code
 * instead of inflating an XML layout, and newInstance is the factory other code uses to create it.
 */
package com.selvovel.self_driving.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * [HomeFragment] is a [Fragment] that hosts the [HomeScreen] composable in a [ComposeView].
 */
class HomeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext is valid here because onCreateView only runs while the fragment is
        // attached.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            HomeScreen()
        }
        return composeView
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
