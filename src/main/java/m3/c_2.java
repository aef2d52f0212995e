/*
 * Both methods take a context and a module id and return an int version; c also takes a query
 * flag.
 */
package m3;

import android.content.Context;

/** The two versions a module choice compares: a the version inside the app, c the one Play services offers. */
public interface c_2 {
    int a(Context context, String id);

    int c(Context context, String id, boolean query);
}
