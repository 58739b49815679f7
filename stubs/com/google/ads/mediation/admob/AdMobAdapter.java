// Stand-in for the AdMob mediation adapter class. Here it is only the key under which an ad
// request carries its network extras (e.g. "npa" = "1"); no ad network is reached.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
