/*
 * Drives the app under Robolectric through the message centre, health-news comments, information
 * articles, favourites and mall headlines. Each test starts a fresh AppDriver with preferences
 * preset and the login screen in hand, then either logs in with a phone number or strolls in as a
 * guest. The helpers find the visible CustomRecyclerView that holds a text, map a matching adapter
 * item to its on-screen row, and follow each started intent into a new activity through
 * startedNext. loadPage does the web engine's part by fetching the page itself and firing the load
 * callbacks, so that web screens can be tested past their loading state.
 */
package com.selrinix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.HeadLineActivity;
import com.selrinix.activity.InformationActivity;
import com.selrinix.activity.LoginActivity;
import com.selrinix.activity.MessageActivity;
import com.selrinix.activity.MyFavActivity;
import com.selrinix.activity.NewsActivity;
import com.selrinix.activity.NewsDetailActivity;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.db.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, health news, information articles, favourites, mall headlines. */
@RunWith(RobolectricTestRunner.class)
public class NewsInfoTest {
    /**
     * Account used by most tests; the favourites tests log in with a second number whose account
     * already holds two favourite articles.
     */
    private static final String PHONE = "13900000800";
    private AppDriver driver;
    /**
     * First activity after launch; every test starts here, either passing it to logIn or clicking
     * stroll_tv on it.
     */
    private Activity login;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Both preferences are saved before launch() so the app reads them when it starts.
        SPManager.saveBoolean("firstLove", true);
        SPManager.saveString("CHOOSEDCITY", "上海");
        driver.launch();
        // The first activity the launch opens is taken as the login screen.
        login = driver.next();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The list of the fragment page that shows now, once it holds a row with this text. */
    private static CustomRecyclerView listHolding(Activity activity, String text) {
        CustomRecyclerView[] found = new CustomRecyclerView[1];
        // The lambda stores each search result in the array, because a lambda cannot assign a
        // local; when waitFor stops, the array holds the last result, which was non-null.
        AppDriver.waitFor(() -> (found[0] = findList(activity.getWindow().getDecorView(), text)) != null, 8000);
        return found[0];
    }

