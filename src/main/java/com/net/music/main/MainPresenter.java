package com.net.music.main;

import app.net.api.ApiUrls;
import app.net.api.RequestEngine;

import com.google.gson.reflect.TypeToken;
import com.net.music.main.data.AssistData;
import com.net.music.main.data.SkinInfo;

import java.lang.reflect.Type;
import java.util.List;

import lib.android.net.data.ResultInfo;
import lib.music.core.base.BasePresenter;

import rx.functions.Action1;

/**
 * Loads the main screen's lists and hands each to the screen on the main thread while it is
 * attached.
 */
public class MainPresenter extends BasePresenter<MainActivity> {

    public MainPresenter(MainActivity view) {
        super(view);
    }

    public void loadData() {
        Type assists = new TypeToken<ResultInfo<AssistData>>() {
        }.getType();
        this.<AssistData>request(ApiUrls.getInstance().getListsUrl(), assists,
                data -> view.showAssists(data.getList()));
        this.<AssistData>request(ApiUrls.getInstance().getHotUrl(), assists,
                data -> view.showHot(data.getList()));
        this.<List<SkinInfo>>request(ApiUrls.getInstance().getItemListsUrl(),
                new TypeToken<ResultInfo<List<SkinInfo>>>() {
                }.getType(), data -> view.showSkins(data));
    }

    private <T> void request(String url, Type type, Action1<T> show) {
        RequestEngine<T> engine = RequestEngine.getInstance();
        engine.requestObservableForUrl(url, type, null, null, true, false, false)
                .subscribe(result -> {
                    if (view != null && result != null && result.getData() != null) show.call(result.getData());
                });
    }
}
