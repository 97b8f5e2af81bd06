package com.jakewharton.rxbinding3.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ViewEventObservablesTest {

    @Test
    public void textEventsGiveTheCurrentTextThenEachChangeUntilDisposed() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        view.setText("a");
        TestObserver<TextViewBeforeTextChangeEvent> before = new o00O000o(view).test();
        TestObserver<TextViewTextChangeEvent> changed = new oOO00O(view).test();
        view.setText("ab");
        before.dispose();
        changed.dispose();
        view.setText("abc");

        before.assertValueCount(2);
        changed.assertValueCount(2);
        assertEquals("a", before.values().get(0).getText().toString());
        assertEquals("a", changed.values().get(0).getText().toString());
        TextViewBeforeTextChangeEvent replacing = before.values().get(1);
        assertEquals("a 0 1 2", replacing.getText() + " " + replacing.getStart() + " " + replacing.getCount() + " " + replacing.getAfter());
        TextViewTextChangeEvent replaced = changed.values().get(1);
        assertEquals("ab 0 1 2", replaced.getText() + " " + replaced.getStart() + " " + replaced.getBefore() + " " + replaced.getCount());
    }

    @Test
    public void seekBarEventsGiveTheCurrentProgressThenEachChangeUntilDisposed() {
        SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
        bar.setProgress(3);
        TestObserver<SeekBarChangeEvent> events = new o0O0ooO(bar).test();
        bar.setProgress(5);
        events.dispose();
        bar.setProgress(7);

        events.assertValues(new SeekBarProgressChangeEvent(bar, 3, false), new SeekBarProgressChangeEvent(bar, 5, false));
    }
}
