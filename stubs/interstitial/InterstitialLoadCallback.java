package interstitial;

import adload.AdLoadError;

/** Stand-in for the ads SDK (not served here): the callback an interstitial load answers. */
public abstract class InterstitialLoadCallback {
    /** ad is the loaded ChangeVoiceCompanion. */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
