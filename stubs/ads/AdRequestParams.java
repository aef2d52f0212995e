package ads;

import adrequest.AdRequestBuilder;

/** Stand-in for the ads SDK (not served here): an ad request, built from its builder. */
public final class AdRequestParams {
    public final AdRequestBuilder builder;

    public AdRequestParams(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
