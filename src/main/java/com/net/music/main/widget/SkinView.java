package com.net.music.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.music.main.data.SkinInfo;

import lib.music.core.util.ImageLoader;

/**
 * A skin's row: its cover, title, description, progress against need, and place in the list.
 */
public class SkinView extends LinearLayout {
    public final ImageView cover;
    public final TextView title;
    public final TextView description;
    public final TextView progress;
    public final TextView place;

    public String style;
    public boolean flag;

    public SkinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cover = new ImageView(context);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        title = addText(context);
        description = addText(context);
        progress = addText(context);
        place = addText(context);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        addView(text);
        return text;
    }

    public void bindData(int position, int count, SkinInfo skinInfo, String style, boolean flag) {
        this.style = style;
        this.flag = flag;
        title.setText(skinInfo.getTitle());
        description.setText(skinInfo.getDescription());
        progress.setText(skinInfo.getProgress() + "/" + skinInfo.getNeed());
        place.setText((position + 1) + "/" + count);
        ImageLoader.getInstance().loadImage(cover, skinInfo.getCover());
    }
}
