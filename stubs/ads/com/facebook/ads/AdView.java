// Stand-in for the ad service SDK (not rebuilt here): the members the app calls; ads never load.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** An empty banner container: loadAd() fetches nothing, so it holds nothing and takes no room. */
public class AdView extends RelativeLayout implements Ad {

    /**
     * Ignores the placement id and size, which the SDK uses.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
