/*
 * Binds AssistInfo records to a single row layout, showing the title and an icon with a 12dp
 * rounded outline. Each row's view is tagged with its record.
 */
package com.net.music.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import lib.music.core.util.DisplayUtil;
import lib.music.core.util.ImageLoader;
import lib.music.core.widget.RoundOutlineProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.music.main.data.AssistInfo;
import com.whimsys.emboss.expound.R;

import java.util.List;

public class AssistRecAdapter extends BaseQuickAdapter<AssistInfo, BaseViewHolder> {

    public AssistRecAdapter(@Nullable List<AssistInfo> data) {
        super(R.layout.item_assist_rec, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AssistInfo assistInfo) {
        // The tag holds the record, so code that has the row view can get the record back.
        helper.itemView.setTag(assistInfo);
        helper.setText(R.id.tv_title, assistInfo.getTitle());

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ivIcon.setOutlineProvider(new RoundOutlineProvider(DisplayUtil.getInstance().dp2px(12.0F)));
        ImageLoader.getInstance().loadImage(ivIcon, assistInfo.getIcon());
    }
}
