package app.client.core.module.main.ad;

/** Hands an ad load on. */
public class AdLoadHandler {

    /** Lets a held ad load go on. */
    public interface Callback {
        void proceed();
    }
}
