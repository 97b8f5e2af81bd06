/* Stand-in for the platform SDK's privacy-agreement callbacks (the SDK is not served): the outcomes its dialog reports. */
package notify;

public class AgreementCallbacks {

    public interface Listener {
        void onAgreed();

        void onRejected(String title, String desc, String action1, long delay, int action1Type, int action2Type);

        void onError(int code, int delay);

        void onCancel();

        void onRejectedDetail(String title, String desc, String action1, long delay);

        void onDismiss();
    }
}
