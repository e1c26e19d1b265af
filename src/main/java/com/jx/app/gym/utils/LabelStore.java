/*
 * Process-wide holder for a map of labels keyed by string. getLabels hands out the live map, so
 * changes by any caller are seen by all, and setLabels replaces the map wholesale.
 */
package com.jx.app.gym.utils;

import com.jx.gym.entity.lbl.Label;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签信息缓存（单例）
 */
public class LabelStore {

    private static LabelStore INSTANCE = new LabelStore();
    private Map<String, Label> labels = new HashMap<>();

    private LabelStore() {
    }

    public Map<String, Label> getLabels() {
        return labels;
    }

    public void setLabels(Map<String, Label> labels) {
        this.labels = labels;
    }

    public static LabelStore getInstance() {
        return INSTANCE;
    }

}
