/*
 * A custom view that builds its own back button and title in code instead of inflating a layout.
 */
package com.dorvevo.common.mvvm.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * A title bar: the title from the layout's android:title, centred, and a back button that
 * finishes the activity it is in.
 */
class MyActionBar(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        // 48 dp converted to pixels: density 2.75 gives 132. The same size is used for the button
        // and for the bar's minimum height.
        val size = (48 * resources.displayMetrics.density).toInt()
        val back = ImageView(context)
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        back.scaleType = ImageView.ScaleType.CENTER
        back.contentDescription = "返回"
        back.setOnClickListener {
            var host = context
            // Walks the ContextWrapper chain, since a view's context may be a theme wrapper around
            // the activity. If no Activity is found, the click does nothing.
            while (host !is Activity && host is ContextWrapper) host = host.baseContext
            (host as? Activity)?.finish()
        }
        addView(back, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        val titleView = TextView(context)
        // Only android:title is requested, so index 0 is that attribute; the TypedArray is
        // recycled right after reading because it is pooled.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        titleView.text = a.getText(0)
        a.recycle()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = size
    }
}
