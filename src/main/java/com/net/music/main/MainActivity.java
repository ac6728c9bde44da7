package com.net.music.main;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.net.music.base.BaseActivity;
import com.net.music.main.adapter.AssistListAdapter;
import com.net.music.main.adapter.AssistRecAdapter;
import com.net.music.main.adapter.SkinsAdapter;
import com.net.music.main.data.AssistInfo;
import com.net.music.main.data.SkinInfo;
import com.whimsys.emboss.expound.R;

import java.util.List;

/**
 * The launcher screen: the assist list, the hot list and the skins.
 */
public class MainActivity extends BaseActivity<MainPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
        presenter = new MainPresenter(this);
        presenter.loadData();
    }

    public void showAssists(List<AssistInfo> list) {
        ((RecyclerView) findViewById(R.id.rv_assist)).setAdapter(new AssistListAdapter(list));
    }

    public void showHot(List<AssistInfo> list) {
        ((RecyclerView) findViewById(R.id.rv_hot)).setAdapter(new AssistRecAdapter(list));
    }

    public void showSkins(List<SkinInfo> list) {
        ((RecyclerView) findViewById(R.id.rv_skins)).setAdapter(new SkinsAdapter(list));
    }
}
