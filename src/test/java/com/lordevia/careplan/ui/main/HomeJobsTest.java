/*
 * Exercises MainActivity's four tabs and its Home tab, MainFragment, against the backend server.
 * It checks which fragment is visible, the tab label colours, list rows, counters and badges, and
 * which activities the taps start. Tests that need another release restart the server on a
 * temporary copy of the data file with a changed version entry. An @After step restarts the server
 * on the original file, so every test begins from the same data. The saved update time in
 * MySharePreference decides whether an update dialog or the ad dialog opens over home, so several
 * tests set that time before opening the screen.
 */
package com.lordevia.careplan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.AliveTargetMessage;
import com.lordevia.careplan.ui.find.FindSearchActivity;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.main.fragment.DynamicFragment;
import com.lordevia.careplan.ui.main.fragment.FindFragment;
import com.lordevia.careplan.ui.main.fragment.MainFragment;
import com.lordevia.careplan.ui.main.fragment.PlanFragment;
import com.lordevia.careplan.ui.main.qrcode.SecondActivity;
import com.lordevia.careplan.ui.message.MessageActivity;
import com.lordevia.careplan.ui.survey.SurveyTypeActivity;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.MySharePreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.time.Duration;

import backend.Server;

/**
 * The home screen's jobs (MainActivity with its four tabs, and the Home tab, MainFragment) against the backend
 * replacement. The app has no versionCode (0), so the data file's version "1" asks for an optional update.
 */
public class HomeJobsTest extends MainJobsBase {

