package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.reflect.TypeToken;
import com.net.music.Wait;
import com.net.music.main.data.AssistData;

import java.lang.reflect.Type;
import java.util.Collections;

import lib.android.net.data.ResultInfo;
import netkit.core.lib.http.client.HttpClient;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.GzipSource;
import okio.Okio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RequestEngineTest {
    private static final String ROWS = "{\"code\":0,\"message\":\"ok\",\"data\":{\"list\":"
            + "[{\"id\":\"7\",\"title\":\"Chess\",\"type\":\"1\"},{\"title\":\"Clip\",\"type\":\"2\"}]}}";
    private static final Type ASSISTS = new TypeToken<ResultInfo<AssistData>>() {
    }.getType();

    private final MockWebServer server = new MockWebServer();
    private String previousServer;
    private String url;

    @Before
    public void setUp() throws Exception {
        server.start();
        url = server.url("/api/assist/lists").toString();
        previousServer = System.getProperty(HttpClient.API_SERVER);
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty(HttpClient.API_SERVER, previousServer);
        server.shutdown();
    }

    private ResultInfo<AssistData> request(String url, boolean getOrPost) throws Exception {
        RequestEngine<AssistData> engine = RequestEngine.getInstance();
        return Wait.first(engine.requestObservableWithUrl(url, ASSISTS,
                Collections.singletonMap("page", "2"), null, getOrPost));
    }

    @Test
    public void getAndPostComeBackAsTypedData() throws Exception {
        server.enqueue(new MockResponse().setBody(ROWS));
        server.enqueue(new MockResponse().setBody(ROWS));
        for (boolean getOrPost : new boolean[]{true, false}) {
            ResultInfo<AssistData> result = request(url, getOrPost);
            assertEquals("ok", result.getMessage());
            assertEquals("Chess", result.getData().getList().get(0).getTitle());
            assertEquals(2, result.getData().getList().get(1).getItemType());
            RecordedRequest sent = server.takeRequest();
            assertEquals(getOrPost ? "GET" : "POST", sent.getMethod());
            String params = getOrPost ? sent.getRequestUrl().query() : sent.getBody().readUtf8();
            assertTrue(params, params.contains("page=2"));
        }
    }

    @Test
    public void everyRequestCarriesTheCommonParams() throws Exception {
        server.enqueue(new MockResponse().setBody(ROWS));
        request(url, true);
        HttpUrl sent = server.takeRequest().getRequestUrl();
        assertEquals("com.whimsys.emboss.expound", sent.queryParameter("package_name"));
        assertEquals("20800", sent.queryParameter("app_version"));
        assertEquals("1001", sent.queryParameter("site_id"));
        assertEquals("0", sent.queryParameter("soft_id"));
        assertEquals("Expound", sent.queryParameter("app_name"));
        assertTrue(sent.queryParameter("sys_version").length() > 0);
        assertTrue(sent.queryParameterNames().contains("device_id"));
    }

    @Test
    public void failuresComeBackAsCodes() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        ResultInfo<AssistData> status = request(url, true);
        assertEquals(500, status.getCode());
        assertTrue(status.getMessage(), status.getMessage().contains("500"));

        server.enqueue(new MockResponse().setBody("{not json"));
        assertEquals("数据格式有误", request(url, false).getMessage());

        // A log upload is sent to the server, but whatever comes back is code 1.
        System.setProperty(HttpClient.API_SERVER, server.url("").toString().replaceAll("/$", ""));
        server.enqueue(new MockResponse().setBody(ROWS));
        assertEquals(1, request(ApiUrls.getInstance().getUploadLogsUrl(), true).getCode());
        assertEquals(3, server.getRequestCount());

        server.shutdown();
        ResultInfo<AssistData> transport = request(url, true);
        assertEquals(3, transport.getCode());
        assertFalse(transport.getMessage().startsWith("无网络连接"));
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertTrue(request(url, true).getMessage().startsWith("无网络连接,"));
    }

    @Test
    public void retryingRequestResendsOnMinus100Only() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":-100}"));
        server.enqueue(new MockResponse().setBody("{\"code\":-100}"));
        server.enqueue(new MockResponse().setBody("{\"code\":5}"));
        RequestEngine<AssistData> engine = RequestEngine.getInstance();
        ResultInfo<AssistData> result = Wait.first(engine.requestObservableForUrl(url, ASSISTS,
                null, null, true, true, false));
        assertEquals(5, result.getCode());
        assertEquals(3, server.getRequestCount());

        // A server that keeps answering -100 gets the first try and three retries, no more.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":-100}");
            }
        });
        assertEquals(-100, Wait.first(engine.requestObservableForUrl(url, ASSISTS,
                null, null, true, true, false)).getCode());
        assertEquals(7, server.getRequestCount());
    }

    @Test
    public void gzipFormPostIsCompressed() throws Exception {
        server.enqueue(new MockResponse().setBody(ROWS));
        RequestEngine<AssistData> engine = RequestEngine.getInstance();
        ResultInfo<AssistData> result = Wait.first(engine.requestObservableForUrl(url, ASSISTS,
                Collections.singletonMap("page", "2"), null, false, false, true));
        assertEquals("Chess", result.getData().getList().get(0).getTitle());
        RecordedRequest sent = server.takeRequest();
        assertEquals("gzip", sent.getHeader("Content-Encoding"));
        String form = Okio.buffer(new GzipSource(sent.getBody())).readUtf8();
        assertTrue(form, form.contains("page=2") && form.contains("soft_id=0"));

        // The flags variant emits the data itself.
        server.enqueue(new MockResponse().setBody(ROWS));
        AssistData data = Wait.first(engine.requestObservableForUrlFlags(url, ASSISTS, null, false, false, true));
        assertEquals("Chess", data.getList().get(0).getTitle());
    }

    @Test
    public void jsonPostReturnsTheBodyWithHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("saved"));
        RequestEngine<AssistData> engine = RequestEngine.getInstance();
        assertEquals("saved", Wait.first(engine.postJsonForUrl(url,
                Collections.singletonMap("X-Token", "t1"), "{\"a\":1}")));
        RecordedRequest sent = server.takeRequest();
        assertEquals("t1", sent.getHeader("X-Token"));
        assertEquals("{\"a\":1}", sent.getBody().readUtf8());
        assertEquals("0", sent.getRequestUrl().queryParameter("soft_id"));
    }

    @Test
    public void parsedRequestReturnsTheParsersData() throws Exception {
        server.enqueue(new MockResponse().setBody("cb({\"list\":[{\"title\":\"Chess\"}]})"));
        RequestEngine<AssistData> engine = RequestEngine.getInstance();
        AssistData data = Wait.first(engine.requestParsedForUrlSimple(url, AssistData.class,
                body -> body.substring(3, body.length() - 1), null, true));
        assertEquals("Chess", data.getList().get(0).getTitle());
    }

    @Test
    public void networkTypeAndAvailabilityFollowConnectivity() {
        NetUtils net = NetUtils.getInstance();
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetUtils.NET_TYPE_WIFI, net.getNetworkType());
        assertTrue(net.isNetworkAvailable());
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetUtils.NET_TYPE_MOBILE, net.getNetworkType());
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertEquals(NetUtils.NET_TYPE_MOBILE, net.getNetworkType());
        assertFalse(net.isNetworkAvailable());
    }

    @Test
    public void apiUrlsPutEachPathOnTheHost() {
        ApiUrls urls = ApiUrls.getInstance();
        assertEquals("https://api.service.example/api/user/get_config", urls.getConfigUrl());
        assertEquals("https://api.service.example/api/assist/hot", urls.getHotUrl());
        assertEquals("https://api.service.example/api/item/lists", urls.getItemListsUrl());
        assertEquals("https://api.service.example/pfdjuplogs.json", urls.getUploadLogsUrl());
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
