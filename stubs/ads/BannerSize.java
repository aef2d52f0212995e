package ads;

import android.content.Context;

/** Stand-in for the ads SDK (not served here): a banner size in dp. */
public final class BannerSize {
    final int width;
    final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An adaptive banner as wide as widthDp: the standard banner height of 50 dp, or the
     * leaderboard height of 90 dp from 728 dp wide. The stand-in needs nothing of the context.
     */
    public static BannerSize adaptiveSize(Context context, int widthDp) {
        return new BannerSize(widthDp, widthDp >= 728 ? 90 : 50);
    }
}