    private static CustomRecyclerView findList(View view, String text) {
        // The search is depth-first and the first match in child order wins; isShown() skips lists
        // on ViewPager pages that are off screen, so after a page switch the list on the current
        // page is found.
        if (view instanceof CustomRecyclerView && view.isShown() && AppDriver.listHolds((CustomRecyclerView) view, text)) {
            return (CustomRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CustomRecyclerView list = findList(((ViewGroup) view).getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The shown row of the list's first item whose data holds this text (scrolled into view). */
    private static View row(CustomRecyclerView list, String text) {
        int index = 0;
        // Items are matched on their fastjson serialization, not on their drawn text, so a test
        // can pass a key-value fragment such as "\"name\":\"小美妈妈" to pin the match to one field.
        while (!com.alibaba.fastjson.JSON.toJSONString(list.getAdapterList().get(index).getObject()).contains(text)) {
            index++;
        }
        // A header view takes adapter position 0, so the item at index 2 sits at position 3 when
        // there is a header and at position 2 when there is none.
        int position = index + (((CustomRecyclerAdapter) list.getAdapter()).getHeadView() == null ? 0 : 1);
        return AppDriver.row(list, position);
    }

    private static boolean holdsText(View view, String text) {
        // The match uses contains, so a text view showing "回复 小美妈妈" still matches "小美妈妈".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Activity startedNext(Class<?> expected) {
        // Unlike driver.next(), the started intent's target class is checked before the driver
        // starts it, so a wrong screen fails here with a clear message.
        Intent next = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return driver.start(next);
    }

    @Test
    public void messagesAndCareNoticesOpenTheirScreens() throws Exception {
        Activity main = driver.logIn(login, PHONE);
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.msg_lay);
        Activity messages = startedNext(MessageActivity.class);
        CustomRecyclerView list = listHolding(messages, "新品上架提醒");
        // The order number is shown behind the order_num label, so the expected text is the
        // resource string joined to the number.
        assertTrue(AppDriver.shows(messages, messages.getString(R.string.order_num) + "S20240701001"));
        AppDriver.tap(row(list, "新品上架提醒").findViewById(R.id.root_lay));
        Intent goods = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // String.valueOf lets the check pass whether the Id extra was put as a number or as a
        // string.
        assertEquals("2", String.valueOf(goods.getExtras().get("Id")));
        // The care-notice tab: a notice opens the article on its subject.
        ((ViewPager) messages.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppDriver.tap(row(listHolding(messages, "宝宝满月护理提醒"), "宝宝满月护理提醒").findViewById(R.id.root_lay));
        Activity notice = startedNext(WebBridgeActivity.class);
        assertEquals("宝宝满月护理提醒", ((TextView) notice.findViewById(R.id.title_tv)).getText().toString());
        // The text comes from the HTML the server returned, which shows the notice leads to the
        // article on its subject.
        assertTrue(loadPage(notice).contains("满月体检"));
    }

    @Test
    public void guestBellGoesToLogin() {
        AppDriver.click(login, R.id.stroll_tv);
        Activity main = driver.next();
        // Tapping the bell as a guest leads to the login screen.
        AppDriver.click(main, R.id.messgae_iv_lay);
        assertTrue(driver.next() instanceof LoginActivity);
    }

    /** Logged in: the home feed's "all news" row, the first tag's list, then that article. */
    private Activity openNews(String title) {
        Activity main = driver.logIn(login, PHONE);
        CustomRecyclerView feed = main.findViewById(R.id.recycler_view);
        // The pull-to-refresh gesture loads the home feed; the wait below polls until the "all
        // news" row appears in it.
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        AppDriver.waitFor(() -> AppDriver.listHolds(feed, main.getString(R.string.lookall_allnews)), 8000);
        AppDriver.tap(row(feed, main.getString(R.string.lookall_allnews)).findViewById(R.id.lookmore_pj_tv));
        Activity news = startedNext(NewsActivity.class);
        AppDriver.tap(row(listHolding(news, title), title).findViewById(R.id.root_lay));
        Activity detail = startedNext(NewsDetailActivity.class);
        AppDriver.waitFor(() -> AppDriver.shows(detail, title), 8000);
        return detail;
    }

    private static void pick(int position) {
        // Operation menus open as dialogs, and their choices live in dialog_listview; the tests
        // use position 1 as the delete choice.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        AppDriver.tapRow(items, position);
    }

    private static String approvals(View comment) {
        return ((TextView) comment.findViewById(R.id.count_tv)).getText().toString();
    }

    private static void send(Activity detail, String text) {
        AppDriver.type(detail, R.id.content_et, text);
        AppDriver.click(detail, R.id.send_tv);
    }

    @Test
    public void commentReplyLikeDeleteAndShareNews() {
        Activity detail = openNews("秋冬季宝宝护肤小贴士");
        CustomRecyclerView comments = detail.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(comments, "小美妈妈"), 8000);
        // Sends a comment of the user's own; its row should carry the account's display name.
        send(detail, "Very helpful");
        AppDriver.waitFor(() -> AppDriver.listHolds(comments, "Very helpful"), 8000);
        assertTrue(holdsText(row(comments, "Very helpful"), "王小丫"));
        // Reply to the other mother's comment.
        AppDriver.tap(row(comments, "\"name\":\"小美妈妈").findViewById(R.id.root_lay));
        // With another comment tapped, the send becomes a reply, so the reply's row names the
        // mother it answers.
        send(detail, "谢谢分享");
        AppDriver.waitFor(() -> AppDriver.listHolds(comments, "谢谢分享"), 8000);
        assertTrue(holdsText(row(comments, "谢谢分享"), "小美妈妈"));
        // Like it.
        AppDriver.tap(row(comments, "\"comment\":\"我家宝宝冬天").findViewById(R.id.approve_iv));
        // The count label is polled until it reads 3, one more than the comment had before the
        // like.
        AppDriver.waitFor(() -> "3".equals(approvals(row(comments, "\"comment\":\"我家宝宝冬天"))), 8000);
        // Delete my own comment.
        AppDriver.tap(row(comments, "Very helpful").findViewById(R.id.oper_iv));
        // Position 1 of the operation menu deletes; the list is then polled until the comment is
        // gone.
        pick(1);
        AppDriver.waitFor(() -> !AppDriver.listHolds(comments, "Very helpful"), 8000);
        // Share to WeChat: WeChat is not installed here, so the SDK refuses and the app says so.
        AppDriver.click(detail, R.id.right_iv);
        PopupWindow share = shadowOf(AppDriver.application()).getLatestPopupWindow();
        AppDriver.tap(share.getContentView().findViewById(R.id.weixin_lay));
        assertEquals(detail.getString(R.string.share_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsCommentMistakes() {
        Activity detail = openNews("秋冬季宝宝护肤小贴士");
        CustomRecyclerView comments = detail.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.listHolds(comments, "小美妈妈"), 8000);
        // The empty-text check runs before any request, so the toast can be asserted at once,
        // without waiting.
        send(detail, "");
        assertEquals(detail.getString(R.string.cannotnull), ShadowToast.getTextOfLatestToast());
        // Another user's comment can't be deleted.
        AppDriver.tap(row(comments, "\"name\":\"小美妈妈").findViewById(R.id.oper_iv));
        // The same delete choice on someone else's comment only gives a toast, and the comment
        // stays in the list.
        pick(1);
        assertEquals(detail.getString(R.string.cannotremoveothercomment), ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.listHolds(comments, "小美妈妈"));
        // One like per user: the second is refused by the server.
        AppDriver.tap(row(comments, "\"name\":\"小美妈妈").findViewById(R.id.approve_iv));
        AppDriver.waitFor(() -> "3".equals(approvals(row(comments, "\"name\":\"小美妈妈"))), 8000);
        // The second approval is sent by tapping the comment text; the server's refusal comes back
        // as a toast, and the count stays at 3.
        AppDriver.tap(row(comments, "\"name\":\"小美妈妈").findViewById(R.id.content_tv));
        AppDriver.waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals("3", approvals(row(comments, "\"name\":\"小美妈妈")));
    }

    /** Plays the web engine for the article's page: fetches it from the server and reports it loaded, with its title. */
    private static String loadPage(Activity web) throws Exception {
        android.webkit.WebView view = web.findViewById(R.id.web_bridge_webview);
        // The shadow only records the URL; the method opens it with java.net.URL itself, so the
        // page must be reachable from the test JVM.
        String url = shadowOf(view).getLastLoadedUrl();
        String html;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The WebViewClient load callbacks are fired before the title is handed over, in the order
        // a real load would take.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        // The offset of 7 skips the "<title>" tag itself; a page with no title tag makes indexOf
        // return -1 and the substring call throw.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        return html;
    }

    private static void share(Activity web) {
        AppDriver.click(web, R.id.share_lay);
        // Opens the share popup and picks its WeChat entry; the tests check the toast that
        // follows.
        AppDriver.tap(shadowOf(AppDriver.application()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin_lay));
    }

    @Test
    public void searchFavouriteAndShareAnArticle() throws Exception {
        Activity main = driver.logIn(login, PHONE);
        CustomRecyclerView feed = main.findViewById(R.id.recycler_view);
        AppDriver.pullDown(main.findViewById(R.id.list_pull_layout));
        AppDriver.waitFor(() -> AppDriver.listHolds(feed, main.getString(R.string.lookall_allzx)), 8000);
        AppDriver.tap(row(feed, main.getString(R.string.lookall_allzx)).findViewById(R.id.lookmore_pj_tv));
        Activity info = startedNext(InformationActivity.class);
        ((ViewPager) info.findViewById(R.id.viewpager)).setCurrentItem(1);
        listHolding(info, "新生儿睡眠规律解读");
        View search = info.findViewById(R.id.search_et);
        AppDriver.type(info, R.id.search_et, "母乳喂养");
        // The search runs on the Enter key, so an ACTION_DOWN Enter event is sent to the field, as
        // a keyboard would send it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        CustomRecyclerView found = listHolding(info, "母乳喂养的正确姿势");
        // The results may appear in the same list view, so the test waits for the earlier article
        // to drop out before trusting the list.
        AppDriver.waitFor(() -> !AppDriver.listHolds(found, "新生儿睡眠规律解读"), 8000);
        AppDriver.tap(row(found, "母乳喂养的正确姿势").findViewById(R.id.root_lay));
        Activity web = startedNext(WebBridgeActivity.class);
        assertTrue(AppDriver.shows(web, "母乳喂养的正确姿势"));
        // Favourite it: the heart turns on and the count goes up by one.
        AppDriver.click(web, R.id.fav_lay);
        AppDriver.waitFor(() -> web.findViewById(R.id.fav_iv).isSelected(), 8000);
        assertEquals(web.getString(R.string.fav_success), ShadowToast.getTextOfLatestToast());
        // The favourite count rises from 5 to 6; the undo test below sees it fall back to 5.
        assertTrue(AppDriver.shows(web, "6"));
        // Sharing before the page has loaded asks to wait; once loaded the share goes to the WeChat SDK.
        share(web);
        assertEquals(web.getString(R.string.pleasewaitloading), ShadowToast.getTextOfLatestToast());
        loadPage(web);
        share(web);
        assertEquals(web.getString(R.string.share_failed), ShadowToast.getTextOfLatestToast());
        // The page's script reaches the app through the bridge: a goods link opens the goods screen.
        Object bridge = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_bridge_webview))
                .getJavascriptInterface("GetShareInterface");
        java.lang.reflect.Method toGoods = bridge.getClass().getDeclaredMethod("toGoodsDetail", String.class);
        // setAccessible lets reflection call the method even when its class or method is not
        // public, the way page script would call it.
        toGoods.setAccessible(true);
        toGoods.invoke(bridge, "2");
        Intent goods = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", String.valueOf(goods.getExtras().get("Id")));
        // The article is now among my favourites.
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.fav_lay);
        Activity favs = startedNext(MyFavActivity.class);
        listHolding(favs, "母乳喂养的正确姿势");
    }

    @Test
    public void deleteSelectedFavourites() {
        // The second account starts with both articles in its favourites.
        Activity main = driver.logIn(login, "13900000801");
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.fav_lay);
        Activity favs = startedNext(MyFavActivity.class);
        CustomRecyclerView list = listHolding(favs, "母乳喂养的正确姿势");
        assertTrue(AppDriver.listHolds(list, "孕早期需要注意的十件事"));
        AppDriver.click(favs, R.id.right_tv);
        AppDriver.click(favs, R.id.delete_bt);
        // Deleting with nothing checked gives the choose_noselected toast and removes nothing.
        assertEquals(favs.getString(R.string.choose_noselected), ShadowToast.getTextOfLatestToast());
        AppDriver.tap(row(list, "母乳喂养的正确姿势").findViewById(R.id.check_iv));
        AppDriver.click(favs, R.id.delete_bt);
        AppDriver.waitFor(() -> !AppDriver.listHolds(list, "母乳喂养的正确姿势"), 8000);
        assertEquals(favs.getString(R.string.cancelfav_success), ShadowToast.getTextOfLatestToast());
        // Only the checked article is removed; the other favourite stays.
        assertTrue(AppDriver.listHolds(list, "孕早期需要注意的十件事"));
    }

    @Test
    public void mallHeadlineOpensInWebBridge() {
        AppDriver.click(login, R.id.stroll_tv);
        Activity main = driver.next();
        AppDriver.click(main, R.id.tab_mall);
        // Reuses the mall helper, which waits for the mall home list and retries the header tap
        // until an activity starts.
        Activity headlines = MallTest.zone(driver, main, R.id.tv_mall_home_headlines_more);
        assertTrue(headlines instanceof HeadLineActivity);
        // Headline rows are tapped as a whole, not through a root_lay child.
        AppDriver.tap(row(listHolding(headlines, "如何挑选适合宝宝的奶粉"), "如何挑选适合宝宝的奶粉"));
        Activity web = startedNext(WebBridgeActivity.class);
        assertTrue(AppDriver.shows(web, "如何挑选适合宝宝的奶粉"));
        // The headline opens the server's info page with the article's id, 3, as its query.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_bridge_webview)).getLastLoadedUrl()
                .endsWith("html/info.html?id=3"));
    }

