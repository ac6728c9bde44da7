/*
 * Holder for a response that pairs an ad config with a list of AssistInfo records, using plain
 * getters and setters.
 */
package com.net.music.main.data;

import com.net.music.mod.data.PostConfig;

import java.util.List;

public class AssistData {
    public PostConfig ad_config;
    public List<AssistInfo> list;

    public PostConfig getAd_config() {
        return ad_config;
    }

    public List<AssistInfo> getList() {
        return list;
    }

    public void setAd_config(PostConfig ad_config) {
        this.ad_config = ad_config;
    }

    public void setList(List<AssistInfo> list) {
        this.list = list;
    }
}
