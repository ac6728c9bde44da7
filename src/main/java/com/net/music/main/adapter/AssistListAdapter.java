/*
 * Binds AssistInfo records to RecyclerView rows, picking one of three layouts from each record's
 * getItemType. Only game rows get content: a bold title, a subtitle, an icon with a 12dp rounded
 * outline, and a button label that depends on whether the record's package is installed. Stream
 * rows call an empty binder, and unknown rows keep their inflated layout untouched.
 */
package com.net.music.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import lib.music.core.app.AppInstallChecker;
import lib.music.core.util.DisplayUtil;
import lib.music.core.util.ImageLoader;
import lib.music.core.widget.RoundOutlineProvider;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.music.AppGame;
import com.net.music.main.data.AssistInfo;
import com.whimsys.emboss.expound.R;

import java.util.List;

public class AssistListAdapter extends BaseMultiItemQuickAdapter<AssistInfo, BaseViewHolder> {

    public AssistListAdapter(List<AssistInfo> data) {
        super(data);
        // Each item type maps to a layout; the type comes from AssistInfo.getItemType, which
        // re-derives it from the type string on every call.
        addItemType(AssistInfo.ITEM_TYPE_UNKNOWN, R.layout.item_unknown);
        addItemType(AssistInfo.ITEM_TYPE_GAME, R.layout.item_assist_info);
        addItemType(AssistInfo.ITEM_TYPE_STREAM, R.layout.item_stream_adv);
    }

    @Override
    public void convert(BaseViewHolder holder, AssistInfo assistInfo) {
        // Null records and ITEM_TYPE_UNKNOWN match no case, so nothing is bound to those rows.
        if (assistInfo != null) {
            int itemType = assistInfo.getItemType();
            switch (itemType) {
                case AssistInfo.ITEM_TYPE_GAME:
                    bindGameItem(holder, assistInfo);
                    break;
                case AssistInfo.ITEM_TYPE_STREAM:
                    bindStreamItem(holder, assistInfo);
                    break;
            }
        }
    }

    private void bindGameItem(BaseViewHolder holder, AssistInfo assistInfo) {
        // The record is stored as the row's tag, so code that holds the row view can read it back.
        holder.itemView.setTag(assistInfo);
        // The label is 打开 when the package is installed and 下载 otherwise; the check runs on every
        // bind, so a rebind after an install shows the new label.
        holder
                .setText(R.id.tv_desp, assistInfo.getSub_title())
                .setText(R.id.tv_download,
                         AppInstallChecker.getInstance().isInstalled(AppGame.getInstance().getContext(), assistInfo.getPackage_name()) ?
                                 "打开" : "下载");

        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(assistInfo.getTitle());
        tvTitle.getPaint().setFakeBoldText(true);

        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // A new outline provider with a 12dp radius is created on each bind.
        ivIcon.setOutlineProvider(new RoundOutlineProvider(DisplayUtil.getInstance().dp2px(12.0F)));
        ImageLoader.getInstance().loadImage(ivIcon, assistInfo.getIcon());
    }

    private void bindStreamItem(BaseViewHolder holder, AssistInfo assistInfo) {

    }
}
