/*
 * Shows the records saved through RoomUtil in a vertical list, switching to a no-data image when
 * there are none, and lets the user delete a row through its delete icon. RoomUtil answers through
 * callbacks, so every view change is posted to a main-looper Handler. After a successful delete,
 * the list is reloaded with a fresh full query. initView sets the order of the setup calls. The
 * information-flow ad loaded there is released in onDestroy.
 */
package com.example.module_lzq_haibahome.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.module_lzq_haibahome.R;
import com.example.module_lzq_haibahome.adapter.Adapter_haibalishi;
import com.example.module_lzq_haibahome.databinding.ActivityHaibalishiLayoutBinding;
import com.example.module_lzq_haibahome.utils.RoomUtil;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;

import java.util.List;

public class Activity_haibalishi extends BaseMvvmActivity<ActivityHaibalishiLayoutBinding, BaseViewModel> {
    private Adapter_haibalishi adapterHaibalishi;
    private Handler handler;

    /**
     * Returns 0, the value of BR._all, rather than BR.data or BR.viewModel.
     */
    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_haibalishi_layout;
    }

    /**
     * The handler must exist before getData, whose callback reads it. The adapter must exist
     * before onclick, which dereferences it. Reordering these calls would throw
     * NullPointerException.
     */
    @Override
    protected void initView() {
        handler = new Handler(Looper.getMainLooper());
        AdUtils.INSTANCE.loadInformationFlowAd(this, binding.informationFlowContainer);
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        initAdapter();
        onclick();
        getData();
    }

    private void getData() {
        RoomUtil.getAllItems(this, new RoomUtil.DatabaseCallback<List<RoomUtil.Item>>() {
            @Override
            public void onSuccess(List<RoomUtil.Item> data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For an empty result only visibility changes, so rows from an earlier
                        // load stay in the adapter but are hidden.
                        if (data.size() > 0) {
                            binding.rlcvHaibajilu.setVisibility(View.VISIBLE);
                            binding.ivHaibalishinodata.setVisibility(View.GONE);
                            adapterHaibalishi.setNewData(data);

                        } else {
                            binding.rlcvHaibajilu.setVisibility(View.GONE);
                            binding.ivHaibalishinodata.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    private void onclick() {
        binding.ivHaibajiluback.setOnClickListener(v -> finish());
        // Only views registered by id here report child clicks to the listener below.
        adapterHaibalishi.addChildClickViewIds(R.id.iv_itemhaibalishi_delete);
        adapterHaibalishi.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is passed as the store index, which relies on rows keeping
                // the order getAllItems returned them in.
                RoomUtil.deleteUserAtIndex(Activity_haibalishi.this, position, new RoomUtil.DatabaseCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("删除成功");
                            }
                        });

                        // Called outside the posted Runnable because getData posts its own view
                        // updates; it refreshes both the list and the empty state.
                        getData();

                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                });
            }
        });
    }

    private void initAdapter() {
        binding.rlcvHaibajilu.setLayoutManager(new LinearLayoutManager(this));
        adapterHaibalishi = new Adapter_haibalishi();
        binding.rlcvHaibajilu.setAdapter(adapterHaibalishi);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.INSTANCE.destroyInformationFlowAd();
    }
}
