// Stand-in for the ad network's SDK, which is not rebuilt here: the error a failed load reports.
package com.facebook.ads;

public class AdError {
}
