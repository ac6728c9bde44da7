package com.net.music;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.net.api.ApiUrls;
import app.net.api.RequestEngine;

import com.google.gson.reflect.TypeToken;
import com.net.music.hook.GameApplicationInfo;

import lib.android.net.data.ResultInfo;
import lib.music.core.manager.config.AppConfig;
import lib.music.core.manager.config.ConfigManager;

import rx.Subscription;

/**
 * The app's Application. It loads the config when the app starts.
 */
public class AppGame extends Application {
    public static AppGame instance;

    /**
     * The start-up config request; unsubscribed once it has finished.
     */
    public Subscription configRequest;

    public static AppGame getInstance() {
        return instance;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RequestEngine<AppConfig> engine = RequestEngine.getInstance();
        configRequest = engine.requestObservableWithUrl(ApiUrls.getInstance().getConfigUrl(),
                        new TypeToken<ResultInfo<AppConfig>>() {
                        }.getType(), null, null, true)
                .subscribe(result -> {
                    if (result != null) ConfigManager.getInstance().setConfig(result.getData());
                });
    }

    /**
     * The label is read through GameApplicationInfo.
     */
    @Override
    public ApplicationInfo getApplicationInfo() {
        return new GameApplicationInfo(super.getApplicationInfo());
    }
}
