/*
 * Stand-in for the ads SDK's ad request builder (the SDK is not served).
 */
package unnamed;

public class ahm {
    /** Builds the request. */
    public ahk a() {
        return new ahk();
    }
}
