package app.main.core.ads.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.main.core.ads.api.AdViewRender;
import lib.music.core.util.DisplayUtil;
import lib.music.core.widget.RoundOutlineProvider;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.whimsys.emboss.expound.R;

import java.util.ArrayList;

/**
 * Binds an ATNativeMaterial into the view_native_render layout. Each part that has content is
 * shown and registered on the prepare info; each part without content is hidden.
 */
public class NativeAdRenderer implements AdViewRender{
    @Override
    public View createView(Context context) {
        return View.inflate(context, R.layout.view_native_render, null);
    }

    @Override
    public void bindView(View view, ATNativeMaterial nativeMaterial, float dp, ATNativePrepareInfo prepareInfo) {
        // A null material or view leaves the layout exactly as it was.
        if (nativeMaterial == null || view == null) return;
        TextView title = view.findViewById(R.id.lib_native_title);
        FrameLayout icon = view.findViewById(R.id.lib_native_icon);
        // The icon container is clipped to rounded corners with a 9dp radius.
        icon.setOutlineProvider(new RoundOutlineProvider(DisplayUtil.getInstance().dp2px(9.0F)));

        TextView desc = view.findViewById(R.id.lib_native_desc);
        TextView btn = view.findViewById(R.id.lib_native_btn);

        TextView from = view.findViewById(R.id.lib_native_from);
        ATNativeImageView choice = view.findViewById(R.id.lib_native_ad_logo);
        View close =  view.findViewById(R.id.lib_native_close);
        FrameLayout mainFrame = view.findViewById(R.id.lib_native_ad_container);

        ATNativePrepareInfo nativePrepareInfo;
        // When the caller passes no prepare info, a local one is filled in and never returned to
        // the caller.
        if (prepareInfo == null){
            nativePrepareInfo = new ATNativePrepareInfo();
        }else{
            nativePrepareInfo = prepareInfo;
        }
        // Only the parts that are shown are added here. A hidden title, description or button
        // never becomes clickable.
        ArrayList<View> clickViewList = new ArrayList<>();
        String textTitle = nativeMaterial.getTitle();
        // Render title
        if (!TextUtils.isEmpty(textTitle)) {
            title.setText(textTitle);
            nativePrepareInfo.setTitleView(title);
            clickViewList.add(title);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        String textDescription = nativeMaterial.getDescriptionText();
        // Render description
        if (!TextUtils.isEmpty(textDescription)) {
            desc.setText(textDescription);
            nativePrepareInfo.setDescView(desc);
            clickViewList.add(desc);
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }

        View adIconView = nativeMaterial.getAdIconView();

        String iconImageUrl = nativeMaterial.getIconImageUrl();
        // Clearing the container first keeps a rebound view from stacking a new icon on top of the
        // old one.
        icon.removeAllViews();
        ATNativeImageView imageView = new ATNativeImageView(view.getContext());
        // The icon view from the SDK takes priority over loading the icon URL into imageView.
        // imageView is created even when neither is used.
        if (adIconView != null) {
            icon.addView(adIconView);
            nativePrepareInfo.setIconView(adIconView);
            clickViewList.add(adIconView);
            icon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(iconImageUrl)) {
            icon.addView(imageView);
            imageView.setImage(iconImageUrl);
            nativePrepareInfo.setIconView(imageView);
            clickViewList.add(imageView);
            icon.setVisibility(View.VISIBLE);
        } else { // .setVisibility(View.INVISIBLE) View occupies space but unseen
            icon.setVisibility(View.INVISIBLE);
        }

        String textAction = nativeMaterial.getCallToActionText();
        // Render call to action button
        if (!TextUtils.isEmpty(textAction)) {
            btn.setText(textAction);
            nativePrepareInfo.setCtaView(btn);
            clickViewList.add(btn);
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }

        // This may be null. When it is, the code falls back to the main image URL, and after that
        // to hiding the frame.
        View mainImageView = nativeMaterial.getAdMediaView(mainFrame);

        int mainImageHeight = nativeMaterial.getMainImageHeight();
        int mainImageWidth = nativeMaterial.getMainImageWidth();
        int widthPx = DisplayUtil.getInstance().dp2px(dp);
        FrameLayout.LayoutParams mainImageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The frame is widthPx wide and keeps the image's aspect ratio. For a 1080 px width and a
        // 1200x628 image, the height is 1080*628/1200 = 565. The multiply runs before the divide
        // so integer division does not lose the ratio.
        if (mainImageWidth > 0 && mainImageHeight > 0) {
            mainImageParams.width = widthPx;
            mainImageParams.height = (mainImageHeight * widthPx) / mainImageWidth;
        }else{
            mainImageParams.width = widthPx;
            // With an unknown size, the frame falls back to 16:9. For a 1080 px width this gives
            // 9*1080/16 = 607.
            mainImageParams.height = (9 * widthPx) / 16;
        }
        mainFrame.removeAllViews();
        if (mainImageView != null) {
            // A View can have only one parent. Adding a media view that is still attached
            // elsewhere makes addView throw IllegalStateException.
            if(mainImageView.getParent()!= null){
                ((ViewGroup) mainImageView.getParent()).removeView(mainImageView);
            }
            mainImageParams.gravity = Gravity.CENTER;
            mainImageView.setLayoutParams(mainImageParams);
            mainFrame.addView(mainImageView, mainImageParams);
            // The media view only joins the click list. Only the URL-loaded image below is set as
            // the main image view.
            clickViewList.add(mainImageView);
            mainFrame.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(nativeMaterial.getMainImageUrl())) {
            ATNativeImageView universalView = new ATNativeImageView(view.getContext());
            universalView.setImage(nativeMaterial.getMainImageUrl());
            universalView.setLayoutParams(mainImageParams);
            mainFrame.addView(universalView, mainImageParams);
            nativePrepareInfo.setMainImageView(universalView);
            clickViewList.add(universalView);
            mainFrame.setVisibility(View.VISIBLE);
        } else {
            mainFrame.removeAllViews();
            mainFrame.setVisibility(View.GONE);
        }

        String adChoiceIconUrl = nativeMaterial.getAdChoiceIconUrl();
        Bitmap adLogo = nativeMaterial.getAdLogo();

        // Render logo
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            // The choice icon URL wins over the logo bitmap. Only the URL path registers the view
            // as the ad logo view.
            choice.setImage(adChoiceIconUrl);
            nativePrepareInfo.setAdLogoView(choice);
            choice.setVisibility(View.VISIBLE);
        } else {
            // With no bitmap, the old image is cleared so a reused view does not show a stale
            // logo.
            if (adLogo != null) {
                choice.setImageBitmap(adLogo);
                choice.setVisibility(View.VISIBLE);
            } else {
                choice.setImageBitmap(null);
                choice.setVisibility(View.GONE);
            }
        }

        String adFrom = nativeMaterial.getAdFrom();
        if (!TextUtils.isEmpty(adFrom)) {
            from.setText(adFrom);
            from.setVisibility(View.VISIBLE);
        } else {
            from.setVisibility(View.GONE);
        }
        // The from view is registered even when it is hidden.
        nativePrepareInfo.setAdFromView(from);
        // The choice view is 40x10 dp and sits in the bottom-right corner.
        FrameLayout.LayoutParams choiceParams = new FrameLayout.LayoutParams(DisplayUtil.getInstance().dp2px(40.0F), DisplayUtil.getInstance().dp2px(10.0F));
        choiceParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        nativePrepareInfo.setChoiceViewLayoutParams(choiceParams);
        nativePrepareInfo.setCloseView(close);
        nativePrepareInfo.setClickViewList(clickViewList);
        // Only the call-to-action button is listed as a creative click view. This happens only
        // when the prepare info is an ATNativePrepareExInfo.
        if(nativePrepareInfo instanceof ATNativePrepareExInfo){
            ArrayList<View> creativeClickList = new ArrayList<View>();
            creativeClickList.add(btn);
            ((ATNativePrepareExInfo)nativePrepareInfo).setCreativeClickViewList(creativeClickList);
        }

    }
}
