/*
 * Base activity that holds a presenter of type M and hooks into setContentView, pause, resume and
 * destroy. Once the layout is set, it may lay a full-screen view with id window_global over the
 * decor view, driven by the cpl_ad config, and then calls the subclass's initData. Pause and
 * resume are reported to MobclickAgent. onDestroy removes that overlay and detaches the presenter.
 */
package com.net.music.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import lib.music.core.base.BasePresenter;
import lib.music.core.manager.config.ConfigManager;

import com.net.music.window.GlobalConfig;
import com.net.music.window.GlobalWindowAd;
import com.umeng.analytics.MobclickAgent;
import com.whimsys.emboss.expound.R;

public abstract class BaseActivity<M extends BasePresenter> extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    /**
     * Only assigned outside this class; onDestroy detaches it and clears it to null when it is
     * set.
     */
    public M presenter;

    /**
     * Read only inside addGlobalAd, so setting it to false has effect only before setContentView
     * is called.
     */
    public boolean adEnabled = true;

    public void setAdEnabled(boolean isAdEnabled) {
        this.adEnabled = isAdEnabled;
    }

    private void addGlobalAd() {
        if (!adEnabled) return;
        GlobalConfig cplAd = ConfigManager.getInstance().getConfig().getCpl_ad();
        // The overlay is built only when the config object exists and its is_forbid value equals
        // "1"; any other value, or null, skips it.
        if (cplAd != null && "1".equals(cplAd.getIs_forbid())) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            // The lookup by window_global id keeps a second setContentView call from adding
            // another copy of the overlay.
            View savedAd = decorView.findViewById(R.id.window_global);
            if (savedAd != null) return;
            GlobalWindowAd globalWindowAd = new GlobalWindowAd(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            globalWindowAd.setId(R.id.window_global);
            decorView.addView(globalWindowAd, params);
            globalWindowAd.setAdInfo(cplAd);
        }
    }

    @Override
    public void onDestroy() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        View savedAd = decorView.findViewById(R.id.window_global);
        // The overlay is removed before super.onDestroy, then the presenter is detached and
        // dropped so this activity no longer references it.
        if (savedAd != null) decorView.removeView(savedAd);
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Order matters: the overlay is added after the layout content exists, and initData runs
        // last, once the views can be found.
        addGlobalAd();
        initData();
    }

    public abstract void initData();
}
