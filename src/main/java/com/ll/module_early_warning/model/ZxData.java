/*
 * Holds disaster-safety articles as immutable title and body pairs and builds the fixed set that
 * readers see. createData makes a fresh list on every call, so a caller can change its copy
 * without touching anyone else's.
 */
package com.ll.module_early_warning.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A disaster article: its title and body.
 */
public class ZxData {
    private final String title;
    private final String content;

    public ZxData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * An article is known by its index here, so the order matters: the screens test expects the
     * second article, on tsunamis, to open with position 1.
     */
    public static List<ZxData> createData() {
        List<ZxData> list = new ArrayList<>();
        list.add(new ZxData("地震来临时如何避险",
                "感到晃动时先保护头部，躲到坚固的桌子下或承重墙的墙角，远离窗户和悬挂物。\n"
                        + "不要乘坐电梯，不要跳楼。晃动停止后再有序撤离到空旷地带。"));
        list.add(new ZxData("海啸预警后的撤离",
                "听到海啸预警或看到海水异常退去时，立即向高处或内陆撤离，不要到海边观望。\n"
                        + "海啸可能有多次波浪，官方解除预警前不要返回。"));
        list.add(new ZxData("火灾逃生要点",
                "发现火情立即拨打119。用湿毛巾捂住口鼻，弯腰低姿沿疏散通道撤离。\n"
                        + "不要乘坐电梯；门把手发烫时不要开门，在室内等待救援并发出求救信号。"));
        list.add(new ZxData("暴雨洪水中的自救",
                "暴雨天尽量留在室内，远离低洼地带、河道和地下空间。\n"
                        + "被洪水围困时向高处转移，不要涉水或驾车通过积水路段。"));
        return list;
    }
}
