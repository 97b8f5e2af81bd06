/*
 * Drives the almanac detail screen, which shows a date's twelve double hours both as a grid and as
 * a pager. It checks their texts, the white highlight on the selected cell, and that the grid and
 * pager follow each other. start builds the activity and polls until the grid holds all twelve
 * cells, since they fill in asynchronously. cell, textColor and texts then read the rendered
 * views, and expected values come from the lunar calendar library for the same date.
 */
package app.cleaner.mobile.tools.core.feature.privacy.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import apz.winapzuis.pspyjfs.tgsj.mzhd.kskt.gdjlznr.pcskhs.R;

@RunWith(RobolectricTestRunner.class)
public class AlmanacDetailActivityTest {

    private static AlmanacDetailActivity start(Intent intent) throws InterruptedException {
        AlmanacDetailActivity activity = Robolectric.buildActivity(AlmanacDetailActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.day_list);
        // Polls up to 100 times at 50 ms intervals, idling the main looper after each sleep so
        // posted updates can add cells.
        for (int i = 0; i < 100 && grid.getChildCount() < 12; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the grid never reaches twelve cells.
        assertEquals(12, grid.getChildCount());
        return activity;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), AlmanacDetailActivity.class);
    }

    private static View cell(AlmanacDetailActivity activity, int position) {
        // Throws NullPointerException for a position with no laid-out holder.
        return ((RecyclerView) activity.findViewById(R.id.day_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int textColor(AlmanacDetailActivity activity, int position, int id) {
        return ((TextView) cell(activity, position).findViewById(id)).getCurrentTextColor();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /**
     * Collects every TextView's text depth first, each followed by a newline, so a bar with two
     * labels yields two newline-ended lines in child order.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void aDateOpensItsTwelveDoubleHoursInGridAndPagerAndBackCloses() throws Exception {
        // The year, month and day extras choose the date shown.
        AlmanacDetailActivity activity = start(intent().putExtra("year", 2026).putExtra("month", 3).putExtra("day", 5));

        ViewGroup titleBar = activity.findViewById(R.id.title_bar);
        // The title bar reads as the back label followed by the month and day.
        assertEquals("返回\n3月5日\n", texts(titleBar));
        List<LunarTime> times = Solar.fromYmd(2026, 3, 5).getLunar().getTimes();
        // Cells 1 to 11 are checked here; cell 0, the selected one, is checked below.
        for (int i = 1; i < 12; i++) {
            String luck = times.get(i).getTianShenLuck();
            assertEquals(times.get(i).getZhi() + "\n" + luck + "\n", texts(cell(activity, i)));
            // A luck of 吉 shows in red, and any other luck in black.
            assertEquals(color(luck.equals("吉") ? R.color.common_red_ED5836 : R.color.common_black),
                    textColor(activity, i, R.id.almanac_good_or_bad));
        }
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(12, pager.getAdapter().getItemCount());
        // When a date is given, the pager opens on the first double hour.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(color(R.color.common_white), textColor(activity, 0, R.id.almanac_time));
        // A page lists the hour's stem-branch with 时, its luck, its time range, and its duty god.
        assertTrue(texts(pager).contains(times.get(0).getGanZhi() + "时\n" + times.get(0).getTianShenLuck()
                + "\n00:00-00:59\n子时值神：" + times.get(0).getTianShen()));

        // Child 0 of the title bar is the back control.
        titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasTodayOpensAtTheDoubleHourNowGoing() throws Exception {
        Calendar now = Calendar.getInstance();
        // Maps the clock hour to a double-hour index, for example hour 23 → 24/2 % 12 = 0 and hour
        // 14 → 15/2 = 7. It is sampled before and after start, so a start that crosses a boundary
        // still passes.
        int before = (now.get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
        AlmanacDetailActivity activity = start(intent());
        int after = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;

        // Without extras, the title shows today's month and day.
        assertTrue(texts(activity.findViewById(R.id.title_bar)).contains(
                (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日"));
        int current = ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem();
        assertTrue(current == before || current == after);
        // The cell for the current double hour carries the white highlight.
        assertEquals(color(R.color.common_white), textColor(activity, current, R.id.almanac_time));
    }

    @Test
    public void aGridCellMovesThePagerAndAPageMovesTheGrid() throws Exception {
        AlmanacDetailActivity activity = start(intent().putExtra("year", 2026).putExtra("month", 3).putExtra("day", 5));
        ViewPager2 pager = activity.findViewById(R.id.view_pager);

        cell(activity, 5).performClick();
        // Idling lets the click's posted updates reach the pager and the grid.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, pager.getCurrentItem());
        assertEquals(color(R.color.common_white), textColor(activity, 5, R.id.almanac_time));
        // The previously selected cell loses its highlight.
        assertNotEquals(color(R.color.common_white), textColor(activity, 0, R.id.almanac_time));

        // Passing false switches pages at once, with no scroll animation to wait for.
        pager.setCurrentItem(8, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(color(R.color.common_white), textColor(activity, 8, R.id.almanac_time));
        assertNotEquals(color(R.color.common_white), textColor(activity, 5, R.id.almanac_time));
    }
}
