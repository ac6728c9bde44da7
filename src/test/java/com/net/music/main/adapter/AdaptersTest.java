/*
 * Binds AssistListAdapter, AssistRecAdapter and SkinsAdapter into a real RecyclerView and reads
 * the rows they produce. For each test a fresh MockWebServer is set as HttpClient.API_SERVER. It
 * answers every request with 404 and only records paths in fetched, so icon loads can be checked
 * without any image arriving. The icon URLs name another host, yet the tests wait for their paths
 * at this server, so the loads go through the API server setting.
 */
package com.net.music.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.net.music.Wait;
import com.net.music.main.data.AssistInfo;
import com.net.music.main.data.SkinInfo;
import com.net.music.main.widget.SkinView;
import com.whimsys.emboss.expound.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import netkit.core.lib.http.client.HttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Every request path the server has received during the current test.
     */
    private final Set<String> fetched = new HashSet<>();
    private String previousServer;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                fetched.add(request.getPath());
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        previousServer = System.getProperty(HttpClient.API_SERVER);
        // The trailing slash is stripped, and the previous value is put back in tearDown.
        System.setProperty(HttpClient.API_SERVER, server.url("").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty(HttpClient.API_SERVER, previousServer);
        server.shutdown();
    }

    /**
     * An exact measure and layout at 1000 by 5000 px make the RecyclerView create and bind its
     * rows at once, with no window, so getChildAt(i) is the i-th item while all rows fit.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static AssistInfo assist(String title, String type, String packageName) {
        AssistInfo info = new AssistInfo();
        info.setTitle(title);
        info.setSub_title(title + " sub");
        info.setType(type);
        info.setPackage_name(packageName);
        // The icon path is /<title>.png, which fetched is matched against; the title chess gives
        // /chess.png.
        info.setIcon("https://api.service.example/" + title + ".png");
        return info;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void assistListBindsGameRowsAndGivesOtherTypesTheirLayouts() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.chess";
        // Only com.chess is installed in the shadow package manager, so the chess and go rows
        // differ in install state.
        shadowOf(context.getPackageManager()).installPackage(installed);
        AssistInfo chess = assist("chess", "1", "com.chess");
        // Types "1" and "" give game rows, "2" gives a stream row and "9" an unknown row, by the
        // mapping that DataTest checks.
        RecyclerView list = show(new AssistListAdapter(Arrays.asList(chess, assist("go", "", "com.go"),
                assist("clip", "2", null), assist("odd", "9", null))));

        View row = list.getChildAt(0);
        assertEquals("chess", text(row, R.id.tv_title));
        assertEquals("chess sub", text(row, R.id.tv_desp));
        assertEquals("打开", text(row, R.id.tv_download));
        // The row's tag is the very item it was bound to.
        assertSame(chess, row.getTag());
        assertEquals("下载", text(list.getChildAt(1), R.id.tv_download));
        for (int i = 2; i < 4; i++) {
            // Stream and unknown rows use layouts without tv_title, and their view types show
            // which layout each got.
            assertNull(list.getChildAt(i).findViewById(R.id.tv_title));
            assertEquals(i == 2 ? AssistInfo.ITEM_TYPE_STREAM : AssistInfo.ITEM_TYPE_UNKNOWN,
                    list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        ImageView icon = row.findViewById(R.id.iv_icon);
        // Only the two game rows load icons; the exact set check below confirms that clip and odd
        // fetched nothing by then.
        Wait.until(() -> fetched.contains("/chess.png") && fetched.contains("/go.png"));
        assertEquals(new HashSet<>(Arrays.asList("/chess.png", "/go.png")), fetched);
        assertNotNull(icon.getOutlineProvider());
    }

    @Test
    public void hotListShowsTitleAndIcon() throws Exception {
        AssistInfo chess = assist("chess", "2", null);
        // Type "2", which gives the assist list a row without a title, still gets a title and an
        // icon here.
        View row = show(new AssistRecAdapter(Arrays.asList(chess))).getChildAt(0);
        assertEquals("chess", text(row, R.id.tv_title));
        assertSame(chess, row.getTag());
        Wait.until(() -> fetched.contains("/chess.png"));
        assertTrue(fetched.contains("/chess.png"));
    }

    @Test
    public void skinRowsBindTheirPlaceInTheList() {
        SkinInfo skin = new SkinInfo();
        skin.setTitle("Red");
        skin.setDescription("A red skin");
        skin.setProgress("3");
        skin.setNeed("10");
        // The empty first item has no need or progress, so it reads 0/0. The second reads 3/10,
        // and its place is 2/2, its 1-based position over two items.
        RecyclerView list = show(new SkinsAdapter(Arrays.asList(new SkinInfo(), skin)));

        SkinView view = list.getChildAt(1).findViewById(R.id.skin_item);
        assertEquals("Red", view.title.getText().toString());
        assertEquals("A red skin", view.description.getText().toString());
        assertEquals("3/10", view.progress.getText().toString());
        assertEquals("2/2", view.place.getText().toString());
        assertEquals("1", view.style);
        assertEquals("0/0", ((SkinView) list.getChildAt(0).findViewById(R.id.skin_item)).progress.getText().toString());
    }
}
