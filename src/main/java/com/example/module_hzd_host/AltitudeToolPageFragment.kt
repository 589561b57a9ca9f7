/*
 * Turns eight tab images into launchers for other screens, all wired in initView. Tabs reach their
 * screens in three ways: ARouter path strings, navigateTo with an activity class, or
 * ComposeActivity.start with a title string. Tabs 3 through 6 launch only from inside the callback
 * passed to AdUtils.checkFunction. Tabs 3 and 5 also wrap the launch in a JtXXPermissions request
 * for fine and coarse location. Tabs 1, 2, 7 and 8 launch straight from the click.
 */
package com.example.module_hzd_host

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dev.module_early_warning.activity.DialingActivity
import com.dev.module_early_warning.activity.UniversalTimeActivity
import com.example.module_hzd_host.activity.WeatherActivity
import com.example.module_hzd_host.databinding.FragmentAltitudeToolpageBinding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.JtXXPermissions
import com.selvovel.self_driving.ui.base.ComposeActivity

class AltitudeToolPageFragment : BaseMvvmFragment<FragmentAltitudeToolpageBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.fragment_altitude_toolpage

    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.ivTab1.setOnClickListener {
            ARouter.getInstance().build("/module_early_warning_ll/route/FlashActivity").navigation()
        }
        binding.ivTab2.setOnClickListener {
            //一键拨号
            navigateTo(DialingActivity::class.java)
        }
        binding.ivTab3.setOnClickListener {
            //气象预警
            AdUtils.checkFunction(requireContext()) {
                // The weather screen starts only inside the permission callback, which itself sits
                // inside the AdUtils callback, so both must call back before any Intent is sent.
                JtXXPermissions.requestPermission(requireContext(), "", listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    startActivity(Intent(requireActivity(), WeatherActivity::class.java))
                }
            }
        }
        binding.ivTab4.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                ARouter.getInstance().build("/module_early_warning_ll/route/HpSleepMonitorActivity").navigation()
            }
        }
        binding.ivTab5.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                // Tab 5 uses the same two-level nesting as tab 3, but reaches its screen through
                // an ARouter path instead of an explicit Intent.
                JtXXPermissions.requestPermission(requireContext(), "", listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ARouter.getInstance().build("/module_early_warning_ll/route/CompassActivity").navigation()
                }
            }
        }
        binding.ivTab6.setOnClickListener {
            //万年历
            AdUtils.checkFunction(requireContext()) {
                navigateTo(UniversalTimeActivity::class.java)
            }
        }

        // Tabs 7 and 8 open the same ComposeActivity and differ only in the title string passed to
        // start, with no AdUtils check.
        binding.ivTab7.setOnClickListener {
            //车辆限行
            ComposeActivity.start(requireContext(), "车辆限行查询")
        }
        binding.ivTab8.setOnClickListener {
            //空气质量
            ComposeActivity.start(requireContext(), "空气质量查询")
        }
    }
}
