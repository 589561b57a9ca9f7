/*
 * Drives a compass from the device's rotation-vector sensor, or from the orientation sensor when
 * that is missing, and shows location coordinates from the shared AltitudeTracker once fine
 * location permission is granted. Sensor events are throttled to one per 100 ms and turned into a
 * 0–360° azimuth. The azimuth is handed to the CompassView, which calls back onDirectionChanged so
 * the text views can be updated. Sensor registration and tracking follow onResume and onPause, and
 * the tracker listener is removed in onDestroyView.
 */
package com.example.module_lzq_haibahome.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.example.module_lzq_haibahome.R;
import com.example.module_lzq_haibahome.databinding.FragmentTwoLayoutBinding;
import com.example.module_lzq_haibahome.utils.AltitudeTracker;
import com.example.module_lzq_haibahome.utils.CompassView;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.JtXXPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 指南针页面
 */
public class Fragment_haibatwo extends BaseMvvmFragment<FragmentTwoLayoutBinding, BaseViewModel> implements SensorEventListener, CompassView.CompassListener {
    private SensorManager sensorManager;
    private Sensor rotationSensor;
    /**
     * Starting at 0 lets the first sensor event always pass the throttle.
     */
    private long lastUpdateTime = 0;

    //    用于控制数据更新频率（100ms）
    private static final int UPDATE_INTERVAL = 100;
    /**
     * Stays null until getHaibaData runs after permission, which keeps the lifecycle methods from
     * touching the tracker before then.
     */
    private AltitudeTracker instance;
    private AltitudeTracker.DataUpdateListener listener;
    private Handler handler;

    @Override
    protected int initLayout() {
        return R.layout.fragment_two_layout;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        handler = new Handler(Looper.getMainLooper());

        initShouquan();

        initzhinanzhen();
        onclick();
    }

