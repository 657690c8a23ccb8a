/*
 * Stand-in for the ads SDK's ad request (the SDK is not served).
 */
package unnamed;

public class ahk {
}
