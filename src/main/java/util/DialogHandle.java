package util;

/** A dialog that its holder opens and closes. */
public interface DialogHandle {
    void open();

    void close();
}
