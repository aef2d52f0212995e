package r2;

/** Stand-in for the ads SDK's ad-click listener: x is told when an ad opens a link. */
public interface a_2 {
    void x();
}
