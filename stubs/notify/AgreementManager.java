/* Stand-in for the platform SDK's privacy-agreement dialog (the SDK is not served). It shows no dialog:
 * once the policy was accepted it reports "agreed" at registration; otherwise the listener waits for
 * the answer, which getListener() hands to whoever gives it. */
package notify;

import android.content.Context;

public class AgreementManager {
    private static final AgreementManager instance = new AgreementManager();
    private AgreementCallbacks.Listener listener;

    public static AgreementManager getInstance() {
        return instance;
    }

    public void register(Context context, AgreementCallbacks.Listener listener) {
        this.listener = listener;
        if (PolicyHelper.isAccepted()) {
            listener.onAgreed();
        }
    }

    public AgreementCallbacks.Listener getListener() {
        return listener;
    }
}
