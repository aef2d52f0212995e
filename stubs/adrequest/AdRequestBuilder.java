package adrequest;

/** Stand-in for the ads SDK (not served here): the ad request builder; kind is the SDK's internal request kind. */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
