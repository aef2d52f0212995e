/*
 * Base activity that ties the banner's pause, resume and destroy to the activity lifecycle. It
 * also routes permission and activity results to its ResultRegistry before the framework sees
 * them.
 */
package base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

import ads.BannerView;
import result.ResultRegistry;

/** Base of the app's screens: the real AppCompatActivity with the app's own result registry and the screen's banner. */
public class ActivityHost extends AppCompatActivity {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ResultRegistry activityResultRegistry = new ResultRegistry(this);
    /**
     * Read in a field initializer, which runs after the AppCompatActivity constructor, so
     * getLifecycle already returns a value here.
     */
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    /** The banner that BannerAdLayoutListener adds on the first layout pass, and whether it did. */
    public boolean adLoaded;
    public BannerView adView;

    @Override
    protected void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause and resumed after super.onResume, so it
            // runs only while the activity is resumed.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is passed on, or -1 when the array is empty, as happens for
        // a cancelled request. super runs only when the registry does not claim requestCode.
        if (!activityResultRegistry.dispatchResult(requestCode, grantResults.length > 0 ? grantResults[0] : -1, null)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The same rule applies here: super sees the result only when the registry returns false.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
