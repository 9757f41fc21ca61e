/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.core.b;

/**
 * An ad error; d() tells why.
 */
public class g {
    private final String message;

    public g(String message) {
        this.message = message;
    }

    public String d() {
        return message;
    }
}
