// Stand-in for the ad service SDK (not rebuilt here): the members the app calls; ads never load.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: loadAd() fetches nothing, so the view stays blank. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
