/* Stand-in for one of the analytics SDK's default callbacks (the SDK is not served). */
package notify;

public class DefaultCallbackA {
}
