/*
 * Binds SkinInfo records to rows, picking a layout per item type derived from each record's
 * data_type. Game rows hand all drawing to a SkinView, passing the row position, the list size,
 * the record and a style string fixed at construction. Stream rows bind nothing.
 */
package com.net.music.main.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.music.main.data.SkinInfo;
import com.net.music.main.widget.SkinView;
import com.whimsys.emboss.expound.R;

import java.util.List;

public class SkinsAdapter extends BaseMultiItemQuickAdapter<SkinInfo, BaseViewHolder> {
    /**
     * Forwarded unchanged to every SkinView.bindData call; the one-argument constructor uses "1".
     */
    public String style = "1";

    public SkinsAdapter(List<SkinInfo> data) {
        this(data, "1");
    }

    public SkinsAdapter(List<SkinInfo> data, String style) {
        super(data);
        this.style = style;
        addItemType(SkinInfo.ITEM_TYPE_UNKNOWN, R.layout.item_unknown);
        addItemType(SkinInfo.ITEM_TYPE_GAME, R.layout.item_skin_info);
        addItemType(SkinInfo.ITEM_TYPE_STREAM, R.layout.item_stream_adv);
    }

    @Override
    public void convert(BaseViewHolder holder, SkinInfo skinInfo) {
        if (skinInfo != null) {
            int itemType = skinInfo.getItemType();
            switch (itemType) {
                case SkinInfo.ITEM_TYPE_GAME:
                    bindGameItem(holder, skinInfo);
                    break;
                case SkinInfo.ITEM_TYPE_STREAM:
                    bindStreamItem(holder, skinInfo);
                    break;
            }
        }
    }

    private void bindGameItem(BaseViewHolder holder, SkinInfo skinInfo) {
        SkinView itemView = holder.getView(R.id.skin_item);
        // Passes the holder's adapter position and the current data size along with the record,
        // and always false as the last argument; getAdapterPosition returns -1 when the holder has
        // no position.
        itemView.bindData(
                holder.getAdapterPosition(),
                getData().size(),
                skinInfo, style, false);
    }

    private void bindStreamItem(BaseViewHolder holder, SkinInfo skinInfo) {

    }
}
