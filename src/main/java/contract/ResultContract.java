/*
 * Any kind other than 0 treats input as an Intent to start for a result and returns the result
 * Intent unchanged. Input of the wrong type fails its cast.
 */
package contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/** What a launcher asks for and how its answer reads; kind 0 requests one permission and answers whether it was granted. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public void launch(Activity activity, Object input, int requestCode) {
        switch (kind) {
            case 0:
                ActivityCompat.requestPermissions(activity, new String[]{(String) input}, requestCode);
                break;
            default:
                activity.startActivityForResult((Intent) input, requestCode);
                break;
        }
    }

    public Object parseResult(int resultCode, Intent data) {
        switch (kind) {
            case 0:
                // PERMISSION_GRANTED is 0, so resultCode must be the grant result, not an activity
                // result code, whose OK value is -1.
                return resultCode == PackageManager.PERMISSION_GRANTED;
            default:
                return data;
        }
    }
}
