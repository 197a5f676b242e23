// Stand-in for the ad network's SDK, which is not rebuilt here: an ad as its listener sees it.
package com.facebook.ads;

public interface Ad {
}
