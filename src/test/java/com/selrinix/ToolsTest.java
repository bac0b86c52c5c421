package com.selrinix;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.ToolsActivity;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44-50: the pregnancy and parenting tools, opened from the home tools row. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private AppDriver driver;
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        SPManager.saveBoolean("firstLove", true);
        SPManager.saveString("CHOOSEDCITY", "上海");
        driver.launch();
        login = driver.next();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Clicks the row of the list whose data holds this text. */
    static void clickRow(CustomRecyclerView list, String text) {
        clickRow(list, text, 0);
    }

    /** Clicks the view with this id (0: the row itself) in the row whose data holds this text. */
    static void clickRow(CustomRecyclerView list, String text, int viewId) {
        AppDriver.waitFor(() -> AppDriver.listHolds(list, text), 8000);
        int row = 0;
        while (!JSON.toJSONString(list.getAdapterList().get(row).getObject()).contains(text)) {
            row++;
        }
        int position = row + (list.getAdapter().getItemCount() > list.getAdapterList().size() ? 1 : 0);
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View item = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void myToolsEditShowsOnHome() {
        Activity main = driver.logIn(login, "13900000600");
        assertTrue(main instanceof MainTabActivity);
        CustomRecyclerView row = main.findViewById(R.id.tools_recycler_view);
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        AppDriver.waitFor(() -> AppDriver.listHolds(row, "疫苗时间表") && !AppDriver.listHolds(row, "孕育百科"), 8000);
        clickRow(row, "-1000");
        Activity tools = driver.next();
        assertTrue(tools instanceof ToolsActivity);
        CustomRecyclerView grid = tools.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(grid, "孕育百科"), 8000);
        AppDriver.click(tools, R.id.right_tv);
        clickRow(grid, "疫苗时间表", R.id.root_lay);
        clickRow(grid, "孕育百科", R.id.root_lay);
        AppDriver.click(tools, R.id.right_tv);
        AppDriver.waitFor(tools::isFinishing, 8000);
        AppDriver.waitFor(() -> AppDriver.listHolds(row, "孕育百科") && !AppDriver.listHolds(row, "疫苗时间表"), 8000);
    }
}
