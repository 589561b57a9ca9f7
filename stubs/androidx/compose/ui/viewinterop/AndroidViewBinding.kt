// Stand-in for AndroidViewBinding of androidx.compose.ui:ui-viewbinding, which Maven Central does
// not serve: inflates a view binding into the composition through AndroidView and runs update on
// it, as SoundContent (com.dev.module_early_warning) calls it.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    // The binding of the view the factory made, for update to run on.
    val bindings = remember { mutableListOf<T>() }
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).also { bindings += it }.root },
        modifier = modifier,
        update = { bindings.last().update() }
    )
}
