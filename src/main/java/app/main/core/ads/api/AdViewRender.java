package app.main.core.ads.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

/**
 * Makes the view of a native ad and binds a material into it.
 */
public interface AdViewRender {
    View createView(Context context);

    void bindView(View view, ATNativeMaterial nativeMaterial, float dp, ATNativePrepareInfo prepareInfo);
}
