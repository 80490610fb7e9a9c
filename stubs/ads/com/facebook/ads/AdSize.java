// Stand-in for the ad service SDK (not rebuilt here): the members the app calls; ads never load.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
