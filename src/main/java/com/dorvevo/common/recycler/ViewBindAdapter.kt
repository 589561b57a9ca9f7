/*
 * Supplies a RecyclerView ListAdapter whose rows come from a view binding class, found once by
 * reflection on its static inflate method, then filled and given click handling through the
 * config. Items are diffed by the DiffUtil callback passed in, so submitList only redraws rows
 * that changed. The two bindAdapter extensions build the config from a lambda, use
 * DefaultDiffCallback, and end with attachTo. attachTo sets the layout manager and adapter before
 * it submits any data.
 */
package com.dorvevo.common.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torvato.lib_base.adapter.BindViewAdapterConfig
import com.torvato.lib_base.adapter.DefaultDiffCallback

/**
 * A ListAdapter whose rows are the view binding class bindingClass, bound and clicked as config
 * says.
 */
class ViewBindAdapter<T, VB : ViewBinding>(
    private val config: BindViewAdapterConfig<T, VB>,
    bindingClass: Class<VB>,
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, ViewBindViewHolder<VB>>(diff) {
    /**
     * Looked up once per adapter. getMethod throws NoSuchMethodException when the adapter is built
     * if bindingClass has no public inflate(LayoutInflater, ViewGroup, boolean), such as the one
     * ItemAltitudeStyle1Binding declares.
     */
    private val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindViewHolder<VB> {
        @Suppress("UNCHECKED_CAST")
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return ViewBindViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewBindViewHolder<VB>, position: Int) {
        config.bindView(holder.bindView, getItem(position), position)
        // The listener is set again on every bind. Reading bindingAdapterPosition at click time,
        // rather than capturing position, keeps the click on the current item after moves.
        // NO_POSITION, a row being removed, is skipped.
        config.itemClick?.let { click ->
            holder.itemView.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) click(holder.bindView, getItem(at), at)
            }
        }
    }

    /** Gives list the configured layout manager and decorations, this adapter, and then data. */
    fun attachTo(list: RecyclerView, data: List<T>?) {
        // A config without a layout manager gets a vertical LinearLayoutManager.
        list.layoutManager = config.layoutManager ?: LinearLayoutManager(list.context)
        // Decorations are added on every call, so calling attachTo twice on the same list stacks
        // them.
        config.decorations.forEach { list.addItemDecoration(it) }
        list.adapter = this
        // With null data the list stays empty until submitList is called later.
        data?.let { submitList(it) }
    }
}

/** Sets a ViewBindAdapter of rows VB on this list, with a divider between rows when asked. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    config: BindViewAdapterConfig<T, VB>.() -> Unit,
    useDividerItemDecoration: Boolean
): ViewBindAdapter<T, VB> {
    // Added before attachTo adds the config's own decorations, so the divider is first in drawing
    // order.
    if (useDividerItemDecoration) addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    return ViewBindAdapter(BindViewAdapterConfig<T, VB>().apply(config), VB::class.java, DefaultDiffCallback())
        .also { it.attachTo(this, null) }
}

/** Sets a ViewBindAdapter of rows VB on this list and submits data when given. */
inline fun <reified VB : ViewBinding, T> RecyclerView.bindAdapter(
    data: List<T>? = null,
    config: BindViewAdapterConfig<T, VB>.() -> Unit
): ViewBindAdapter<T, VB> =
    ViewBindAdapter(BindViewAdapterConfig<T, VB>().apply(config), VB::class.java, DefaultDiffCallback())
        .also { it.attachTo(this, data) }
