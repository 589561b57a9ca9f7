/*
 * Lets the user type a place name, see matching suggestions, and pick one. Text from the input box
 * passes through a 300 ms debounce and distinctUntilChanged into the view model's findCityList,
 * and its cityNameLiveData result fills the suggestion list and shows or hides it. Tapping a
 * suggestion or a hot city writes it into the box and updates clickNum, isTypeDistrict and
 * lastTextLength. The text-flow handler shares these fields and resets them once the text length
 * stops matching the last pick. On the second counted pick from the suggestion list,
 * "pick，previous text" is added to a JSON string list in MMKV and the screen closes.
 */
package com.garrarex.module_temperature

import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.google.gson.reflect.TypeToken
import com.dorvevo.common.mvvm.viewmodel.BaseViewModelActivity2
import com.dorvevo.common.recycler.ViewBindAdapter
import com.dorvevo.common.recycler.bindAdapter
import com.dorvevo.common.recycler.hide
import com.dorvevo.common.recycler.setOnFastClickListener
import com.dorvevo.common.recycler.show
import com.garrarex.module_temperature.constants.searchCityFlow
import com.garrarex.module_temperature.customview.dp2px
import com.garrarex.module_temperature.databinding.ActivityCitySearchBinding
import com.garrarex.module_temperature.databinding.ItemHotCityBinding
import com.garrarex.module_temperature.databinding.ItemSearchBinding
import com.garrarex.module_temperature.entity.CityInfoResult
import com.garrarex.module_temperature.model.TemperatureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CitySearchActivity :
    BaseViewModelActivity2<TemperatureViewModel, ActivityCitySearchBinding>() {

    /**
     * Counts picks since the last reset in the text flow; only a suggestion tap that brings it to
     * exactly 2 saves and closes.
     */
    private var clickNum = 0    // 点击搜索结果的次数
    private var isTypeDistrict = false      // 判断输入框中输入的是否是区县
    /**
     * Holds the length of the text last written by a pick; the flow handler compares each new text
     * against it to tell a pick apart from typing.
     */
    private var lastTextLength = 0  // 记录最后一次输入框中文字的长度
    private lateinit var searchAdapter: ViewBindAdapter<String, ItemSearchBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun createViewBinding(): ActivityCitySearchBinding = ActivityCitySearchBinding.inflate(layoutInflater)

    /**
     * Builds the view model through a saved-state factory that uses the application and this
     * activity as its saved-state owner.
     */
    override fun createViewModel(): TemperatureViewModel = ViewModelProvider(viewModelStore, SavedStateViewModelFactory(this.application, this))[TemperatureViewModel::class.java]

    override fun initView() {
        binding.ivReturn.setOnClickListener {
            finish()
        }

        // 取消输入框，清空输入内容，隐藏搜索列表。
        binding.tvCancel.setOnFastClickListener {
            binding.edtSerch.setText("")
            binding.rclSearch.hide()
        }

        // 软键盘搜索按钮
        binding.edtSerch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only non-empty text is queried; the keyboard is hidden either way, and returning
                // true consumes the search action.
                if (binding.edtSerch.text.toString().isNotEmpty()) {
                    findCity(binding.edtSerch.text.toString())
                } else {
                    ToastUtils.showShort("输入为空")
                }
                KeyboardUtils.hideSoftInput(this@CitySearchActivity)
                true
            } else {
                false
            }
        }

        // 搜索的结果
        binding.rclSearch.bindAdapter<String, ItemSearchBinding>({
            onBindView { binding, model, _ ->
                binding.tvSearch.text = model
            }

            onItemClick { _, model, _ ->
                clickNum ++
                isTypeDistrict = true   // 只有点击了搜索结果，才认为输入框中输入的是区县
                // Read before setText overwrites the box, so on the second pick it holds whatever
                // the box showed at that moment, usually the text from the first pick.
                val str = binding.edtSerch.text.toString()
                binding.edtSerch.setText(model)
                // The debounced handler runs later and compares against this value, so a text of
                // equal length keeps clickNum and isTypeDistrict instead of resetting them.
                lastTextLength = model.length

                // 点击了两次搜索结果时，进行区县、输入框文本 存储，并退出页面。
                if (isTypeDistrict && clickNum == 2) {
                    // 存储搜索结果 （不允许重复添加）
                    val dbDataStr = MmkvUtils.get("CURRENT_CITY_NAME_TAG", "")
                    // A missing or empty stored value starts a new list; otherwise the JSON array
                    // is parsed back into a mutable list.
                    val dbDataSet: MutableList<String> = if (dbDataStr.isNullOrEmpty()) mutableListOf() else {
                        GsonUtils.fromJson(dbDataStr, object : TypeToken<MutableList<String>>() {}.type)
                    }
                    // 获取 "区县名，输入框中文本"
                    val tempStr = "$model，$str"
                    // Skipping an existing pair keeps each entry only once, in the order it was
                    // first added.
                    if (!dbDataSet.contains(tempStr)) {
                        dbDataSet.add(tempStr)
                        MmkvUtils.save("CURRENT_CITY_NAME_TAG", GsonUtils.toJson(dbDataSet))
                    }

                    // The screen closes even when the pair was already stored.
                    finish()
                }
            }

        }, useDividerItemDecoration = false).apply {
            // Keeps a reference to the adapter so the LiveData observer below can submit results
            // to it.
            searchAdapter = this
        }

        // 热门城市
        initHotCity()

        // 搜索结果
        model.cityNameLiveData.observe(this) {
            // A null or empty result hides the list, and submitList still receives that value.
            if (it.isNullOrEmpty()) {
                binding.rclSearch.hide()
            } else {
                binding.rclSearch.show()
            }
            searchAdapter.submitList(it)
        }

        binding.edtSerch.searchCityFlow()
            .debounce(300)
            .distinctUntilChanged()
            .onEach {
                // The query runs before the reset below, so it uses isTypeDistrict from the last
                // pick. For example, after a pick of 3 characters, a 3-character text keeps the
                // state, while typing a 4th character resets clickNum to 0 and isTypeDistrict to
                // false.
                model.findCityList(it, isTypeDistrict)
                if (lastTextLength != it.length) {
                    clickNum = 0
                    isTypeDistrict = false
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)

    }

    // 初始化热门城市
    private fun initHotCity() {
        // A fixed list, shown in a 4-column grid.
        val data = arrayListOf("北京市", "上海市", "广州市", "深圳市", "杭州市", "武汉市", "重庆市", "天津市", "成都市", "苏州市")
        binding.rclHotCity.bindAdapter<String, ItemHotCityBinding>({
            layoutManager = GridLayoutManager(this@CitySearchActivity, 4)
            onBindView{ binding, model, _ ->
                binding.tvCity.text = model
            }
            // A hot-city tap counts toward clickNum the same way a suggestion does, but it never
            // saves or closes the screen by itself.
            onItemClick { _, model, _ ->
                clickNum ++
                isTypeDistrict = true
                // Set before setText here, the opposite order from the suggestion handler; in both
                // cases the debounced check runs afterwards.
                lastTextLength = model.length
                binding.edtSerch.setText("$model")
            }
            val left = this@CitySearchActivity.dp2px(20)
            val right = this@CitySearchActivity.dp2px(12)
            // 每行 4 个：首列左侧、末列右侧留较大边距，中间列两侧各留一半间距
            addItemDecoration { outRect, view, parent, _ ->
                val span = parent.getChildAdapterPosition(view) % 4
                when (span) {
                    0 -> {
                        // The outer columns get left on their outside edge and right/2 on the
                        // inner side, and every item gets right as its bottom spacing.
                        outRect.set(left, 0, right/2, right)
                    }
                    3 -> {
                        outRect.set(right/2, 0, left, right)
                    }
                    else -> {
                        outRect.set(right/2, 0, right/2, right)
                    }
                }
            }

        }, useDividerItemDecoration = false).submitList(data)
    }

    private fun findCity(key: String) {
        model.findCity(key)
    }

    /**
     * Loads the MMKV list under CURRENT_CITY_LIST_TAG, adds the result only when no entry matches
     * its province, city and district, saves the list back and closes the screen.
     */
    private fun search(cityInfoResult: CityInfoResult) {
        // 保存该地址
        var dbDataList = MmkvUtils.getList("CURRENT_CITY_LIST_TAG", CityInfoResult::class.java)
        LogUtils.json("search--$dbDataList")
        if (dbDataList.isNullOrEmpty()) {
            dbDataList = arrayListOf()
            dbDataList.add(cityInfoResult)
        } else {
            // This is true when no stored entry matches all three fields, and only then is the
            // result added.
            val repeatCity = dbDataList.none {
                it.city == cityInfoResult.city && it.province == cityInfoResult.province
                        && it.district == cityInfoResult.district
            }
            // 不存在这个地址，就添加
            if (repeatCity) dbDataList.add(cityInfoResult)
        }
        MmkvUtils.saveList("CURRENT_CITY_LIST_TAG", dbDataList)

        finish()
    }
}
