/*
 * Tests DownloadHelper against a local HttpServer on the loopback address and a free port, serving
 * a fixed body at /file and a 404 at /missing. The callback records every onSuccess as a start and
 * every onTaskUpdate as an end, together with that end's state. download passes type 7 and polls
 * the main looper until one end arrives. A finished download must leave the body in the file, one
 * start and STATE_DONE. A failing download must start once plus MAX_RETRY times and end in
 * STATE_FAILED.
 */
package download.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.notify.DownloadInfo;
import app.notify.ProgressInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    private static final byte[] BODY = "forecast data".getBytes();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private final List<DownloadInfo> started = new ArrayList<>();
    private final List<ProgressInfo> ended = new ArrayList<>();
    private final List<Integer> endStates = new ArrayList<>();

    /**
     * The assertions inside check that onTaskUpdate receives the type 7 passed to download and
     * that onSuccess receives a task in state 1.
     */
    private final DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onTaskUpdate(int type, ProgressInfo progress, DownloadInfo taskInfo) {
            assertEquals(7, type);
            ended.add(progress);
            endStates.add(taskInfo.state);
        }

        @Override
        public void onSuccess(DownloadInfo task) {
            assertEquals(1, task.state);
            started.add(task);
        }
    };

    @Before
    public void startServer() throws Exception {
        // the host starts okdownload's provider, as its manifest says; Robolectric starts no provider
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Port 0 lets the system choose a free port, which is read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file", exchange -> {
            // The content length equals the body size, which the finished test later sees as
            // totalLength.
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void download(String path, String fileName) throws InterruptedException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        new DownloadHelper().download(7, url, folder.getRoot().getPath(), fileName, callback);
        // Up to 1000 rounds of idle plus a 10 ms sleep, about ten seconds in all; each idle runs
        // whatever the download has queued on the main looper.
        for (int i = 0; i < 1000 && ended.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one end update arrives per download, retries included.
        assertEquals(1, ended.size());
    }

    @Test
    public void aFinishedDownloadIsReportedDoneWithItsFile() throws Exception {
        download("/file", "today.json");
        File file = new File(folder.getRoot(), "today.json");
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        assertEquals(1, started.size());
        assertEquals(file.getPath(), started.get(0).filePath);
        assertEquals(DownloadHelper.STATE_DONE, (int) endStates.get(0));
        // totalLength matches the Content-Length that the server sent.
        assertEquals(BODY.length, ended.get(0).totalLength);
    }

    @Test
    public void aFailingDownloadIsTriedAgainThenReportedFailed() throws Exception {
        download("/missing", "gone.json");
        // Each try, the first and every retry, produces one onSuccess, so the start count is 1 +
        // MAX_RETRY.
        assertEquals(1 + DownloadHelper.MAX_RETRY, started.size());
        assertEquals(DownloadHelper.STATE_FAILED, (int) endStates.get(0));
    }
}
