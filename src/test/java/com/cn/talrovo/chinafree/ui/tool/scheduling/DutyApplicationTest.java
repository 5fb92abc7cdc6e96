package com.cn.talrovo.chinafree.ui.tool.scheduling;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.talrovo.chinafree.OlderApp;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * 排班申请 (DutyViewModel.applyForDuty, from the duty calendar's menu): the station's rosters from the day to the end
 * of its month are arranged, each post by turns, and the live app's roster reads them; a smart arrangement leaves
 * out the people on leave (赵敏, the only driver).
 */
@RunWith(RobolectricTestRunner.class)
public class DutyApplicationTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        OlderApp.login();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void anArrangedMonthIsOnTheRoster() throws Exception {
        DutyViewModel model = new DutyViewModel();
        model.applyForDuty("2026-12-30", true);
        assertTrue(waitFor(() -> "排班申请成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[[张三, 李四], [张三, 李四]]", onDuty("2026-12-30", "2026-12-31").toString());

        ShadowToast.reset();
        model.applyForDuty("2027-1-31", false);
        assertTrue(waitFor(() -> "排班申请成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[[张三, 李四, 赵敏]]", onDuty("2027-01-31", "2027-02-01").toString());
    }

    /** The names on duty each day of the range, as the live app's roster (GetPbxx) lists them. */
    private static List<List<String>> onDuty(String start, String end) {
        RequestBody range = RequestBody.create("{\"startTime\":\"" + start + "\",\"endTime\":\"" + end + "\"}",
                MediaType.get("application/json"));
        Object days = FreeApi.INSTANCE.api().commonPost(FreeApi.Config.Companion.getZnzhUrl() + "GetPbxx", range)
                .blockingFirst().getData();
        List<List<String>> names = new ArrayList<>();
        for (Object day : (List<?>) days) {
            List<String> people = new ArrayList<>();
            for (Object p : (List<?>) ((Map<?, ?>) day).get("zbry")) people.add((String) ((Map<?, ?>) p).get("xm"));
            names.add(people);
        }
        return names;
    }
}
