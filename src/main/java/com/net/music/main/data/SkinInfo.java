/*
 * Record for one skin entry that also picks its row layout for SkinsAdapter. The layout type comes
 * from data_type and is recomputed on every getItemType call; the separate type field is a plain
 * string that defaults to "0". The getters for need, progress and type replace an empty or null
 * value with "0" and store it, so reading the value can change the object.
 */
package com.net.music.main.data;

import android.text.TextUtils;

import app.constants.AppConstants;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

public class SkinInfo implements MultiItemEntity {
    public static final int ITEM_TYPE_UNKNOWN = 0;
    public static final int ITEM_TYPE_GAME = 1;
    public static final int ITEM_TYPE_STREAM = 2;

    public int itemType;
    public KsFeedAd ksFeedAd;

    public String cover;
    public String item_id;
    public String title;
    public String description;
    /**
     * Starts as "0"; setType can still store null or empty text, which getType then turns back
     * into "0".
     */
    public String type = "0";
    public String jump_url;
    public String exchange;
    public String down_url;
    public String need;
    public String data_type;
    public String progress;

    public String getCover() {
        return cover;
    }

    public String getData_type() {
        return data_type;
    }

    public String getDescription() {
        return description;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getExchange() {
        return exchange;
    }

    @Override
    public int getItemType() {
        // Same mapping as AssistInfo but keyed on data_type: empty or null and levelOne give
        // ITEM_TYPE_GAME, levelTwo gives ITEM_TYPE_STREAM, and other values give
        // ITEM_TYPE_UNKNOWN; the stored itemType is overwritten each time.
        if (TextUtils.isEmpty(data_type)) {
            itemType = ITEM_TYPE_GAME;
        } else if (AppConstants.levelTwo.equals(data_type)) {
            itemType = ITEM_TYPE_STREAM;
        } else if (AppConstants.levelOne.equals(data_type)) {
            itemType = ITEM_TYPE_GAME;
        } else {
            itemType = ITEM_TYPE_UNKNOWN;
        }
        return itemType;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    public String getNeed() {
        // Writes "0" back into the field, so after setNeed("") a getNeed call returns "0" and the
        // field keeps "0". Only empty or null text is replaced; text such as "abc" comes back
        // unchanged.
        if (TextUtils.isEmpty(need)) {
            need = "0";
        }
        return need;
    }

    public String getProgress() {
        // Same rule as getNeed: an empty or null progress becomes "0" and is stored.
        if (TextUtils.isEmpty(progress)) {
            progress = "0";
        }
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }
        return type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setKsFeedAd(KsFeedAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
