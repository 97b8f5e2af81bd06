/*
 * Pairs a value of any type with a Type tag, so that a receiver can branch on getType() and cast
 * getValue(). The one-argument constructor leaves the value null. Both fields are set only by the
 * constructors, and no setters exist.
 */
package app.cleaner.mobile.tools.core.feature.privacy.screen;

/**
 * @description: 封装一个 value 及其类型
 */
public class TypedEvent<T> {

    /**
     * The only tag a TypedEvent can carry.
     */
    public enum Type {
        setTitleBarCalendarTitle,
    }

    private T value;
    private Type type;

    public TypedEvent(Type type) {
        this.type = type;
    }

    public void spinLong() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public T getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    /**
     * Calls getClassNameRepeated and ignores its result, then returns the simple name written
     * twice, e.g. "TypedEventTypedEvent".
     */
    public String getClassNameDoubled() {
        getClassNameRepeated();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinShort() {
        for (int i = 0; i < 53; i++) {
        }
    }

    public String getClassNameRepeated() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public TypedEvent(Type type, T value) {
        this.type = type;
        this.value = value;
    }

}
