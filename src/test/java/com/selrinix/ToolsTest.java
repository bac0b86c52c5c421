/*
 * Exercises the tools reached from the home tools row, entering as a guest through openTool or
 * logged in through driver.logIn. Rows are found by the text in their data rather than by a fixed
 * position: clickRow waits for the text, scans the adapter data for it, and shifts by one when the
 * list has a head view. It then taps the row or one of its children and idles the main looper, so
 * the click's work has run before the next step. Choices and results in dialogs are read from
 * ShadowDialog.getLatestDialog, the dialog opened most recently, so a test must wait until the
 * dialog it expects is the latest.
 */
package com.selrinix;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.activity.ToolsActivity;
import com.selrinix.activity.ToolsBbxxActivity;
import com.selrinix.activity.ToolsBcActivity;
import com.selrinix.activity.ToolsBcDetailActivity;
import com.selrinix.activity.ToolsBkDetailActivity;
import com.selrinix.activity.ToolsBkSecondListActivity;
import com.selrinix.activity.ToolsBkThirdListActivity;
import com.selrinix.activity.ToolsEatActivity;
import com.selrinix.activity.ToolsEatDetailActivity;
import com.selrinix.activity.ToolsEatSearchActivity;
import com.selrinix.activity.ToolsYcqjsActivity;
import com.selrinix.activity.ToolsYmDetailActivity;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pregnancy and parenting tools, opened from the home tools row. */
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
        // A viewId of 0 means the row view itself takes the tap.
        clickRow(list, text, 0);
    }

    /** Clicks the view with this id (0: the row itself) in the row whose data holds this text. */
    static void clickRow(CustomRecyclerView list, String text, int viewId) {
        // The data must hold the text before scanning, or the loop below would run past the end of
        // the list.
        AppDriver.waitFor(() -> AppDriver.listHolds(list, text), 8000);
        int row = 0;
        // Each item's data object is serialized to JSON by fastjson and searched as a substring,
        // so the first row whose data holds the text anywhere, in any field, wins.
        while (!JSON.toJSONString(list.getAdapterList().get(row).getObject()).contains(text)) {
            row++;
        }
        // A head view, where the list has one, comes first.
        int position = row + (list.getAdapter().getItemViewType(0) != list.getAdapterList().get(0).getType() ? 1 : 0);
        android.view.View item = AppDriver.row(list, position);
        AppDriver.tap((viewId == 0 ? item : item.findViewById(viewId)));
        // Runs what the tap posted to the main looper, such as starting the next activity, before
        // the caller checks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** As a guest, opens the tool with this name from the home tools row. */
    private Activity openTool(String name) {
        AppDriver.click(login, R.id.stroll_tv);
        Activity main = driver.next();
        // The tool's name is matched in the row data of the home tools row.
        clickRow(main.findViewById(R.id.tools_recycler_view), name);
        return driver.next();
    }

    /** Picks the row at this position in the list dialog showing now. */
    private static void pickInDialog(int position) {
        // The list dialogs these tools open show their choices in R.id.dialog_listview.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        AppDriver.tapRow(list, position);
    }

    private static String text(Object holder, int id) {
        // The holder must be an Activity or a Dialog, and the view found must be a TextView, or
        // the casts fail.
        View view = holder instanceof Activity ? ((Activity) holder).findViewById(id) : ((Dialog) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void myToolsEditShowsOnHome() {
        Activity main = driver.logIn(login, "13900000600");
        assertTrue(main instanceof MainTabActivity);
        CustomRecyclerView row = main.findViewById(R.id.tools_recycler_view);
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        // Before editing, this user's row holds the vaccine schedule but not the encyclopedia.
        AppDriver.waitFor(() -> AppDriver.listHolds(row, "疫苗时间表") && !AppDriver.listHolds(row, "孕育百科"), 8000);
        // The row whose data holds "-1000" is the one that opens the full tools grid.
        clickRow(row, "-1000");
        Activity tools = driver.next();
        assertTrue(tools instanceof ToolsActivity);
        CustomRecyclerView grid = tools.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(grid, "孕育百科"), 8000);
        // The first tap on right_tv puts the grid into editing, where tapping a tile's root_lay
        // removes the vaccine schedule and adds the encyclopedia; the second tap must end with the
        // screen finishing.
        AppDriver.click(tools, R.id.right_tv);
        clickRow(grid, "疫苗时间表", R.id.root_lay);
        clickRow(grid, "孕育百科", R.id.root_lay);
        AppDriver.click(tools, R.id.right_tv);
        AppDriver.waitFor(tools::isFinishing, 8000);
        // The home row picks up the edit with no pull-down, which the wait checks in both
        // directions.
        AppDriver.waitFor(() -> AppDriver.listHolds(row, "孕育百科") && !AppDriver.listHolds(row, "疫苗时间表"), 8000);
    }

    @Test
    public void canIEatCrabBySearchAndByType() {
        Activity eat = openTool("能不能吃");
        assertTrue(eat instanceof ToolsEatActivity);
        AppDriver.type(eat, R.id.search_et, "螃蟹");
        AppDriver.click(eat, R.id.search_tv);
        Activity found = driver.next();
        assertTrue(found instanceof ToolsEatSearchActivity);
        CustomRecyclerView results = found.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(results, "大闸蟹"), 8000);
        // The search for crab must give exactly one row.
        assertEquals(1, results.getAdapterList().size());
        // With a single result, the row matched by "螃蟹" is the same row that holds "大闸蟹".
        clickRow(results, "螃蟹", R.id.root_lay);
        Activity detail = driver.next();
        assertTrue(detail instanceof ToolsEatDetailActivity);
        AppDriver.waitFor(() -> AppDriver.shows(detail, "孕妇能吃螃蟹吗？"), 8000);
        assertTrue(AppDriver.shows(detail, "慎吃") && AppDriver.shows(detail, "不能吃"));
        // Browsing by type lists that type's foods only.
        clickRow(eat.findViewById(R.id.recycler_view), "水产海鲜", R.id.root_lay);
        Activity seafood = driver.next();
        CustomRecyclerView typed = seafood.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(typed, "三文鱼"), 8000);
        assertTrue(AppDriver.listHolds(typed, "螃蟹") && !AppDriver.listHolds(typed, "西瓜"));
    }

    @Test
    public void babyBloodTypeOfMotherAAndFatherO() {
        Activity bbxx = openTool("宝宝血型");
        assertTrue(bbxx instanceof ToolsBbxxActivity);
        View commit = bbxx.findViewById(R.id.commit_bt);
        // Submitting stays disabled until both parents' types are chosen.
        assertFalse(commit.isEnabled());
        AppDriver.click(bbxx, R.id.xx_nd_lay);
        // Dialog positions map to types as the asserts show: 0 is A, 1 is B, 2 is O.
        pickInDialog(0);
        assertEquals("A", text(bbxx, R.id.ndxx_tv));
        assertFalse(commit.isEnabled());
        AppDriver.click(bbxx, R.id.xx_pod_lay);
        pickInDialog(2);
        assertTrue(commit.isEnabled());
        AppDriver.click(bbxx, R.id.commit_bt);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.xx_result_tv) != null, 8000);
        Dialog result = ShadowDialog.getLatestDialog();
        // The first field lists the child's possible types and the second the remaining ones: for
        // A and O, A and O are possible, leaving B and AB.
        assertEquals("A型、O型", text(result, R.id.xx_result_tv));
        assertEquals("B型、AB型", text(result, R.id.xx_result2_tv));
        // Mother A and father B can have a child of any type.
        AppDriver.tap(result.findViewById(R.id.sure_bt));
        AppDriver.click(bbxx, R.id.xx_pod_lay);
        pickInDialog(1);
        AppDriver.click(bbxx, R.id.commit_bt);
        // The test skips the first result dialog, which is still the latest until the new one
        // opens.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != result
                && ShadowDialog.getLatestDialog().findViewById(R.id.xx_result_tv) != null, 8000);
        assertEquals("A型、B型、O型、AB型", text(ShadowDialog.getLatestDialog(), R.id.xx_result_tv));
        // For A and B all four types are possible, so nothing is left for the second field.
        assertEquals("", text(ShadowDialog.getLatestDialog(), R.id.xx_result2_tv));
    }

    @Test
    public void expectedBirthDateFromLastPeriod() {
        Activity ycq = openTool("预产期计算");
        assertTrue(ycq instanceof ToolsYcqjsActivity);
        assertFalse(ycq.findViewById(R.id.commit_bt).isEnabled());
        AppDriver.click(ycq, R.id.date_lay);
        // The picker opens on today.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_bt));
        // The confirmed date is the day the picker opened on, today.
        LocalDate last = LocalDate.now();
        // "yyyy-M-d" writes month and day without leading zeros, matching the tool's own display.
        assertEquals(last.format(DateTimeFormatter.ofPattern("yyyy-M-d")), text(ycq, R.id.date_tv));
        assertTrue(ycq.findViewById(R.id.commit_bt).isEnabled());
        AppDriver.click(ycq, R.id.commit_bt);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.result_tv) != null, 8000);
        // The due date is 280 days after the last period, shown with zero-padded month and day.
        assertEquals(last.plusDays(280).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
                text(ShadowDialog.getLatestDialog(), R.id.result_tv));
    }

    @Test
    public void vaccineScheduleThenDetail() {
        Activity ym = openTool("疫苗时间表");
        CustomRecyclerView schedule = ym.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(schedule, "出生24小时内"), 8000);
        View first = AppDriver.row(schedule, 0);
        assertEquals("出生24小时内", ((TextView) first.findViewById(R.id.time_tv)).getText().toString());
        // The first child of part_parent_lay in the first row is the first vaccine of that time
        // slot.
        AppDriver.tap(((android.view.ViewGroup) first.findViewById(R.id.part_parent_lay)).getChildAt(0));
        Activity detail = driver.next();
        assertTrue(detail instanceof ToolsYmDetailActivity);
        assertEquals("乙肝疫苗第1针", text(detail, R.id.name_tv));
        // The name is asserted at once while the prevention text is waited for, so only the name
        // is expected when the screen opens.
        AppDriver.waitFor(() -> text(detail, R.id.tools_ym_prevent).equals("预防乙型病毒性肝炎。"), 8000);
        assertTrue(text(detail, R.id.tools_ym_introduce).startsWith("乙肝疫苗共接种3针"));
        assertEquals("第1针出生24小时内，第2针1月龄，第3针6月龄。", text(detail, R.id.tools_ym_immunityprogramm));
    }

    @Test
    public void bUltrasoundByWeekThenProject() {
        Activity bc = openTool("B超单解读");
        assertTrue(bc instanceof ToolsBcActivity);
        // It opens on week 1, which has no data: the server's hint shows and no values.
        AppDriver.waitFor(() -> "孕1周暂无B超单解读数据，请选择其他孕周".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals(View.GONE, bc.findViewById(R.id.bc_lay).getVisibility());
        AppDriver.click(bc, R.id.week_lay);
        // Weeks start at 1, so position 11 is week 12.
        pickInDialog(11);
        assertEquals("孕12周", text(bc, R.id.week_tv));
        AppDriver.waitFor(() -> AppDriver.shows(bc, "颈项透明层(NT)"), 8000);
        assertTrue(AppDriver.shows(bc, "小于3毫米"));
        android.view.ViewGroup tags = bc.findViewById(R.id.xcflowLayout);
        AppDriver.waitFor(() -> tags.getChildCount() == 4, 8000);
        // The tags area is as tall as its rows of tags.
        View last = tags.getChildAt(3);
        AppDriver.waitFor(() -> last.getHeight() > 0, 8000);
        // The tags area must end exactly at the last tag's bottom plus its bottom margin, neither
        // cut off nor padded.
        assertEquals(last.getBottom() + ((android.view.ViewGroup.MarginLayoutParams) last.getLayoutParams()).bottomMargin, tags.getHeight());
        AppDriver.tap(tags.getChildAt(2));
        Activity detail = driver.next();
        assertTrue(detail instanceof ToolsBcDetailActivity);
        AppDriver.waitFor(() -> text(detail, R.id.value_tv).startsWith("颈项透明层（NT）在孕11至13周"), 8000);
    }

    @Test
    public void encyclopediaSearchInSubCategory() {
        Activity bk = openTool("孕育百科");
        clickRow(bk.findViewById(R.id.recycler_view), "宝宝护理", R.id.root_lay);
        Activity second = driver.next();
        assertTrue(second instanceof ToolsBkSecondListActivity);
        clickRow(second.findViewById(R.id.recycler_view), "常见疾病", R.id.root_lay);
        Activity third = driver.next();
        assertTrue(third instanceof ToolsBkThirdListActivity);
        CustomRecyclerView list = third.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(list, "宝宝腹泻的护理"), 8000);
        AppDriver.type(third, R.id.search_et, "发烧");
        AppDriver.click(third, R.id.search_tv);
        // Waits until the unfiltered article is gone before counting, so the count of 2 is taken
        // on the search result.
        AppDriver.waitFor(() -> !AppDriver.listHolds(list, "宝宝腹泻的护理"), 8000);
        assertEquals(2, list.getAdapterList().size());
        clickRow(list, "宝宝发烧怎么办", R.id.root_lay);
        Activity article = driver.next();
        assertTrue(article instanceof ToolsBkDetailActivity);
        WebView web = article.findViewById(R.id.webview);
        // The article body reaches the WebView through loadDataWithBaseURL, so the wait lasts
        // until that call has happened.
        AppDriver.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 8000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("38.5℃"));
    }
}
