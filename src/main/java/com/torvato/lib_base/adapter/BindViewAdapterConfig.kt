/*
 * Configures a view-binding RecyclerView adapter and attaches it. A caller fills a
 * BindViewAdapterConfig with row-binding, click and decoration blocks. bindAdapter then builds a
 * ViewBindAdapter from that config, the row binding class and a diff callback, and attaches it to
 * the list along with the data.
 */
package com.torvato.lib_base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorvevo.common.recycler.ViewBindAdapter

/**
 * How a ViewBindAdapter shows its rows: the binder of each row, the row click, the layout manager
 * (a vertical list when none is set) and item decorations.
 */
class BindViewAdapterConfig<T, VB : ViewBinding> {
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * The default binder does nothing, and a null itemClick means no click handler was set.
     */
    internal var bindView: (VB, T, Int) -> Unit = { _, _, _ -> }
    internal var itemClick: ((VB, T, Int) -> Unit)? = null
    internal val decorations = mutableListOf<RecyclerView.ItemDecoration>()

    fun onBindView(block: (binding: VB, item: T, position: Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (binding: VB, item: T, position: Int) -> Unit) {
        itemClick = block
    }

    /** Adds a decoration whose offsets block sets for each row. */
    fun addItemDecoration(block: (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit) {
        decorations += object : RecyclerView.ItemDecoration() {
            // The block is called for each row and must write that row's offsets into outRect
            // itself.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
                block(outRect, view, parent, state)
        }
    }
}

/** Rows are the same, and unchanged, when they are equal. */
class DefaultDiffCallback<T> : DiffUtil.ItemCallback<T>() {
    /**
     * Identity and content use the same test. So an item whose equality changes, such as a data
     * class with an edited title, counts as a removal plus an insertion, not an in-place change.
     */
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
}

/** Sets a ViewBindAdapter of rows VB, shown as config says, on this list and submits data. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    data: MutableList<T>,
    config: BindViewAdapterConfig<T, VB>,
    diff: DiffUtil.ItemCallback<T>
): ViewBindAdapter<T, VB> = ViewBindAdapter(config, VB::class.java, diff).also { it.attachTo(this, data) }
