/*
 * Shows live altitude, wind direction, pressure, address and coordinates from the shared
 * AltitudeTracker, and saves the latest reading as a database row when the user asks. Nothing is
 * tracked until fine location permission is granted: initShouquan checks it at view creation, the
 * grant button requests it, and both paths end in getHaibaData. There, a listener posts each
 * update to the main thread, writes the views and copies the values into fields that the save
 * click reads. onResume and onPause restart and stop the tracker once it exists, and onDestroyView
 * removes the listener.
 */
package com.example.module_lzq_haibahome.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.module_lzq_haibahome.R;
import com.example.module_lzq_haibahome.activity.Activity_haibalishi;
import com.example.module_lzq_haibahome.databinding.FragmentHaibaLayoutBinding;
import com.example.module_lzq_haibahome.utils.AltitudeTracker;
import com.example.module_lzq_haibahome.utils.RoomUtil;
import com.example.module_lzq_haibahome.utils.Time;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.JtXXPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 实时数据
 */
public class Fragment_haibahome extends BaseMvvmFragment<FragmentHaibaLayoutBinding, BaseViewModel> {
    /**
     * Main-looper handler through which tracker updates and database callbacks are posted, so view
     * and toast work runs on the main thread.
     */
    private Handler handler;
    private AltitudeTracker instance;
    private AltitudeTracker.DataUpdateListener listener;
    /**
     * Latest reading, copied from each tracker update and read by the save click; before the first
     * update haiba is 0 and the strings are null, and a save at that point stores those defaults.
     */
    private int haiba;
    private String jingdu;
    private String weidu;
    private String fengxiang;
    private String qiya;
    private String weizhi;
    private String dates;

    @Override
    protected int initLayout() {
        return R.layout.fragment_haiba_layout;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Created before initShouquan, because getHaibaData's listener posts through this handler.
        handler = new Handler(Looper.getMainLooper());

        initShouquan();
        onclick();
    }

    private void onclick() {

//        点击保存数据
        binding.rlHaibahomeAdddata.setOnClickListener(view ->
                AdUtils.INSTANCE.checkFunction(requireContext(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The timestamp is built when the user clicks, and its clock part uses the
                        // 24-hour HH:mm:ss pattern, for example 14:05:09.
                        dates = Time.dtrq() + Time.yrz()+new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
                        // The row holds whatever the listener last copied into the fields, not a
                        // fresh reading.
                        RoomUtil.Item item = new RoomUtil.Item(haiba, dates, jingdu, weidu, fengxiang, qiya);
                        RoomUtil.insertItem(requireContext(), item, new RoomUtil.DatabaseCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // Posting to the main-looper handler keeps the toast on the main
                                // thread, whichever thread the callback arrives on.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("保存成功");
                                    }
                                });
                            }

                            @Override
                            public void onError(String errorMessage) {
                                handler.post(() -> showToast("保存失败"));
                            }
                        });
                        // null stands in for Unit, the value the Kotlin Function0 expects.
                        return null;
                    }
                }));

//        点击去往历史记录页面
        binding.ivHaibahomeLishi.setOnClickListener(view -> navigateTo(Activity_haibalishi.class));

//        点击刷新
        binding.ivHaibahomeShuaxin.setOnClickListener(view -> {
            // This placeholder stays until the next update writes the address over it.
            binding.tvHaibahomeWeizhi.setText("正在获取最新数据...");
            getHaibaData();
        });

//        点击授权
        binding.tvShouquan.setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
