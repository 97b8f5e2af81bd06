/*
 * Launches the app in Robolectric as configured by system properties, lets the main looper run,
 * then reports and renders whatever screen ended up resumed. The run method picks one of three
 * start paths: a plain main class, a fragment inside a bare FragmentActivity, or an activity
 * intent whose extras putExtra decodes. Activities the app starts while the looper runs are
 * followed through launch. The resumed field, kept up to date by lifecycle callbacks, decides what
 * print walks and what is drawn to the PNG.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import backend.StandInBackend;

/**
 * Starts the app as its host would (README: "Run the app"): the manifest's Application, then the
 * launcher activity, -Drun.activity or the fragment -Drun.fragment in a plain host activity, with
 * -Drun.extras=k=v,... (k=@file, k:int=, k:long=, k:boolean=), runs the main looper a few seconds,
 * prints the resumed activity and its view tree, and writes target/app-run.png. -Drun.main=class
 * with -Drun.args=a,b runs that class's main(args) instead, as a side process of the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * Shared by the class: created and configured in startBackend before the test, and stopped at
     * the end of run.
     */
    private static StandInBackend backend;
    /**
     * The activity most recently resumed. It is written only by the lifecycle callbacks registered
     * in run, and cleared when that same activity pauses.
     */
    private Activity resumed;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new StandInBackend();
        backend.putConfig("official", 1, 3600);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String main = System.getProperty("run.main", "");
        if (!main.isEmpty()) {
            // The cast to Object passes the String[] as the single main argument instead of
            // spreading it as varargs. An unset run.args gives a one-element array holding "", not
            // an empty array.
            Class.forName(main).getMethod("main", String[].class).invoke(null, (Object) System.getProperty("run.args", "").split(","));
            System.out.println("ran " + main + ".main");
            return;
        }
        // This is registered before any launch so that the first activity's resume is caught.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { resumed = activity; }
            // The identity check stops a pause of some other activity from clearing the one that
            // resumed last.
            @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        String name = System.getProperty("run.activity", "");
        String fragment = System.getProperty("run.fragment", "");
        // run.fragment wins over run.activity. The launcher intent is null when the manifest
        // declares no launcher activity, which the next check turns into an error.
        Intent intent = !fragment.isEmpty() ? new Intent().setClassName(app, FragmentActivity.class.getName())
                : name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        if (intent == null) {
            throw new IllegalStateException("no launcher activity: name one with -Drun.activity");
        }
        // Pairs are split on commas, and each key from its value at the first '=', so
        // "a:int=5,b=x=y" gives a=5 (int) and b="x=y". An unset property yields one empty string,
        // which has no '=' and is skipped.
        for (String pair : System.getProperty("run.extras", "").split(",")) {
            if (pair.contains("=")) {
                putExtra(intent, pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        if (fragment.isEmpty()) {
            launch(intent);
        } else {
            // setup drives the host through create, start and resume. commitNow attaches the
            // fragment before the looper loop, and the fragment needs a public no-argument
            // constructor.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
            Fragment shown = Class.forName(fragment).asSubclass(Fragment.class).getDeclaredConstructor().newInstance();
            shown.setArguments(intent.getExtras());
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        }
        // Thirty rounds of 50 ms real sleep and 100 ms of looper time give about 3 s of
        // main-looper time. Each round takes at most one started intent, and intents without an
        // explicit component are ignored.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
            }
        }
        if (resumed == null) {
            System.out.println("resumed activity: none");
            return;
        }
        System.out.println("resumed activity: " + resumed.getClass().getName() + (resumed.isFinishing() ? " (finishing)" : ""));
        View root = resumed.getWindow().getDecorView();
        print(root, "");
        // The tree is measured and laid out at exactly 1080×1920 px so that it fills the bitmap
        // drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        File png = new File("target/app-run.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
        backend.stop();
    }

    /** key=value gives a string, key=@file the file's text, key:int=, key:long=, key:boolean= a typed value. */
    private static void putExtra(Intent intent, String key, String value) throws Exception {
        // The file is read before the type is split off, so typed keys can use files too. The text
        // is used whole, so a trailing newline makes an int or long parse throw.
        if (value.startsWith("@")) {
            value = new String(Files.readAllBytes(Paths.get(value.substring(1))), StandardCharsets.UTF_8);
        }
        // An unknown type falls back to a string: "k:float=1.5" stores the string "1.5" under "k".
        // For boolean, anything other than "true" (any case) gives false.
        String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
        key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
        switch (type) {
            case "int": intent.putExtra(key, Integer.parseInt(value)); break;
            case "long": intent.putExtra(key, Long.parseLong(value)); break;
            case "boolean": intent.putExtra(key, Boolean.parseBoolean(value)); break;
            default: intent.putExtra(key, value);
        }
    }

    private static void launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(type, intent).setup();
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Views whose id has no resource entry make this throw, and they fall back to the
                // numeric id.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        // Any state other than VISIBLE or GONE prints as invisible.
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + visibility + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each nesting level adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
