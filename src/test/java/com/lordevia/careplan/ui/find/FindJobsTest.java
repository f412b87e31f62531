/*
 * Drives the Find tab and its child screens under Robolectric against the backend that BackendTest
 * points the app at. Each test signs up its own phone number through signUp, opens a screen with
 * start and acts on its views. It then checks one of four things: the Intent returned by started,
 * the text of list rows found by row, the latest toast, or the backend's own answer from post.
 * openFindTab and search wait until the first data is on screen, so later steps do not run ahead
 * of the network calls. Steps within a test build on each other: the like and collect counts
 * checked later are the ones earlier clicks left behind.
 */
package com.lordevia.careplan.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.login.LoginActivity;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.main.fragment.FindFragment;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.YouZantHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Find tab: banner, paged news, like and collect counts, news by type, search, the shop. */
public class FindJobsTest extends FindTestBase {

    /**
     * Signs up, opens MainActivity, switches to the Find tab and returns the tab's fragment once
     * its list has loaded. The one-element array lets the lambda hand the found fragment out,
     * since a lambda may only capture effectively final locals.
     */
    static FindFragment openFindTab(String phone) throws Exception {
        signUp(phone, "读者");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.mFind).performClick();
        FindFragment[] f = new FindFragment[1];
        waitFor(() -> {
            for (Fragment x : main.getSupportFragmentManager().getFragments())
                if (x instanceof FindFragment) f[0] = (FindFragment) x;
            // Finding the fragment is not enough: the findViewById call below needs the fragment's
            // view to exist already.
            return f[0] != null && f[0].getView() != null;
        });
        RecyclerView list = f[0].getView().findViewById(R.id.mFind_XRecyclerView);
        // Waits until the adapter reports eight entries, written as 2 + 6, before any row is
        // looked up. row only searches child views already laid out, so looking earlier could
        // return null.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 6);
        // Lets 100 ms of delayed main-looper work run, so rows are bound before tests read their
        // texts.
        idle(100);
        return f[0];
    }

    @Test
    public void findTabShowsBannerAndNewsOpensOneAndRefreshes() throws Exception {
        FindFragment find = openFindTab("13900000101");
        View v = find.getView();
        RecyclerView list = v.findViewById(R.id.mFind_XRecyclerView);
        // The banner container holds its ViewPager as its first child. Its adapter must report 3
        // pages, and clicking the first page must start WebActivity with id 1.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.mFind_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals(1, started(WebActivity.class).getIntExtra("id", 0));

        // A news row passes its id, type "3" and the tag "findFragment". Compare the by-type
        // screen below, whose rows pass "findPageFragment" instead.
        row(list, "控盐小窍门").performClick();
        Intent open = started(WebActivity.class);
        assertEquals(2, open.getIntExtra("id", 0));
        assertEquals("3", open.getStringExtra("type"));
        assertEquals("findFragment", open.getStringExtra("type_fragment"));

        // A second account likes item 2 directly on the backend, so the row can show the new count
        // 3 only after onRefresh reloads the list.
        JsonObject other = signUp("13900000111", "另一位");
        post("/api/general/like", "u_id", id(other), "token", token(other), "type", "3", "target_id", "2");
        find.onRefresh();
        idle(600);
        // The row is looked up again on every poll, because refreshing can rebind or replace the
        // row views.
        waitFor(() -> row(list, "控盐小窍门") != null && "3".equals(text(row(list, "控盐小窍门"), R.id.mOperate_dianzan_Tv)));

        // The short idle after each click lets that click's work finish before the next link is
        // tried. The shop link must ask for the home page through the urlType extra.
        v.findViewById(R.id.mSouSuo_lin).performClick();
        started(FindSearchActivity.class);
        idle(10);
        v.findViewById(R.id.mFind_News_Lin).performClick();
        started(FindNewsActivity.class);
        idle(10);
        v.findViewById(R.id.mFind_Mall_Lin).performClick();
        assertEquals("YouZanTypeHome", started(YouzanActivity.class).getStringExtra("urlType"));
    }

    @Test
    public void likeAndCollectOnANewsPageGoBackToTheFindList() throws Exception {
        // A like or collect done on a news page must also change the matching row of the Find list
        // that opened the page.
        FindFragment find = openFindTab("13900000102");
        RecyclerView list = find.getView().findViewById(R.id.mFind_XRecyclerView);
        row(list, "早餐怎么吃才健康").performClick();
        // Starting WebActivity with the Intent the row asked for reproduces the page the user
        // would see.
        WebActivity page = start(WebActivity.class, started(WebActivity.class));
        // The like count starts at 8. The first click raises it to 9 and the second takes it back
        // to 8; the row in the list is checked in between.
        waitFor(() -> "8".equals(text(page.getWindow().getDecorView(), R.id.mWeb_like_Tv)));

        page.findViewById(R.id.mWeb_like_Cbx).performClick();
        waitFor(() -> "9".equals(text(page.getWindow().getDecorView(), R.id.mWeb_like_Tv)));
        idle(100);
        assertEquals("9", text(row(list, "早餐怎么吃才健康"), R.id.mOperate_dianzan_Tv));
        page.findViewById(R.id.mWeb_like_Cbx).performClick();
        waitFor(() -> "8".equals(text(page.getWindow().getDecorView(), R.id.mWeb_like_Tv)));

        // mXiaoXi_lin toggles collecting. The toast says which way it went, and the row's collect
        // count moves from 3 to 4 and back to 3.
        page.findViewById(R.id.mXiaoXi_lin).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        idle(100);
        assertEquals("4", text(row(list, "早餐怎么吃才健康"), R.id.mOperate_shoucang_Tv));
        // Cross-checks the backend for item 1, the one opened. After like, unlike and collect it
        // must be collected, not liked, and still have 8 likes.
        JsonObject rs = post("/api/news/newDetail", "u_id", MySharePreference.getUserId(page), "token",
                MySharePreference.getToken(page), "id", "1").getAsJsonObject("rs");
        assertEquals(1, rs.get("is_collection").getAsInt());
        assertEquals(0, rs.get("is_like").getAsInt());
        assertEquals(8, rs.get("like_num").getAsInt());

        page.findViewById(R.id.mXiaoXi_lin).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        idle(100);
        assertEquals("3", text(row(list, "早餐怎么吃才健康"), R.id.mOperate_shoucang_Tv));

        // Another item, found through search, is liked from 5 to 6. The breakfast row in the Find
        // list must still show 8 afterwards.
        FindSearchActivity search = search();
        RecyclerView results = search.findViewById(R.id.mFind_Rv);
        searchFor(search, "快走");
        waitFor(() -> row(results, "每天快走三十分钟") != null);
        row(results, "每天快走三十分钟").performClick();
        WebActivity found = start(WebActivity.class, started(WebActivity.class));
        waitFor(() -> "5".equals(text(found.getWindow().getDecorView(), R.id.mWeb_like_Tv)));
        found.findViewById(R.id.mWeb_like_Cbx).performClick();
        waitFor(() -> "6".equals(text(found.getWindow().getDecorView(), R.id.mWeb_like_Tv)));
        idle(100);
        assertEquals("8", text(row(list, "早餐怎么吃才健康"), R.id.mOperate_dianzan_Tv));
    }

    @Test
    public void newsByTypeShowsOneTabPerTypeWithItsNews() throws Exception {
        // The tab strip must list 慢病管理, and the first page must hold 控盐小窍门 but not 每天快走三十分钟.
        signUp("13900000103", "读者");
        FindNewsActivity screen = start(FindNewsActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root.findViewById(R.id.mFind_tablayout)).contains("慢病管理"));
        waitFor(() -> texts(root.findViewById(R.id.mFind_pager)).contains("早餐怎么吃才健康"));
        idle(100);
        String first = texts(root.findViewById(R.id.mFind_pager));
        assertTrue(first, first.contains("控盐小窍门") && !first.contains("每天快走三十分钟"));

        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.mFind_tablayout)).getChildAt(0)).getChildAt(2).performClick();
        // The tab strip's first child holds one view per tab, and the click above picks the third.
        // The wait looks only at fragments whose user-visible hint is set, because the pager also
        // creates neighbouring pages with their own lists.
        ViewPager pager = root.findViewById(R.id.mFind_pager);
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f.getView() != null && f.getUserVisibleHint() && texts(f.getView()).contains("血糖监测要点")) return true;
            return false;
        });
        assertEquals(2, pager.getCurrentItem());
        // The visible fragment's list is chosen the same way. It must hold no breakfast news, and
        // opening its row for item 6 tags the launch with findPageFragment.
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getUserVisibleHint()) list = f.getView().findViewById(R.id.mNews_Rv);
        assertFalse(texts(list).contains("早餐"));
        row(list, "血糖监测要点").performClick();
        Intent open = started(WebActivity.class);
        assertEquals(6, open.getIntExtra("id", 0));
        assertEquals("findPageFragment", open.getStringExtra("type_fragment"));
    }

    /**
     * Starts the search screen and waits for at least five hot tags, so callers can click a tag or
     * search straight away.
     */
    static FindSearchActivity search() throws Exception {
        FindSearchActivity screen = start(FindSearchActivity.class, new Intent());
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.mFind_FlowLayout)).getChildCount() >= 5);
        return screen;
    }

    /**
     * Types a word and fires the keyboard's search action, the same path as pressing search on the
     * soft keyboard.
     */
    static void searchFor(FindSearchActivity screen, String word) {
        EditText box = screen.findViewById(R.id.mFind_Search_Edt);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchByHotTagOrWordAndClearingShowsTheTagsAgain() throws Exception {
        signUp("13900000104", "读者");
        FindSearchActivity screen = search();
        View tags = screen.findViewById(R.id.mFind_FlowLayout), results = screen.findViewById(R.id.mFind_Rv);
        // A tag's texts end in a newline, so the comparison with "血糖\n" matches that tag exactly.
        assertTrue(texts(tags).contains("高血压\n") && texts(tags).contains("睡眠\n"));
        for (int i = 0; i < ((ViewGroup) tags).getChildCount(); i++)
            if (texts(((ViewGroup) tags).getChildAt(i)).equals("血糖\n")) ((ViewGroup) tags).getChildAt(i).performClick();
        waitFor(() -> texts(results).contains("血糖监测要点"));
        // Once results are shown, the default area holding the tags is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.mFind_Default_Lin).getVisibility());

        // The word with a space still finds 每天快走三十分钟, and the new results replace the earlier tag
        // results. A word with no hits shows mFind_Flt instead.
        searchFor(screen, "快 走");
        waitFor(() -> texts(results).contains("每天快走三十分钟") && !texts(results).contains("血糖监测要点"));
        searchFor(screen, "没有这个词");
        waitFor(() -> screen.findViewById(R.id.mFind_Flt).getVisibility() == View.VISIBLE);

        ((EditText) screen.findViewById(R.id.mFind_Search_Edt)).setText("");
        // Emptying the box with setText alone, without a search action, brings the default area
        // back and hides the results.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mFind_Default_Lin).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void aNewSearchAfterLoadingMoreStartsAtTheFirstPage() throws Exception {
        signUp("13900000105", "读者");
        FindSearchActivity screen = search();
        View results = screen.findViewById(R.id.mFind_Rv);
        // Searching 血 and then loading more moves the paging on. The next search for 早餐 must start
        // again from the first page, so the old word's results disappear and only the new ones
        // show.
        searchFor(screen, "血");
        waitFor(() -> texts(results).contains("高血压患者的日常管理"));
        screen.onLoadMore();
        idle(600);
        searchFor(screen, "早餐");
        waitFor(() -> !texts(results).contains("高血压患者的日常管理"));
        assertTrue(texts(results).contains("早餐怎么吃才健康"));
    }

    @Test
    public void shopOpensItsPageAndSyncsTheSignInThroughYouzanLogin() throws Exception {
        signUp("13900000106", "读者");
        // The title comes from the home-type string, and the WebView loads YouZantHttp.SHOP_URL.
        // The private token field is read by reflection, and it turning non-null is taken as the
        // sign-in sync having answered.
        YouzanActivity shop = start(YouzanActivity.class, new Intent().putExtra("urlType", "YouZanTypeHome"));
        assertEquals(shop.getString(R.string.youzan_type_home), text(shop.getWindow().getDecorView(), R.id.mTitle));
        assertEquals(YouZantHttp.SHOP_URL, shadowOf((android.webkit.WebView) shop.findViewById(R.id.youzan)).getLastLoadedUrl());
        java.lang.reflect.Field token = YouzanActivity.class.getDeclaredField("token");
        token.setAccessible(true);
        waitFor(() -> token.get(shop) != null);
    }

    @Test
    public void shopWithAnExpiredSessionGoesToTheLoginScreen() throws Exception {
        signUp("13900000107", "读者");
        // With a stored token the backend does not accept, the shop starts LoginActivity and the
        // stored token becomes an empty string.
        MySharePreference.setToken(app(), "expired");
        start(YouzanActivity.class, new Intent().putExtra("urlType", "YouZanTypeMyOrder"));
        assertTrue(started(LoginActivity.class) != null);
        assertEquals("", MySharePreference.getToken(app()));
    }

    @Test
    public void shopWhoseSignInSyncFailsSaysSo() throws Exception {
        signUp("13900000108", "读者");
        // No active network, together with a base URL at port 1 on the loopback address, makes the
        // sign-in sync fail. The screen must then show the network_lian string as a toast.
        shadowOf((android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        System.setProperty("careplan.base_url", "http://127.0.0.1:1/");
        // The finally block points the base URL back at the test server's port even if the wait
        // fails, so later tests still reach the backend.
        try {
            start(YouzanActivity.class, new Intent().putExtra("urlType", "YouZanTypeHome"));
            waitFor(() -> app().getString(R.string.network_lian).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("careplan.base_url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /**
     * The application instance, used as the context for preferences, strings and system services.
     */
    static android.content.Context app() {
        return com.lordevia.careplan.MyApplication.getInstance();
    }
}
