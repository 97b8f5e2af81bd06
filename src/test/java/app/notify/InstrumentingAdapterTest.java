/*
 * Checks InstrumentingAdapter as a Javassist CodeConverter transformer. It builds three classes in
 * a fresh ClassPool, rewrites the caller so that each call to Counter.add is followed by a call to
 * the static Hook.after, then loads and runs the rewritten class. The hook receives the call's
 * target and its argument, as the expected log shows.
 */
package app.notify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import javassist.ClassPool;
import javassist.CodeConverter;
import javassist.CtClass;
import javassist.CtField;
import javassist.CtNewConstructor;
import javassist.CtNewMethod;
import javassist.Loader;

public class InstrumentingAdapterTest {

    @Test
    public void insertsACallToTheStaticMethodAfterEachMatchedCall() throws Exception {
        // ClassPool(true) also searches the system class path, so the generated code can use
        // java.util types.
        ClassPool pool = new ClassPool(true);
        CtClass counter = pool.makeClass("sample.Counter");
        counter.addField(CtField.make("public java.util.List log = new java.util.ArrayList();", counter));
        counter.addConstructor(CtNewConstructor.defaultConstructor(counter));
        counter.addMethod(CtNewMethod.make("public void add(int n) { log.add(\"add \" + n); }", counter));
        CtClass hook = pool.makeClass("sample.Hook");
        hook.addMethod(CtNewMethod.make("public static void after(sample.Counter c, int n) { c.log.add(\"after \" + n); }", hook));
        CtClass caller = pool.makeClass("sample.Caller");
        caller.addMethod(CtNewMethod.make(
                "public static java.util.List run() { sample.Counter c = new sample.Counter(); c.add(1); c.add(2); return c.log; }", caller));

        // The instance initializer chains the adapter onto the converter's existing transformers,
        // which is how an extra transformer takes part in a CodeConverter.
        caller.instrument(new CodeConverter() {
            {
                transformers = new InstrumentingAdapter(transformers, counter.getDeclaredMethod("add"), hook.getDeclaredMethod("after"));
            }
        });

        // A Loader over the same pool loads the instrumented bytes; run creates a Counter, calls
        // add(1) and add(2) and returns its log, so each add entry must be followed directly by
        // its matching after entry.
        Object log = new Loader(pool).loadClass("sample.Caller").getMethod("run").invoke(null);
        assertEquals(Arrays.asList("add 1", "after 1", "add 2", "after 2"), log);
    }
}
