/*
 * Fills two RecyclerViews from one list of AltitudeBean items, as an extension on
 * AltitudeArticlePageFragment so it can use requireContext and navigateToWithBundle. Each list
 * gets its own adapter through bindAdapter, with a config that sets a layout manager, a bind
 * callback and a click callback, plus a DefaultDiffCallback. Both bind callbacks load the image
 * with rounded corners, then show the name, a view count and today's date. A click passes through
 * AdUtils.checkFunction before opening WebActivity with the item's url and name. The fragment must
 * be attached both now and whenever rows bind or are clicked, since requireContext runs at each of
 * those times.
 */
package com.example.module_hzd_host

import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.module_hzd_host.databinding.ItemAltitudeStyle1Binding
import com.example.module_hzd_host.databinding.ItemAltitudeStyle2Binding
import com.example.module_hzd_host.utils.AltitudeBean
import com.example.module_hzd_host.widget.GlideRoundTransform
import com.example.module_hzd_host.widget.WebActivity
import com.torvato.lib_base.adapter.BindViewAdapterConfig
import com.torvato.lib_base.adapter.DefaultDiffCallback
import com.torvato.lib_base.adapter.bindAdapter
import com.torvato.lib_base.utils.AdUtils
import java.util.Date

// The first five items go to the horizontal list, the rest to the vertical one.
fun AltitudeArticlePageFragment.populateAltitudeLists(
    rvList: RecyclerView,
    rvList2: RecyclerView,
    itemList: List<AltitudeBean>
) {
    // take(5) copies at most five items, so with fewer than five items the horizontal list shows
    // all of them.
    rvList.bindAdapter(
        itemList.take(5).toMutableList(),
        BindViewAdapterConfig<AltitudeBean, ItemAltitudeStyle1Binding>().apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            onBindView { binding, bean, position ->
                Glide.with(binding.ivPic.context).load(bean.img)
                    .transform(GlideRoundTransform(requireContext(), 5)).into(binding.ivPic)
                binding.tvTitle.text = bean.name
                // The shown view count is a random number
                binding.tvNum.text = (15000..30000).shuffled().last().toString() + "人浏览"
                // The date shown is the device's date at bind time, not a value from the bean.
                val formatter = SimpleDateFormat("yyyy.MM.dd")
                binding.tvTime.text = formatter.format(Date())
                // Both branches are set because a recycled view could otherwise keep the badge it
                // showed at position 0; INVISIBLE keeps the badge's space so every card has the
                // same layout.
                if (position == 0) {
                    binding.tvTop.visibility = View.VISIBLE
                } else {
                    binding.tvTop.visibility = View.INVISIBLE
                }
            }
            onItemClick { binding, bean, position ->
                AdUtils.checkFunction(requireContext()) {
                    val bundle = Bundle().apply {
                        putString("url", bean.url)
                        putString("name", bean.name)
                    }
                    navigateToWithBundle(WebActivity::class.java, bundle)
                }

            }
        }, DefaultDiffCallback())

    // drop(5) starts at index 5, so no item appears in both lists, and five or fewer items leave
    // this list empty.
    rvList2.bindAdapter(
        itemList.drop(5).toMutableList(),
        BindViewAdapterConfig<AltitudeBean, ItemAltitudeStyle2Binding>().apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            onBindView { binding, bean, position ->
                Glide.with(binding.ivPic.context).load(bean.img)
                    .transform(GlideRoundTransform(requireContext(), 5)).into(binding.ivPic)
                binding.tvTitle.text = bean.name
                // The pick is uniform over 15000 to 30000 inclusive and is redone on every bind,
                // so a row can show a new number after scrolling.
                binding.tvNum.text = (15000..30000).shuffled().last().toString() + "人浏览"
                val formatter = SimpleDateFormat("yyyy.MM.dd")
                binding.tvTime.text = formatter.format(Date())
            }
            onItemClick { binding, bean, position ->
                AdUtils.checkFunction(requireContext()) {
                    val bundle = Bundle().apply {
                        putString("url", bean.url)
                        putString("name", bean.name)
                    }
                    navigateToWithBundle(WebActivity::class.java, bundle)
                }
            }
        }, DefaultDiffCallback())
}
