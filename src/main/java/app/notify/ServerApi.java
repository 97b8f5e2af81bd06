package app.notify;

/** A service of the backend; the app calls none of its requests yet. */
public interface ServerApi {
}
