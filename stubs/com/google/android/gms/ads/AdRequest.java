/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which no package registry here serves and
 * which is not rebuilt: it only carries the test devices it is given to the stand-in views.
 */
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    @Override
    public String toString() {
        return "AdRequest(testDevices=" + testDevices + ")";
    }

    public static final class Builder {
        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashSet<>(testDevices));
        }
    }
}
