package app.notify;

import java.util.Map;

/** The parameters sent as headers with every API request. */
public interface ApiHeader {
    Map<String, String> get();
}
