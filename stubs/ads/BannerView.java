package ads;

import android.content.Context;

/** Stand-in for the ads SDK (not served here): the banner view the screens create and add to their ad container. */
public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
