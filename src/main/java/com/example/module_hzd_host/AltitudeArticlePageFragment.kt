/*
 * Reads the bundled article list from altitude_articles.json and hands it, with both RecyclerViews
 * of the layout, to populateAltitudeLists.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View
import com.dorvevo.common.utils.FileUtils
import com.example.module_hzd_host.databinding.FragmentAltitudeArticlepageBinding
import com.example.module_hzd_host.utils.AltitudeBean
import com.google.gson.Gson
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel

/**
 * 文章页: the article list shipped in assets, shown by [populateAltitudeLists].
 */
class AltitudeArticlePageFragment : BaseMvvmFragment<FragmentAltitudeArticlepageBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.fragment_altitude_articlepage

    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Read and parsed on the main thread every time initView runs. A missing asset or
        // malformed JSON throws here. The token's type gives Gson the full generic list type, so
        // the elements come out as AltitudeBean.
        val itemList: List<AltitudeBean> =
            Gson().fromJson(FileUtils.getJsonStrFromAssets("altitude_articles.json"), AltitudeListTypeToken().type)
        populateAltitudeLists(binding.rvList, binding.rvList2, itemList)
    }
}
