package app.main.core.ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.whimsys.emboss.expound.R;

import java.util.Arrays;
import java.util.Collections;

import lib.music.core.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRendererTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NativeAdRenderer renderer = new NativeAdRenderer();
    private final View view = renderer.createView(context);
    private final TextView title = view.findViewById(R.id.lib_native_title);
    private final TextView desc = view.findViewById(R.id.lib_native_desc);
    private final TextView btn = view.findViewById(R.id.lib_native_btn);
    private final TextView from = view.findViewById(R.id.lib_native_from);
    private final FrameLayout icon = view.findViewById(R.id.lib_native_icon);
    private final FrameLayout main = view.findViewById(R.id.lib_native_ad_container);
    private final ATNativeImageView logo = view.findViewById(R.id.lib_native_ad_logo);

    @Test
    public void urlsAndTextsAreShownAndRegistered() {
        ATNativePrepareExInfo info = new ATNativePrepareExInfo();
        renderer.bindView(view, new ATNativeMaterial() {
            public String getTitle() { return "Title"; }
            public String getDescriptionText() { return "Desc"; }
            public String getIconImageUrl() { return "http://icon"; }
            public String getCallToActionText() { return "Install"; }
            public String getMainImageUrl() { return "http://main"; }
            public int getMainImageWidth() { return 1200; }
            public int getMainImageHeight() { return 628; }
            public String getAdChoiceIconUrl() { return "http://choice"; }
            public String getAdFrom() { return "Shop"; }
        }, 320, info);

        assertEquals("Title", title.getText().toString());
        assertEquals("Desc", desc.getText().toString());
        assertEquals("Install", btn.getText().toString());
        assertEquals("Shop", from.getText().toString());
        for (View shown : new View[]{title, desc, btn, from, icon, main, logo}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        ATNativeImageView iconImage = (ATNativeImageView) icon.getChildAt(0);
        ATNativeImageView mainImage = (ATNativeImageView) main.getChildAt(0);
        assertEquals("http://icon", iconImage.imageUrl);
        assertEquals("http://main", mainImage.imageUrl);
        assertEquals("http://choice", logo.imageUrl);
        int width = DisplayUtil.getInstance().dp2px(320);
        assertEquals(width, mainImage.getLayoutParams().width);
        assertEquals(628 * width / 1200, mainImage.getLayoutParams().height);

        assertSame(title, info.titleView);
        assertSame(desc, info.descView);
        assertSame(btn, info.ctaView);
        assertSame(iconImage, info.iconView);
        assertSame(mainImage, info.mainImageView);
        assertSame(logo, info.adLogoView);
        assertSame(from, info.adFromView);
        assertSame(view.findViewById(R.id.lib_native_close), info.closeView);
        assertEquals(Arrays.asList(title, desc, iconImage, btn, mainImage), info.clickViewList);
        assertEquals(Collections.singletonList(btn), info.creativeClickViewList);
    }

    @Test
    public void sdkViewsComeFirstAndAnUnknownSizeIsSixteenByNine() {
        View adIcon = new View(context);
        View media = new View(context);
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        renderer.bindView(view, new ATNativeMaterial() {
            public View getAdIconView() { return adIcon; }
            public String getIconImageUrl() { return "http://icon"; }
            public View getAdMediaView(Object... args) { return media; }
            public String getMainImageUrl() { return "http://main"; }
            public Bitmap getAdLogo() { return Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888); }
        }, 320, info);

        assertSame(adIcon, icon.getChildAt(0));
        assertSame(adIcon, info.iconView);
        assertSame(media, main.getChildAt(0));
        assertEquals(9 * DisplayUtil.getInstance().dp2px(320) / 16, media.getLayoutParams().height);
        assertNull(info.mainImageView);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNull(info.adLogoView);
        assertEquals(Arrays.asList(adIcon, media), info.clickViewList);
    }

    @Test
    public void emptyPartsAreHiddenAndANullMaterialChangesNothing() {
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        renderer.bindView(view, new ATNativeMaterial() {
        }, 320, info);
        for (View hidden : new View[]{title, desc, btn, from, main, logo}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }
        assertEquals(View.INVISIBLE, icon.getVisibility());
        assertEquals(Collections.emptyList(), info.clickViewList);

        renderer.bindView(view, null, 320, null);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.INVISIBLE, icon.getVisibility());
    }
}