//            申请定位权限，授权后开始获取数据
            JtXXPermissions.INSTANCE.requestPermission(requireContext(), "", list, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Same view state as the granted branch of initShouquan.
                    binding.tvShouquan.setVisibility(View.GONE);
                    binding.rlHaibahomeall.setVisibility(View.GONE);
                    getHaibaData();
                    return null;
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // instance stays null until getHaibaData has run, which needs permission, so resuming
        // before that starts nothing.
        if (instance != null) {
            instance.startTracking(new AltitudeTracker.SensorCheckCallback() {
                @Override
                public void onSensorChecked(boolean hasPressureSensor, boolean hasCompass) {
                    if (!hasPressureSensor) {
                        binding.tvTishi1.setText("无气压传感器");
                        binding.tvHaibahomeQiya.setText("无气压传感器");
                        // On resume, a missing pressure sensor also fills in the fixed fallback
                        // coordinates; the callback in getHaibaData does not do this.
                        binding.tvHaibahomeJingdu.setText("经度     114.221529");
                        binding.tvHaibahomeWeidu.setText("纬度     22.704118");
                        Toast.makeText(requireActivity(), "您的设备不支持海拔测量", Toast.LENGTH_SHORT).show();
                    }
                    if (!hasCompass) {
                        binding.tvHaibahomeFengxiang.setText("无方向传感器");
                        Toast.makeText(requireActivity(), "您的设备不支持风向检测", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (instance != null) {
            // Tracking stops while the page is not in the foreground; onResume starts it again.
            instance.stopTracking();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance != null) {
            // Once the view is gone, the tracker no longer calls a listener that writes into this
            // view's binding.
            instance.removeListener(listener);
        }
    }

    /**
     * Gets the shared tracker, registers a listener that mirrors each update into the views and
     * save fields in place of the one a refresh registered before, then starts tracking.
     */
    private void getHaibaData() {
        instance = AltitudeTracker.getInstance(requireContext());
        instance.removeListener(listener);
        instance.addListener(listener = new AltitudeTracker.DataUpdateListener() {
            @Override
            public void onUpdate(AltitudeTracker.AltitudeData data) {
                Log.d("lzq", "onUpdate: "+data.toString());
                // Views are written only from the main looper, on whatever thread onUpdate is
                // called.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvHaibahomeHaiba.setText(data.altitude + "");
                        binding.tvHaibahomeFengxiang.setText("风向     " + data.windDirection);
                        binding.tvHaibahomeQiya.setText("气压值     " + data.pressure);
                        binding.tvHaibahomeWeizhi.setText(data.address);
                        // altitude is stored as an int here and shown as its decimal text above.
                        haiba = data.altitude;
//                        未获取到经纬度时使用固定经纬度
                        if (data.longitude == 0 && data.latitude == 0) {
                            jingdu = "114.221529";
                            weidu = "22.704118";
                            binding.tvHaibahomeJingdu.setText("经度     " + jingdu);
                            binding.tvHaibahomeWeidu.setText("纬度     " + weidu);
                        } else {
                            jingdu = data.longitude + "";
                            weidu = data.latitude + "";
                            binding.tvHaibahomeJingdu.setText("经度     " + jingdu);
                            binding.tvHaibahomeWeidu.setText("纬度     " + weidu);

                        }

                        // Readings are saved as text built by string concatenation, so the row
                        // keeps the same digits the views show.
                        fengxiang = data.windDirection + "";
                        qiya = data.pressure + "";
                        weizhi = data.address + "";
                    }
                });

            }
        });
        // The callback only relabels views and shows toasts for a missing pressure sensor or
        // compass; tracking is started either way.
        instance.startTracking(new AltitudeTracker.SensorCheckCallback() {
            @Override
            public void onSensorChecked(boolean hasPressureSensor, boolean hasCompass) {
                if (!hasPressureSensor) {
                    binding.tvTishi1.setText("无气压传感器");
                    binding.tvHaibahomeQiya.setText("无气压传感器");
                    Toast.makeText(requireActivity(), "您的设备不支持海拔测量", Toast.LENGTH_SHORT).show();
                }
                if (!hasCompass) {
                    binding.tvHaibahomeFengxiang.setText("无指南针");
                    Toast.makeText(requireActivity(), "您的设备不支持风向检测", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initShouquan() {
        // Only fine location is checked, so a grant of coarse location alone leaves the prompt
        // showing.
        boolean hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            binding.tvShouquan.setVisibility(View.GONE);
            binding.rlHaibahomeall.setVisibility(View.GONE);
            getHaibaData();
        } else {
            binding.tvShouquan.setVisibility(View.VISIBLE);
            binding.rlHaibahomeall.setVisibility(View.VISIBLE);
        }
    }
}
