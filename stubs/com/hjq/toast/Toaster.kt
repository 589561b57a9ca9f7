// Stand-in for com.hjq:toaster (Toaster), which is not served on Maven Central: shows the text
// as a plain Android Toast.
package com.hjq.toast

import android.widget.Toast
import com.torvato.lib_base.BaseApp

object Toaster {
    /**
     * Shows on the calling thread, unlike Toaster, which posts each toast to the main thread.
     */
    @JvmStatic
    fun show(text: CharSequence?) = Toast.makeText(BaseApp.application, text, Toast.LENGTH_SHORT).show()
}
