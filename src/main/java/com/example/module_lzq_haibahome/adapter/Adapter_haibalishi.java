/*
 * Adapter for the saved-readings list. Each Item becomes one row, and each of its six text views
 * gets a fixed Chinese label plus one field of the record.
 */
package com.example.module_lzq_haibahome.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_haibahome.R;
import com.example.module_lzq_haibahome.utils.RoomUtil;

/**
 * One saved reading a row. Fragment_haibahome stores it as Item(altitude, time, longitude,
 * latitude, wind, pressure) in the fields posintion, date, title, content, imagepath, timer.
 */
public class Adapter_haibalishi extends BaseQuickAdapter<RoomUtil.Item, BaseViewHolder> {

    public Adapter_haibalishi() {
        // Every row inflates this one layout, so all six view ids set in convert must exist in it.
        super(R.layout.item_haibalishi_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomUtil.Item item) {
        // Each label is followed by a run of spaces before its value. The int altitude gets a 米
        // suffix. A null string field is printed as "null" by Java string concatenation.
        holder.setText(R.id.tv_itemhaibalishi_haiba, "海拔     " + item.getPosintion() + "米")
                .setText(R.id.tv_itemhaibalishi_shijian, "时间     " + item.getDate())
                .setText(R.id.tv_itemhaibalishi_jingdu, "经度     " + item.getTitle())
                .setText(R.id.tv_itemhaibalishi_weidu, "纬度     " + item.getContent())
                .setText(R.id.tv_itemhaibalishi_fengxiang, "风向     " + item.getImagepath())
                .setText(R.id.tv_itemhaibalishi_qiya, "气压值     " + item.getTimer());
    }
}
