/*
 * Runs MainActivity against a MockWebServer whose dispatcher answers four API paths with fixed
 * JSON and any other path with 404. It checks the rendered lists, the overlay shown for a
 * forbidding cpl_ad config, and the teardown of the presenter link. The server starts once for the
 * whole class, and its address replaces the HttpClient.API_SERVER system property until the class
 * ends. The overlay tests skip the server's config: create waits for the app's start-up request
 * and then sets the config on ConfigManager directly.
 */
package com.net.music.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.net.music.AppGame;
import com.net.music.MainLauncher;
import com.net.music.Wait;
import com.whimsys.emboss.expound.R;

import lib.music.core.manager.config.AppConfig;
import lib.music.core.manager.config.ConfigManager;
import netkit.core.lib.http.client.HttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final MockWebServer server = new MockWebServer();
    private static String previousServer;

    /** Records whether the content and the overlay were there when initData ran. */
    public static class Probe extends MainActivity {
        boolean readyBeforeInitData;

        @Override
        public void initData() {
            // Read before super.initData runs, so it reflects only what creation did earlier; the
            // forbidden-config test asserts that both views already exist by then.
            readyBeforeInitData = findViewById(R.id.rv_skins) != null
                    && getWindow().getDecorView().findViewById(R.id.window_global) != null;
            super.initData();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getRequestUrl().encodedPath()) {
                    case "/api/user/get_config":
                        return json("{\"cpl_ad\":{\"is_forbid\":\"0\",\"text\":\"Served\"}}");
                    case "/api/assist/lists":
                        return json("{\"list\":[{\"title\":\"Chess\",\"sub_title\":\"Moves\",\"type\":\"1\"}]}");
                    case "/api/assist/hot":
                        return json("{\"list\":[{\"title\":\"Quiz\"}]}");
                    case "/api/item/lists":
                        return json("[{\"title\":\"Forest\",\"description\":\"Leaves\",\"need\":\"5\"}]");
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        previousServer = System.getProperty(HttpClient.API_SERVER);
        // MockWebServer's base URL ends in a slash, which is stripped so the property holds the
        // bare address.
        System.setProperty(HttpClient.API_SERVER, server.url("").toString().replaceAll("/$", ""));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.setProperty(HttpClient.API_SERVER, previousServer);
        server.shutdown();
    }

    private static MockResponse json(String data) {
        // Every answer is wrapped as {"code":0,"data":...}. The item list path returns a bare
        // array as data, while the others return an object holding a list.
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    @Test
    public void startShowsTheServersRowsInItsThreeLists() throws Exception {
        // launch waits for the start-up request, so the config read next is what get_config
        // served.
        String screen = MainLauncher.screen(MainLauncher.launch());
        assertEquals("Served", ConfigManager.getInstance().getConfig().getCpl_ad().getText());
        // Forest reads 0/5 because the served item has no progress, and 1/1 is its place among one
        // skin. Chess has no package_name, so it gets the same label as the not-installed row in
        // AdaptersTest. The overlay is off because is_forbid is "0".
        assertEquals("rv_assist:\n  Chess | Moves | 下载\nrv_hot:\n  Quiz\n"
                + "rv_skins:\n  Forest | Leaves | 0/5 | 1/1\noverlay: off", screen);
    }

    /**
     * Builds a Probe with the given cpl_ad fragment as the whole config; an empty fragment gives
     * an empty config. setAdEnabled is called on the not-yet-created activity, because setup runs
     * the creation steps that use it.
     */
    private static ActivityController<Probe> create(String cplAd, boolean adEnabled) throws Exception {
        AppGame app = (AppGame) RuntimeEnvironment.getApplication();
        Wait.until(() -> app.configRequest.isUnsubscribed());
        ConfigManager.getInstance().setConfig(new Gson().fromJson("{" + cplAd + "}", AppConfig.class));
        ActivityController<Probe> controller = Robolectric.buildActivity(Probe.class);
        controller.get().setAdEnabled(adEnabled);
        return controller.setup();
    }

    /**
     * Counts direct decor children with the overlay id, whereas findViewById stops at the first
     * match, so a duplicated overlay would count 2.
     */
    private static int overlays(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getId() == R.id.window_global) count++;
        }
        return count;
    }

    @Test
    public void forbiddenConfigAddsOneOverlayThatGoesOnDestroy() throws Exception {
        ActivityController<Probe> controller = create("\"cpl_ad\":{\"is_forbid\":\"1\",\"text\":\"Closed\"}", true);
        Probe activity = controller.get();
        assertTrue(activity.readyBeforeInitData);
        View overlay = activity.getWindow().getDecorView().findViewById(R.id.window_global);
        assertEquals("Closed", ((TextView) overlay).getText().toString());
        assertTrue(overlay.isClickable());
        // Setting the content view again must neither add a second overlay nor drop the existing
        // one; the count stays 1.
        activity.setContentView(R.layout.activity_main);
        assertEquals(1, overlays(activity));

        MainPresenter presenter = activity.presenter;
        assertSame(activity, presenter.view);
        // Destroying must take the overlay off the decor and clear the links in both directions
        // between activity and presenter.
        controller.pause().stop().destroy();
        assertEquals(0, overlays(activity));
        assertNull(activity.presenter);
        assertNull(presenter.view);
    }

    @Test
    public void noOverlayWhenAllowedAbsentOrAdsOff() throws Exception {
        String forbidden = "\"cpl_ad\":{\"is_forbid\":\"1\"}";
        String[] configs = {"\"cpl_ad\":{\"is_forbid\":\"0\"}", "", forbidden};
        for (int i = 0; i < configs.length; i++) {
            // configs[i] != forbidden compares references, so only the third entry, the same
            // string object, runs with ads off. The allowed, absent and forbidden-with-ads-off
            // cases must each leave no overlay.
            Probe activity = create(configs[i], configs[i] != forbidden).get();
            assertEquals(0, overlays(activity));
            assertNotNull(activity.presenter);
        }
    }
}
