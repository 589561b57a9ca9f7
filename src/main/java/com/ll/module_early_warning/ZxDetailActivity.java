/*
 * Shows the title and content of one ZxData entry, picked by the "position" intent extra. onCreate
 * inflates the binding and wires the back button, then initView fills both text views.
 */
package com.ll.module_early_warning;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvato.lib_base.utils.BaseUtils;
import com.ll.module_early_warning.databinding.ActivityZxDetailBinding;
import com.ll.module_early_warning.model.ZxData;

public class ZxDetailActivity extends AppCompatActivity {
    private ActivityZxDetailBinding binding;
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZxDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BaseUtils.INSTANCE.setStatusBar(this, 0xffe9ebf6);
        binding.ivBack.setOnClickListener(v -> finish());
        initView();
    }

    private void initView() {
         // A missing extra gives 0, which is the first entry. An index outside the list built by
         // createData makes get throw.
         position=getIntent().getIntExtra("position",0);
        binding.tvContent.setText(ZxData.createData().get(position).getContent());
        binding.tvTitle.setText(ZxData.createData().get(position).getTitle());
    }
}
