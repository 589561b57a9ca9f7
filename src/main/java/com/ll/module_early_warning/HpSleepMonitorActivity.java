/*
 * Shows a live microphone sound level and a matching noise description in Chinese. The start
 * button asks for RECORD_AUDIO through JtXXPermissions, and its callback sets the view model's
 * current type to 2. The observer on that type is where recording starts and stops.
 * audioRecordDemo is created in initView before that observer is registered, and it is shared by
 * the observer and onDestroy. Because of this, initView must run before either of them uses it.
 */
package com.ll.module_early_warning;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.ll.module_early_warning.databinding.ActivityHpSleepMonitorBinding;
import com.ll.module_early_warning.util.AudioRecordDemo;
import com.ll.module_early_warning.vm.SleepFocusViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @desc 睡眠检测
 */
@Route(path = "/module_early_warning_ll/route/HpSleepMonitorActivity")
public class HpSleepMonitorActivity extends BaseMvvmActivity<ActivityHpSleepMonitorBinding, SleepFocusViewModel> {
   /**
    * Passed to ActivityCompat.requestPermissions in verifyAudioPermissions, together with the
    * request code GET_RECORD_AUDIO.
    */
   private static final String[] PERMISSION_AUDIO = new String[]{
           Manifest.permission.RECORD_AUDIO
   };
   private static final int GET_RECORD_AUDIO = 1;
   private static final String TAG = "MainActivity";

   private boolean mIsThreadRun;
   private Thread mDetectorThread;
   private AudioRecordDemo audioRecordDemo;
   private InputStream ins;




   private static final int refreshTime = 10;

    @Override
    public int initLayout() {
        return R.layout.activity_hp_sleep_monitor;
    }
    @Override
    public int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBar(this,0xffe0ecf8);
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);

        // Created before the click handler and the observer are set up, because both observer
        // branches and onDestroy call into this instance.
        audioRecordDemo=new AudioRecordDemo(this);
        binding.returnTb.setNavigationOnClickListener(v -> finish());
        binding.startBt.setOnClickListener(v -> {
            List<String> list=new ArrayList<>();
            list.add(Manifest.permission.RECORD_AUDIO);
            // The callback does not start recording directly; it sets type 2 so that the LiveData
            // observer begins monitoring. Returning null fills the Function0<Unit> return from
            // Java.
            JtXXPermissions.INSTANCE.requestPermission(this, "", list, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    viewModel.setCurrentType(2);
                    return null;
                }
            });

        });
        // Type 0 does nothing, 1 stops the recorder and 2 starts level monitoring. Any other value
        // matches no case and is ignored.
        viewModel.getCurrentType().observe(this, integer -> {
            switch (integer){
                case 0:
                    break;
                case 1:
                    audioRecordDemo.stop();
                    break;
                case 2:
                    audioRecordDemo.getNoiseLevel(new AudioRecordDemo.MonitorInterface() {
                        @Override
                        public void monitorListener(int value) {
                            // The raw value is shown as is, and the label comes from the first
                            // upper bound the value does not exceed. For example, 55 fails the
                            // checks against 1 and 40 but passes the check against 60, so it gets
                            // the indoor-conversation text. Anything above 100 gets the final
                            // label.
                            binding.sleepFocusTimeText.setText(value+"");
                            if (value<=1){
                                binding.breatheTv.setText("没有声音");
                            }else if (value<=40){
                                binding.breatheTv.setText("比较理想的安静环境");
                            }else if (value<=60){
                                binding.breatheTv.setText("一般普通室内谈话");
                            }else if (value<=70){
                                binding.breatheTv.setText("吵闹、有损神经");
                            }else if (value<=90){
                                binding.breatheTv.setText("很吵、神经细胞受到破坏");
                            }else if (value<=100){
                                binding.breatheTv.setText("吵闹加剧、听力受损");
                            }else {
                                binding.breatheTv.setText("会感到痛苦");
                            }
                        }
                    });
                    break;
            }
        });
    }


    public void verifyAudioPermissions(Activity activity) {

        int permissionRecord= ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // Requests only when not yet granted; the result comes back with request code
        // GET_RECORD_AUDIO.
        if (permissionRecord!=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, PERMISSION_AUDIO, GET_RECORD_AUDIO);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder when the screen is destroyed so level callbacks do not keep writing
        // to a finished activity's views.
        audioRecordDemo.stop();
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
