/*
 * A RecyclerView holder wrapping a footer binding's root view.
 */
package com.dorvevo.common.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FooterViewHolder(footerView: ViewBinding) : RecyclerView.ViewHolder(footerView.root)
