package l2;

import adload.AdLoadError;

/**
 * Stand-in for the ads SDK (not served here): the banner's ad listener: a closed, b failed to
 * load, d loaded, e opened, x clicked.
 */
public abstract class c_2 {
    public void a() {
    }

    public void b(AdLoadError error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void x() {
    }
}
