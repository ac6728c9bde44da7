// Stand-in for an ad SDK's native ad material, which no registry serves: the SDK fills it; here
// every part is empty unless an implementation gives it.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

public interface ATNativeMaterial {
    default String getTitle() { return null; }

    default String getDescriptionText() { return null; }

    default View getAdIconView() { return null; }

    default String getIconImageUrl() { return null; }

    default String getCallToActionText() { return null; }

    default View getAdMediaView(Object... args) { return null; }

    default int getMainImageHeight() { return 0; }

    default int getMainImageWidth() { return 0; }

    default String getMainImageUrl() { return null; }

    default String getAdChoiceIconUrl() { return null; }

    default Bitmap getAdLogo() { return null; }

    default String getAdFrom() { return null; }
}
