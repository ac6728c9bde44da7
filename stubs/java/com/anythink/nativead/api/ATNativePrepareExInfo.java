// Stand-in for an ad SDK's extended prepare info, which no registry serves: it keeps the creative
// click views it is given.
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    public List<View> creativeClickViewList;

    public void setCreativeClickViewList(List<View> creativeClickViewList) {
        this.creativeClickViewList = creativeClickViewList;
    }
}