    @Test
    public void favouriteStateComesFromTheServerAndCanBeUndone() {
        Activity main = driver.logIn(login, "13900000801");
        AppDriver.click(main, R.id.tab_mine);
        AppDriver.click(main, R.id.fav_lay);
        Activity favs = startedNext(MyFavActivity.class);
        CustomRecyclerView list = listHolding(favs, "母乳喂养的正确姿势");
        AppDriver.tap(row(list, "母乳喂养的正确姿势").findViewById(R.id.root_lay));
        Activity web = startedNext(WebBridgeActivity.class);
        // The heart's state is loaded from the server when the page opens, so the test waits for
        // it to show as selected before tapping to undo.
        AppDriver.waitFor(() -> web.findViewById(R.id.fav_iv).isSelected(), 8000);
        AppDriver.click(web, R.id.fav_lay);
        AppDriver.waitFor(() -> !web.findViewById(R.id.fav_iv).isSelected(), 8000);
        assertEquals(web.getString(R.string.cancelfav_success), ShadowToast.getTextOfLatestToast());
        // The count falls back from 6 to 5.
        assertTrue(AppDriver.shows(web, "5"));
        // The favourites screen reloads without it.
        AppDriver.waitFor(() -> !AppDriver.listHolds(list, "母乳喂养的正确姿势"), 8000);
        assertTrue(AppDriver.listHolds(list, "孕早期需要注意的十件事"));
    }
}
