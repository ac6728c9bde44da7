/*
 * Record for one assist entry that also tells the multi-item adapters which row layout to use. Its
 * item type is not kept from input: getItemType re-derives it from the type string on every call,
 * so a value set by setItemType is overwritten on the next call. The ksFeedAd field can carry a
 * feed ad object next to the text fields.
 */
package com.net.music.main.data;

import android.text.TextUtils;

import app.constants.AppConstants;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

public class AssistInfo implements MultiItemEntity {
    public static final int ITEM_TYPE_UNKNOWN = 0;
    public static final int ITEM_TYPE_GAME = 1;
    public static final int ITEM_TYPE_STREAM = 2;

    public int itemType;
    public KsFeedAd ksFeedAd;

    public String id;
    public String icon;
    public String title;
    public String sub_title;
    public String type;
    /**
     * Checked by AssistListAdapter to choose between the open and download labels.
     */
    public String package_name;
    public String sort;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Empty or null type gives ITEM_TYPE_GAME, AppConstants.levelTwo gives ITEM_TYPE_STREAM,
        // levelOne gives ITEM_TYPE_GAME, and any other text gives ITEM_TYPE_UNKNOWN; so a type
        // equal to neither constant yields 0.
        if (TextUtils.isEmpty(type)) {
            itemType = ITEM_TYPE_GAME;
        } else if (AppConstants.levelTwo.equals(type)) {
            itemType = ITEM_TYPE_STREAM;
        } else if (AppConstants.levelOne.equals(type)) {
            itemType = ITEM_TYPE_GAME;
        } else {
            itemType = ITEM_TYPE_UNKNOWN;
        }
        return itemType;
    }

    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSort() {
        return sort;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKsFeedAd(KsFeedAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
