// Stand-in for the Google Mobile Ads SDK: the request configuration, made by its builder.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final String MAX_AD_CONTENT_RATING_G = "G";

    public final int tagForChildDirectedTreatment;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    private RequestConfiguration(Builder builder) {
        this.tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
        this.maxAdContentRating = builder.maxAdContentRating;
        this.testDeviceIds = builder.testDeviceIds;
    }

    public static final class Builder {
        /**
         * Left unset this stays 0, the same as TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE, while the
         * SDK's builder leaves the tag unspecified.
         */
        private int tagForChildDirectedTreatment;
        private String maxAdContentRating;
        private List<String> testDeviceIds;

        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
