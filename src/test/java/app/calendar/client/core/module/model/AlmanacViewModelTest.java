/*
 * Checks that the almanac view model computes a day's almanac sections, its twelve double-hour
 * lucky times, and a fetched detail page, posting each result to its own LiveData. Expected values
 * come from the lunar calendar library for the same date, so the comparisons follow that library
 * rather than fixed strings. The posted helper polls with sleeps and main-looper idles. The work
 * completes asynchronously, and LiveData.postValue delivers through the main looper, which
 * Robolectric holds until it is idled.
 */
package app.calendar.client.core.module.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.calendar.CommData.DateInfo;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.calendar.client.core.main.data.model.types.AlmanacDetail;
import app.core.lib.shared.module.data.storage.prefs.DetailPage;
import common.LuckyTimes;

@RunWith(RobolectricTestRunner.class)
public class AlmanacViewModelTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own view model.
     */
    private final AlmanacViewModel viewModel = new AlmanacViewModel(RuntimeEnvironment.getApplication());
    /**
     * The lunar day for 5 March 2026, used as the source of expected values.
     */
    private final Lunar day = Solar.fromYmd(2026, 3, 5).getLunar();

    private static <T> T posted(LiveData<T> liveData) throws InterruptedException {
        // Waits up to 100 rounds of 50 ms, about five seconds; if nothing arrives, the
        // assertNotNull fails instead of returning null.
        for (int i = 0; i < 100 && liveData.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(liveData.getValue());
        return liveData.getValue();
    }

    @Test
    public void loadAlmanacPostsTheDaysSections() throws Exception {
        viewModel.loadAlmanac(2026, 3, 5);

        // Fully qualified because the imported AlmanacDetail is the enum of section keys, while
        // this type is the map of sections posted for the day.
        app.calendar.client.core.module.model.AlmanacDetail detail = posted(viewModel.getAlmanacDetailLiveData());
        // Holds one entry for each enum constant.
        assertEquals(AlmanacDetail.values().length, detail.size());
        // The suitable and avoid activities each arrive as one space-joined string, suitable
        // first.
        assertEquals(Arrays.asList(String.join(" ", day.getDayYi()), String.join(" ", day.getDayJi())),
                detail.get(AlmanacDetail.suitableAvoid));
        assertEquals(Arrays.asList(day.getPengZuGan(), day.getPengZuZhi()), detail.get(AlmanacDetail.penZU));
        assertEquals(day.getDayJiShen(), detail.get(AlmanacDetail.luckyGodSuitable));
    }

    @Test
    public void loadLuckyTimesPostsTwelveDoubleHoursAndTheDutyGod() throws Exception {
        viewModel.loadLuckyTimes(new DateInfo(2026, 3, 5));

        LuckyTimes luckyTimes = posted(viewModel.getLuckyTimeLiveData());
        assertEquals(day.getDayTianShen(), luckyTimes.dateZS);
        // One entry per double hour, in the library's order, each carrying the luck and duty god
        // of that hour.
        assertEquals(12, luckyTimes.timeLuckyList.size());
        for (int i = 0; i < 12; i++) {
            assertEquals(day.getTimes().get(i).getTianShenLuck(), luckyTimes.timeLuckyList.get(i).luck);
            assertEquals(day.getTimes().get(i).getTianShen(), luckyTimes.timeLuckyList.get(i).dutyGod);
        }
        // Index 0 is the 00:00-00:59 slot and later slots are two hours long, so index k covers
        // (2k-1):00 to 2k:59; k = 10 gives 19:00-20:59.
        assertEquals("19:00-20:59", luckyTimes.timeLuckyList.get(10).time);
    }

    @Test
    public void loadDetailPagePostsTheFetchedPage() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/detail", exchange -> {
            byte[] body = "<p>detail</p>".getBytes(StandardCharsets.UTF_8);
            // A known length sends the body with a Content-Length header instead of chunked
            // encoding.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/detail";
            // A bare Robolectric activity serves as the context; 2 and 7 are expected to come back
            // unchanged as the page's type and packageId.
            viewModel.loadDetailPage(Robolectric.buildActivity(Activity.class).get(), url, 2, 7);

            DetailPage.PageData page = posted(viewModel.getDetailLiveData());
            assertEquals("<p>detail</p>", page.content);
            assertEquals(url, page.url);
            assertEquals(2, page.type);
            assertEquals(7, page.packageId);
        } finally {
            // Stopping in finally frees the port and the server thread even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
