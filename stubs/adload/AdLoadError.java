package adload;

import l2.a_2;

/** Stand-in for the ads SDK (not served here): the error an ad load answers with. */
public final class AdLoadError extends a_2 {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
