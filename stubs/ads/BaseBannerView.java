package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import adload.AdLoadError;
import l2.c_2;

/**
 * Stand-in for the ads SDK (not served here): the banner view. It shows no ad; it takes the size
 * it was given and, once asked to load, tells its listener on the main thread that it loaded (or,
 * without a network, that it failed to load).
 */
public abstract class BaseBannerView extends View {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerSize adSize;
    private c_2 adListener;
    private boolean loadPending;
    private final Runnable loadReport = () -> {
        if (loadPending) {
            loadPending = false;
            AdLoadError error = AdSdk.loadError(getContext(), adUnitId);
            if (adListener == null) {
                return;
            }
            if (error == null) {
                adListener.d();
            } else {
                adListener.b(error);
            }
        }
    };

    BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** The answer comes later on the main thread, as with a real server, so a listener set right after still hears it. */
    public void loadBanner(AdRequestParams request) {
        loadPending = true;
        MAIN.post(loadReport);
    }

    /** A paused banner reports nothing until it is resumed. */
    public void pause() {
        MAIN.removeCallbacks(loadReport);
    }

    public void resume() {
        if (loadPending) {
            MAIN.post(loadReport);
        }
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        MAIN.removeCallbacks(loadReport);
        loadPending = false;
        adListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
