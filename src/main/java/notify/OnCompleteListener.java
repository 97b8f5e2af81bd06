/*
 * A callback with no arguments, called when something completes.
 */
package notify;

public interface OnCompleteListener {
    void onComplete();
}
