/*
 * Checks the JSON-bound data classes: how AssistInfo and SkinInfo turn a type string into a row
 * type, that SkinInfo's empty counts read "0", and that one API reply parsed through RequestEngine
 * fills every nested class. Payload only groups those classes under one data object, so a single
 * reply covers them all.
 */
package com.net.music.main.data;

import static org.junit.Assert.assertEquals;

import app.net.api.RequestEngine;

import com.google.gson.reflect.TypeToken;
import com.net.music.Wait;

import java.util.List;

import lib.android.net.data.ResultInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    public static class Payload {
        public RewardConfig reward;
        public Settlement settlement;
        public List<Tabs> tabs;
        public ChannelInfo channel;
        public List<SkinInfo> skins;
        public AssistData assists;
    }

    @Test
    public void typesMapToRows() {
        AssistInfo assist = new AssistInfo();
        SkinInfo skin = new SkinInfo();
        String[] types = {null, "", "1", "2", "x"};
        // null, "" and "1" map to row 1, "2" maps to row 2, and anything else, such as "x", maps
        // to 0. SkinInfo takes its row from data_type, not from type, which stays "2" every round.
        int[] rows = {1, 1, 1, 2, 0};
        for (int i = 0; i < types.length; i++) {
            assist.setType(types[i]);
            skin.setData_type(types[i]);
            skin.setType("2");
            assertEquals(rows[i], assist.getItemType());
            assertEquals(rows[i], skin.getItemType());
        }
    }

    @Test
    public void emptySkinCountsReadZero() {
        SkinInfo skin = new SkinInfo();
        // Empty need, empty type and unset progress all read "0"; a set value comes back as given,
        // as 4 does.
        skin.setNeed("");
        skin.setType("");
        assertEquals("0", skin.getNeed());
        assertEquals("0", skin.getProgress());
        assertEquals("0", skin.getType());
        skin.setProgress("4");
        assertEquals("4", skin.getProgress());
    }

    @Test
    public void classesFillFromTheApiJson() throws Exception {
        MockWebServer server = new MockWebServer();
        // One enqueued reply in the code-0 envelope, so the request gets exactly this body.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{"
                + "\"reward\":{\"index\":{\"step\":\"2\",\"package_name\":\"com.a\",\"tips\":\"t\"},\"p2\":{\"id\":\"9\"}},"
                + "\"settlement\":{\"total_coin\":\"12\",\"reward_video_ad_task\":{\"cpl_id\":\"c\"},"
                + "\"settlement_template\":{\"reward_coin\":\"5\",\"count_time\":\"30\"}},"
                + "\"tabs\":[{\"target_id\":\"3\",\"text\":\"Hot\"}],"
                + "\"channel\":{\"site_id\":\"s\",\"soft_id\":\"f\",\"node_url\":\"u\"},"
                + "\"skins\":[{\"item_id\":\"8\",\"cover\":\"c.png\",\"need\":\"10\",\"data_type\":\"2\"}],"
                + "\"assists\":{\"ad_config\":{},\"list\":[{\"package_name\":\"com.b\",\"sort\":\"1\"}]}}}"));
        server.start();
        RequestEngine<Payload> engine = RequestEngine.getInstance();
        // Wait.first subscribes and idles the main looper until the request completes, then takes
        // its single ResultInfo.
        Payload data = Wait.first(engine.requestObservableWithUrl(server.url("/").toString(),
                new TypeToken<ResultInfo<Payload>>() {
                }.getType(), null, null, true)).getData();
        server.shutdown();

        // toString lists only type, down_path, package_name, step and btn_close, printing absent
        // ones as null, so tips is checked separately.
        assertEquals("RewardTask{type='null', down_path='null', package_name='com.a', step='2', btn_close='null'}",
                data.reward.getIndex().toString());
        assertEquals("t", data.reward.getIndex().getTips());
        assertEquals("9", data.reward.getP2().getId());
        assertEquals("12", data.settlement.getTotal_coin());
        assertEquals("c", data.settlement.getReward_video_ad_task().getCpl_id());
        assertEquals("30", data.settlement.getSettlement_template().getCount_time());
        assertEquals("Hot", data.tabs.get(0).getText());
        // node_id is absent from the JSON yet reads "", unlike the absent RewardTask fields, which
        // stay null.
        assertEquals("", data.channel.getNode_id());
        assertEquals("u", data.channel.getNode_url());
        assertEquals("10", data.skins.get(0).getNeed());
        // The skin has no type, so it reads "0" as in the empty case above, while data_type "2"
        // gives the stream row.
        assertEquals("0", data.skins.get(0).getType());
        assertEquals(SkinInfo.ITEM_TYPE_STREAM, data.skins.get(0).getItemType());
        assertEquals("com.b", data.assists.getList().get(0).getPackage_name());
        // The assist item has no type, so it is a game row, matching the null case in
        // typesMapToRows.
        assertEquals(AssistInfo.ITEM_TYPE_GAME, data.assists.getList().get(0).getItemType());
    }
}
