package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Finds the layout of a view class from its {@link Layout} annotation. */
public class LayoutHelper {
    public static final LayoutHelper Instance = new LayoutHelper();

    /** The layout of the annotated class; dataBinding false makes it a plain layout. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Layout {
        int value();

        boolean dataBinding() default true;
    }

    /** The data-binding layout of owner's class, or 0 when it has none. */
    public int getLayoutId(Object owner) {
        Layout layout = owner.getClass().getAnnotation(Layout.class);
        return layout != null && layout.dataBinding() ? layout.value() : 0;
    }

    /** Inflates the plain layout of owner's class; null when the class names none. */
    public View inflate(Object owner, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Layout layout = owner.getClass().getAnnotation(Layout.class);
        return layout == null ? null : inflater.inflate(layout.value(), parent, attachToParent);
    }
}