    /** The tab fragment that is showing. */
    static Fragment shown(MainActivity a) {
        // Looks only at fragments placed in the content frame that are not hidden. A second
        // visible one fails the test, and null means no tab is showing yet.
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content_frame && !f.isHidden()) {
                assertEquals("one tab at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    /** Runs the backend with its data file's version entry changed, as a new release would change it. */
    static void releaseVersion(String version, int conpel) throws Exception {
        // The data file is read from the working directory as UTF-8 and parsed to a JSON object,
        // so only the version entry is changed.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")).getAsJsonObject();
        data.getAsJsonObject("version").addProperty("version", version);
        // conpel is written exactly as given: the forced-update test passes 1, and the others pass
        // 0.
        data.getAsJsonObject("version").addProperty("conpel", conpel);
        // The edited data goes to a temporary file deleted when the JVM exits, so the shared data
        // file itself is never rewritten.
        File f = File.createTempFile("data", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), data.toString().getBytes("UTF-8"));
        restart(f.getPath());
    }

    static void restart(String dataFile) throws Exception {
        server.stop();
        // The new server is asked for port 0, and the base URL property is then rebuilt from the
        // port it reports, so the app talks to the new server.
        server = Server.start(0, dataFile);
        System.setProperty("careplan.base_url", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void backToTheDataFile() throws Exception {
        // Runs after every test, including those that never changed the data, so the next test
        // starts on the original file.
        restart("stubs/server/data.json");
    }

    static MainActivity home() throws Exception {
        // An empty intent carries no tab extra, and the method returns only once the Home fragment
        // is the visible tab.
        MainActivity a = start(MainActivity.class, new Intent());
        waitFor(() -> shown(a) instanceof MainFragment);
        return a;
    }

    static int colour(MainActivity a, int id) {
        // A tab's selection shows only in its label's text colour: R.color.care when selected,
        // R.color.careno otherwise.
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void theFourTabsSwitchAndShowTheirFragment() throws Exception {
        signIn();
        MainActivity a = home();
        int care = a.getResources().getColor(R.color.care);
        assertEquals(care, colour(a, R.id.mHome_tv));
        int[][] tabs = {{R.id.mDynamic, R.id.mDynamic_tv}, {R.id.mFind, R.id.mFind_tv}, {R.id.mPlan, R.id.mPlan_tv}, {R.id.mHome, R.id.mHome_tv}};
        Class<?>[] shows = {DynamicFragment.class, FindFragment.class, PlanFragment.class, MainFragment.class};
        // Taps Dynamic, Find, Plan and Home in turn. After each tap only that tab's label may use
        // the care colour; the t == tabs[k] test compares array rows by identity.
        for (int k = 0; k < tabs.length; k++) {
            a.findViewById(tabs[k][0]).performClick();
            Class<?> cls = shows[k];
            waitFor(() -> cls.isInstance(shown(a)));
            for (int[] t : tabs) {
                assertEquals(t == tabs[k] ? care : a.getResources().getColor(R.color.careno), colour(a, t[1]));
            }
        }
    }

    @Test
    public void aSecondTapReloadsTheDynamicFeed() throws Exception {
        signIn();
        MainActivity a = home();
        a.findViewById(R.id.mDynamic).performClick();
        waitFor(() -> shown(a) instanceof DynamicFragment);
        android.webkit.WebView web = shown(a).getView().findViewById(R.id.webview);
        String feed = shadowOf(web).getLastLoadedUrl();
        // Loading about:blank over the feed means the feed URL can only return if the second
        // Dynamic tap reloads it.
        web.loadUrl("about:blank");
        a.findViewById(R.id.mDynamic).performClick();
        waitFor(() -> true);
        assertEquals(feed, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSecondTapScrollsHomeToTheTop() throws Exception {
        signIn();
        // Two spaces is the same value the update dialog's positive button leaves behind in
        // theOptionalUpdateComesBackOnlyAfter72Hours.
        MySharePreference.setTime(MyApplication.getInstance(), "  ");
        MainActivity a = home();
        RecyclerView list = a.findViewById(R.id.mMain_Rv);
        // More than four rows are needed so that scrolling 5000 px moves past the first two rows.
        waitFor(() -> list.getAdapter().getItemCount() > 4);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        list.scrollBy(0, 5000);
        assertTrue(rows.findFirstVisibleItemPosition() > 1);
        a.findViewById(R.id.mHome).performClick();
        // The looper is advanced 100 ms on each check, so a smooth scroll back to the top can
        // progress until row 0 or 1 is fully visible.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.findFirstCompletelyVisibleItemPosition() <= 1;
        });
    }

    @Test
    public void extrasOpenTheirTab() throws Exception {
        signIn();
        // Each extra key and value opens one tab: intentFind opens Find, intentPlan opens Plan and
        // umengpush opens Dynamic.
        String[][] extras = {{"intentFind", "find"}, {"intentPlan", "plan"}, {"umengpush", "push"}};
        Class<?>[] shows = {FindFragment.class, PlanFragment.class, DynamicFragment.class};
        for (int k = 0; k < extras.length; k++) {
            MainActivity a = start(MainActivity.class, new Intent().putExtra(extras[k][0], extras[k][1]));
            Class<?> cls = shows[k];
            waitFor(() -> cls.isInstance(shown(a)));
            if (cls == PlanFragment.class) {
                // The Plan tab opened by its extra must also land on the pager's second page,
                // index 1.
                waitFor(() -> ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem() == 1);
            }
        }
    }

    @Test
    public void twoBackPressesExit() throws Exception {
        signIn();
        MainActivity a = home();
        // The first back press only toasts the press-again string and keeps the activity; the
        // second press finishes it.
        a.onBackPressed();
        assertEquals(a.getString(R.string.pressagain), ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeGreetsByTheHourAndCountsPlansAndReportsWithARedDot() throws Exception {
        signIn();
        // One plan and one family user added on the backend make both counters read 1 and show the
        // red dot.
        api("/api/plan/addPlan", "p_id", "1");
        api("/api/goods_user/addUser", "code", "A10000000001", "name", "Dad");
        MainActivity a = home();
        waitFor(() -> "1".equals(((TextView) a.findViewById(R.id.mDetection_Tv)).getText().toString()));
        assertEquals("1", ((TextView) a.findViewById(R.id.mFamily_Tv)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mTesting_img).getVisibility());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Before 6 or from 18 on expects R.string.wangshang, from 6 to 11 R.string.shangwu, and
        // otherwise R.string.xiawu. For example, hour 14 is neither below 6 nor at least 18, and
        // not below 12, so it gives xiawu.
        int greeting = hour < 6 || hour >= 18 ? R.string.wangshang : hour < 12 ? R.string.shangwu : R.string.xiawu;
        assertEquals(a.getString(greeting), ((TextView) a.findViewById(R.id.mGood)).getText().toString());
    }

    @Test
    public void aRecommendedArticleOpensInWebActivity() throws Exception {
        signIn();
        MainActivity a = home();
        RecyclerView list = a.findViewById(R.id.mMain_Rv);
        // A one-element array carries the matching row out of the lambda, which can capture only
        // effectively final locals. Each poll rescans the rows currently laid out.
        View[] row = new View[1];
        waitFor(() -> {
            for (int k = 0; k < list.getChildCount(); k++) {
                if (texts(list.getChildAt(k)).startsWith("早餐怎么吃才健康")) row[0] = list.getChildAt(k);
            }
            return row[0] != null;
        });
        row[0].performClick();
        Intent web = startedIntent(WebActivity.class);
        // The article opens WebActivity with id 1, type "3" and "mainFragment" as its source.
        assertEquals(1, web.getIntExtra("id", 0));
        assertEquals("3", web.getStringExtra("type"));
        assertEquals("mainFragment", web.getStringExtra("type_fragment"));
    }

    @Test
    public void theMessageBadgeShowsUnreadNoticesAndOpensMessages() throws Exception {
        signIn();
        MainActivity a = home();
        // The badge is visible while the backend holds unread notices, and their count of 2
        // travels to MessageActivity inside the serializable "message" extra.
        waitFor(() -> a.findViewById(R.id.mMain_meessage_yes).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.mMain_message_lin).performClick();
        Intent messages = startedIntent(MessageActivity.class);
        assertEquals(2, ((AliveTargetMessage) messages.getSerializableExtra("message")).getJpush_message());

        // Once the backend's message list has been fetched, a freshly opened home must hide the
        // badge.
        api("/api/jpush_message/list");
        MainActivity again = home();
        waitFor(() -> again.findViewById(R.id.mMain_meessage_yes).getVisibility() == View.GONE);
    }

    @Test
    public void searchScanProfileSurveysAndMyPlansOpenFromHome() throws Exception {
        signIn();
        MainActivity a = home();
        // Each of the search field, the profile entry and the floating button must start its own
        // activity.
        Object[][] entries = {{R.id.mMain_Search_Edt, FindSearchActivity.class}, {R.id.mGoback_Lin, MineActivity.class},
                {R.id.mHome_fab, SurveyTypeActivity.class}};
        for (Object[] e : entries) {
            a.findViewById((Integer) e[0]).performClick();
            waitFor(() -> true);
            assertNotNull(e[1].toString(), startedIntent((Class<?>) e[1]));
        }
        // Without camera permission the scan tap starts nothing. After CAMERA is granted on the
        // shadow application, the same tap starts SecondActivity.
        a.findViewById(R.id.mMain_qr_liner).performClick();
        waitFor(() -> true);
        assertEquals(null, startedIntent(SecondActivity.class));
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        a.findViewById(R.id.mMain_qr_liner).performClick();
        waitFor(() -> true);
        assertNotNull(startedIntent(SecondActivity.class));

        // The family counter switches to the Plan tab on the pager's second page.
        a.findViewById(R.id.mFamily_Lin).performClick();
        waitFor(() -> shown(a) instanceof PlanFragment && ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem() == 1);
    }

    @Test
    public void anOptionalUpdateCanWaitAndThenTheAdShows() throws Exception {
        signIn();
        MainActivity a = home();
        // The update dialog is found by its forced-update button id, and its text must begin with
        // the release notes from the data file.
        Dialog update = dialog(R.id.mDialog_neg_qiang);
        assertTrue(texts(update.getWindow().getDecorView()).startsWith("更新提示！\n1. 新增家庭健康计划"));
        // The mDialog_neg_Lin tap saves an update time, and only then does the ad dialog show. Its
        // image opens the home banner in YouzanActivity.
        update.findViewById(R.id.mDialog_neg_Lin).performClick();
        assertNotNull(MySharePreference.getTime(a));
        dialog(R.id.bannerdialog_img).findViewById(R.id.bannerdialog_img).performClick();
        Intent ad = startedIntent(YouzanActivity.class);
        assertEquals("homeBanner", ad.getStringExtra("urlType"));
        assertTrue(ad.getStringExtra("url").endsWith("/html/ad/home.html"));
    }

    @Test
    public void theOptionalUpdateComesBackOnlyAfter72Hours() throws Exception {
        signIn();
        // The time pattern has two spaces between date and time. At 71 hours old no dialog shows,
        // while at 73 hours old the update dialog returns.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        MySharePreference.setTime(MyApplication.getInstance(), f.format(new Date(System.currentTimeMillis() - 71 * 3600000L)));
        home();
        waitFor(() -> true);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        MySharePreference.setTime(MyApplication.getInstance(), f.format(new Date(System.currentTimeMillis() - 73 * 3600000L)));
        home();
        dialog(R.id.mDialog_neg_qiang).findViewById(R.id.mDialog_pos_Lin).performClick();
        // The positive button leaves the time as two spaces and starts an ACTION_VIEW intent.
        assertEquals("  ", MySharePreference.getTime(MyApplication.getInstance()));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        // Version "2" with conpel 1 forces the update, so the mDialog_neg_Lin part is gone and a
        // full back-key press leaves the dialog open.
        releaseVersion("2", 1);
        signIn();
        home();
        Dialog update = dialog(R.id.mDialog_neg_qiang);
        assertEquals(View.GONE, update.findViewById(R.id.mDialog_neg_Lin).getVisibility());
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(update.isShowing());
        update.findViewById(R.id.mDialog_neg_qiang).performClick();
        Intent view = nextStarted();
        // The forced button views the download URL taken from the data file.
        assertEquals("http://app.healthplan.example/download/care.apk", view.getDataString());
    }

    @Test
    public void anUpToDateAppShowsTheAdAtOnce() throws Exception {
        // Version "0" matches the app's versionCode of 0, so no update dialog opens: the ad shows
        // at once and the saved time ends up null.
        releaseVersion("0", 0);
        signIn();
        MySharePreference.setTime(MyApplication.getInstance(), "  ");
        home();
        dialog(R.id.bannerdialog_img);
        assertEquals(null, MySharePreference.getTime(MyApplication.getInstance()));
    }

    @Test
    public void theAdIsForHomeOnlyNotForATabOpenedByAnExtra() throws Exception {
        releaseVersion("0", 0);
        signIn();
        MySharePreference.setTime(MyApplication.getInstance(), "  ");
        start(MainActivity.class, new Intent().putExtra("intentPlan", "plan"));
        // Opening the Plan tab by extra still clears the time, so the startup work has run. Yet
        // across 25 rounds of about 40 ms each, no dialog opens.
        waitFor(() -> MySharePreference.getTime(MyApplication.getInstance()) == null);
        for (int k = 0; k < 25; k++) {
            waitFor(() -> true);
            Thread.sleep(40);
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void reportsAskForThePasswordAgain() throws Exception {
        signIn();
        MySharePreference.setTime(MyApplication.getInstance(), "  ");
        MainActivity a = home();
        // Three tries at the report password dialog: five characters get the local length toast,
        // and "wrong-pw" gets the backend's message.
        String[] typed = {"12345", "wrong-pw", "secret1"};
        String[] toast = {"密码为6-16位", "用户名或密码错误", null};
        // The dialog closes on every press. Only the third password, which gets no toast, starts
        // DetectionReportActivity.
        for (int k = 0; k < typed.length; k++) {
            a.findViewById(R.id.mDetection_lin).performClick();
            Dialog d = dialog(R.id.mDialog_Edt);
            ((EditText) d.findViewById(R.id.mDialog_Edt)).setText(typed[k]);
            d.findViewById(R.id.mDialog_pos_Lin).performClick();
            assertTrue(!d.isShowing());
            waitFor(() -> true);
            if (toast[k] != null) {
                String t = toast[k];
                waitFor(() -> t.equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(null, startedIntent(DetectionReportActivity.class));
            }
        }
        waitFor(() -> startedIntent(DetectionReportActivity.class) != null);
    }
}