    private void onclick() {
//         点击进行授权
        binding.tvShouquan.setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
//            申请定位权限，授权后开始获取数据
            JtXXPermissions.INSTANCE.requestPermission(requireContext(), "", list, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    binding.tvShouquan.setVisibility(View.GONE);
                    binding.llZhinanzhenall.setVisibility(View.VISIBLE);
                    getHaibaData();
                    return null;
                }
            });
        });
    }

    private void initzhinanzhen() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        // The CompassView reports each settled direction back through onDirectionChanged.
        binding.zhinanzhen.setCompassListener(this);

        //     获取旋转向量传感器
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotationSensor == null) {
//            降级方案：使用方向传感器
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // Both sensor types are missing here, so rotationSensor stays null, no listener is
            // ever registered, and a dialog is shown instead.
            if (rotationSensor == null) {
                showUnsupportedWarning();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 延迟注册传感器；其间已暂停则不注册
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // isResumed blocks registration when the page paused during the 100 ms delay.
            if (rotationSensor != null && isResumed()) {
                sensorManager.registerListener(this, rotationSensor,
                        SensorManager.SENSOR_DELAY_UI);
            }
        }, UPDATE_INTERVAL);
        // The shared tracker is stopped in onPause and started again here once this page uses it.
        if (instance != null) {
            // A null callback restarts tracking without the sensor checks that getHaibaData runs.
            instance.startTracking(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // The compass sensor listener is removed on pause; onResume registers it again after
            // its delay.
            sensorManager.unregisterListener(this);
        }
        if (instance != null) {
            instance.stopTracking();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance != null) {
            instance.removeListener(listener);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        // Drops events that arrive within 100 ms of the last accepted one. For example, events at
        // 1000, 1050 and 1120 ms are accepted, dropped (50 < 100) and accepted (120 ≥ 100).
        if (currentTime - lastUpdateTime < UPDATE_INTERVAL) return;
        lastUpdateTime = currentTime;

        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR ||
                event.sensor.getType() == Sensor.TYPE_ORIENTATION) {

            // A 3×3 rotation matrix, laid out row-major in nine floats.
            float[] rotationMatrix = new float[9];
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            } else {
//                方向传感器方案：values[0] 是方位角（度），换成绕 z 轴转过负方位角的旋转向量
                double half = Math.toRadians(event.values[0]) / 2;
                // Unit quaternion (x, y, z, w) for a turn of minus the azimuth about z.
                // getOrientation then returns the same azimuth, so 90° gives {0, 0, −0.7071,
                // 0.7071} and comes back as 90°.
                float[] values = {0, 0, (float) -Math.sin(half), (float) Math.cos(half)};
                SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
            }

//                      计算方位角（弧度）
            float[] orientation = new float[3];
            // orientation[0] is the azimuth in radians, in the range −π to π.
            SensorManager.getOrientation(rotationMatrix, orientation);

//                 转换为角度并标准化（0-360度）
            float azimuthDegree = (float) Math.toDegrees(orientation[0]);
            // Maps −180..180 onto 0..360. For example, −30 becomes 330, and 45 stays 45 because
            // 405 % 360 = 45.
            azimuthDegree = (azimuthDegree + 360) % 360;

//      使用封装的动画方法更新指南针
            float finalAzimuthDegree = azimuthDegree;
            // The update is posted to the view's queue, so the animation starts on the main
            // thread.
            binding.zhinanzhen.post(() -> {
                binding.zhinanzhen.updateDirectionSmoothly(finalAzimuthDegree);
            });
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
//        传感器精度变化
        Log.d("lzq", "Sensor accuracy changed: " + accuracy);
    }

    @Override
    public void onDirectionChanged(float degree, String direction) {
        Log.d("lzq", "Current direction: " + degree + "° " + direction);
        // The int cast truncates, so 359.8 shows as "359° ".
        binding.tvZhinanzhenDushu.setText((int) degree + "° ");
        binding.tvZhinanzhenFangwei.setText(direction);
    }

    private void showUnsupportedWarning() {
        new AlertDialog.Builder(requireContext())
                .setTitle("设备不支持")
                .setMessage("您的设备缺少必要的方向传感器，无法使用指南针功能")
                .setPositiveButton("确定", null)
                .show();
    }

    private void initShouquan() {
        boolean hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            // When permission is granted, the compass content is shown and location tracking
            // starts at once; otherwise only the grant button is shown.
            binding.tvShouquan.setVisibility(View.GONE);
            binding.llZhinanzhenall.setVisibility(View.VISIBLE);
            getHaibaData();
        } else {
            binding.tvShouquan.setVisibility(View.VISIBLE);
            binding.llZhinanzhenall.setVisibility(View.GONE);
        }
    }


    private void getHaibaData() {
        instance = AltitudeTracker.getInstance(requireContext());
        // One listener per view, removed in onDestroyView.
        instance.addListener(listener = new AltitudeTracker.DataUpdateListener() {
            @Override
            public void onUpdate(AltitudeTracker.AltitudeData data) {
                Log.d("lzq", "onUpdate: "+data.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only an exact (0, 0) pair falls back to the fixed coordinates; any other
                        // pair is shown as received.
                        if (data.longitude == 0 && data.latitude == 0) {
                            binding.tvZhinanzhenJingdu.setText("114.221529");
                            binding.tvZhinanzhenWeidu.setText("22.704118");
                        } else {
                            binding.tvZhinanzhenJingdu.setText(data.longitude + "");
                            binding.tvZhinanzhenWeidu.setText(data.latitude+ "");
                        }
                    }
                });
            }
        });
        if (instance != null) {
            instance.startTracking(new AltitudeTracker.SensorCheckCallback() {
                @Override
                public void onSensorChecked(boolean hasPressureSensor, boolean hasCompass) {
                    // When the pressure sensor is missing, the fixed coordinates are written even
                    // if updates later replace them.
                    if (!hasPressureSensor) {
                        binding.tvZhinanzhenJingdu.setText("114.221529");
                        binding.tvZhinanzhenWeidu.setText("22.704118");
                        Toast.makeText(requireActivity(), "您的设备不支持海拔测量", Toast.LENGTH_SHORT).show();
                    }
                    if (!hasCompass) {
                        binding.tvZhinanzhenFangwei.setText("无方向传感器");
                        Toast.makeText(requireActivity(), "您的设备不支持风向检测", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
