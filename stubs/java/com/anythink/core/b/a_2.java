/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.core.b;

/**
 * What an event is about: the placement.
 */
public class a_2 {
    private final String placementId;

    public a_2(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "placement " + placementId;
    }
}
