/*
 * Drives the dynamic tab of the main screen under Robolectric. openFeed starts MainActivity, taps
 * the tab, waits for the DynamicFragment to have a view, and keeps the fragment's WebView in
 * fields that every test then uses. Tests fetch the page's JavaScript bridges from the WebView
 * shadow by their registered names and call their methods directly, as the page's script would.
 * They then check the intents started, toasts, stored settings or URLs loaded. Sharing is counted
 * from log lines under the tag "TAG", and the share tests expect one such line per successful
 * share.
 */
package com.lordevia.careplan.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.MessagZanEvent;
import com.lordevia.careplan.ui.login.LoginActivity;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.main.fragment.DynamicFragment;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.share.ShareDialog;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ConstantValues;
import com.lordevia.careplan.utils.MySharePreference;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The dynamic tab: the feed page in its WebView, the page's calls into the app, and sharing a post. */
public class DynamicFeedTest extends DynamicBase {

    /**
     * Set only by openFeed, so each test calls openFeed before it touches any of these three
     * fields.
     */
    private MainActivity main;
    private DynamicFragment feed;
    private WebView web;

    /**
     * The fragment is looked up inside waitFor because it only appears after the tab tap; the loop
     * keeps the last DynamicFragment whose view already exists.
     */
    private void openFeed() throws Exception {
        main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.mDynamic));
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof DynamicFragment && f.getView() != null) feed = (DynamicFragment) f;
            return feed != null;
        });
        // The loop after this line calls nextStarted until it returns null, discarding every start
        // recorded while the feed opened, so later startedIntent checks see only starts the test
        // itself causes.
        web = feed.getView().findViewById(R.id.webview);
        while (nextStarted() != null) ;
    }

    /**
     * Returns the object registered on the WebView under this name; the cast to T is unchecked, so
     * a type argument that does not match the registered class fails with ClassCastException at
     * the call site, not here.
     */
    private <T> T js(String name) {
        @SuppressWarnings("unchecked") T o = (T) shadowOf(web).getJavascriptInterface(name);
        return o;
    }

    /**
     * Counts log lines under tag "TAG" whose message is exactly "share: 动态" followed by this
     * post's share URL. For example, postId 12 counts only lines ending in
     * ConstantValues.shareUrl(12), so shares of other posts never add to the count.
     */
    private static int shares(int postId) {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("TAG"))
            if (l.msg.equals("share: 动态" + ConstantValues.shareUrl(postId))) n++;
        return n;
    }

    /**
     * The loaded URL must end with "&u_id=" and the signed-in id, so the user id is the last query
     * parameter; a missing bridge is named in the failing assertion's message.
     */
    @Test
    public void feedPageLoadsWithItsBridges() throws Exception {
        int me = me("13900000001");
        openFeed();
        ShadowWebView w = shadowOf(web);
        assertEquals(ConstantValues.dynamicUrl(), w.getLastLoadedUrl());
        assertTrue(w.getLastLoadedUrl(), w.getLastLoadedUrl().endsWith("&u_id=" + me));
        assertTrue(w.getLastLoadedUrl(), w.getLastLoadedUrl().startsWith("https://"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        for (String name : new String[]{"share", "android_pid", "android_dynamicId", "android_error", "android_add_dynamic",
                "android_addHidden", "android_portrait", "android_comment", "android_fix"})
            assertNotNull(name, w.getJavascriptInterface(name));
    }

    @Test
    public void pageCallsAndButtonsOpenWhatTheyName() throws Exception {
        me("13900000002");
        // The plan is created through the API before the feed opens so that goPlan later receives
        // a real plan id.
        int plan = id(api("/api/plan/addPlan", "p_id", "1").get("rs"));
        openFeed();

        // Both the dynamicId and comment bridges open WebActivity with the page's id; flag is true
        // for the first and false for the second, and type "1" is checked only for the first.
        this.<DynamicFragment.TheJavascriptInterfaceaDynamicId>js("android_dynamicId").godynamicId(7);
        Intent i = startedIntent(WebActivity.class);
        assertEquals("1", i.getStringExtra("type"));
        assertEquals(7, i.getIntExtra("id", 0));
        assertTrue(i.getBooleanExtra("flag", false));
        this.<DynamicFragment.TheJavascriptInterfaceaComment>js("android_comment").getComment(8);
        i = startedIntent(WebActivity.class);
        assertEquals(8, i.getIntExtra("id", 0));
        assertFalse(i.getBooleanExtra("flag", true));
        this.<DynamicFragment.TheJavascriptInterfaceaHeadPortrait>js("android_portrait").getPortraitId(9);
        assertEquals("9", startedIntent(PersonalActivity.class).getStringExtra("mid"));
        this.<DynamicFragment.TheJavascriptInterfaceaAddDynamic>js("android_add_dynamic").addDynamic("1");
        assertNotNull(startedIntent(HairDynamicActivity.class));
        this.<DynamicFragment.TheJavascriptInterfaceaFix>js("android_fix").getFix("3", "4");
        i = startedIntent(FixActivity.class);
        assertEquals("3", i.getStringExtra("did"));
        assertEquals("4", i.getStringExtra("cid"));
        click(feed.getView().findViewById(R.id.mSouSuo_lin));
        assertNotNull(startedIntent(AddFriendsActivity.class));

        // The start of CreatePlanActivity is not immediate, so it is awaited; after it the
        // ConfigInstance singleton holds a plan with this id and isCreate is true.
        this.<DynamicFragment.TheJavascriptInterfaceaPlan>js("android_pid").goPlan(plan);
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = startedIntent(CreatePlanActivity.class)) != null);
        assertEquals(plan, ConfigInstance.getInstance().getPlan().getId());
        assertTrue(ConfigInstance.getInstance().isCreate());

        View button = feed.getView().findViewById(R.id.mDynamic_btn);
        // addHidden(1) turns the post button GONE, and the change is awaited because it does not
        // happen within the call.
        this.<DynamicFragment.TheJavascriptInterfaceaShowImage>js("android_addHidden").addHidden(1);
        waitFor(() -> button.getVisibility() == View.GONE);

        // Code 105 with its message shows that message as a toast, opens LoginActivity and leaves
        // the stored token empty.
        this.<DynamicFragment.TheJavascriptInterfaceaError>js("android_error").showError(105, "登录已失效");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertNotNull(startedIntent(LoginActivity.class));
        assertTrue(MySharePreference.getToken(MyApplication.getInstance()).isEmpty());
    }

    /**
     * The post button opens HairDynamicActivity, and the EventBus like and delete events become
     * javascript: URLs loaded into the WebView. A result from the post screen then makes the feed
     * load its first URL again.
     */
    @Test
    public void postButtonAndPostScreensKeepTheFeedInStep() throws Exception {
        me("13900000003");
        openFeed();
        String feedUrl = shadowOf(web).getLastLoadedUrl();
        click(feed.getView().findViewById(R.id.mDynamic_btn));
        Intent post = startedIntent(HairDynamicActivity.class);
        assertNotNull(post);

        // MessagZanEvent(true, 5, 3) is turned into likeStatusReflash(1,5,3), the true flag
        // written as 1 and the two numbers kept in order.
        EventBus.getDefault().post(new MessagZanEvent(true, 5, 3));
        assertEquals("javascript:likeStatusReflash(1,5,3)", shadowOf(web).getLastLoadedUrl());
        EventBus.getDefault().post(new MessagZanEvent.MessagDeleteEvent(5));
        assertEquals("javascript:deleteDetailReflash(5)", shadowOf(web).getLastLoadedUrl());

        // The result comes back with code 0 and tongzhi 0, the same values publish in PostJobsTest
        // checks on the post screen, and the last loaded URL is the feed URL again.
        shadowOf(main).receiveResult(post, 0, new Intent().putExtra("tongzhi", 0));
        assertEquals(feedUrl, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Both package names are installed first, so the QQ and WeChat buttons find their clients;
     * each of the five buttons then logs one share of post 12 and toasts success, and the dialog
     * is closed at the end.
     */
    @Test
    public void shareDialogSendsThePostLinkToEachPlatform() throws Exception {
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = pkg;
            shadowOf(MyApplication.getInstance().getPackageManager()).installPackage(p);
        }
        me("13900000004");
        openFeed();
        this.<DynamicFragment.TheJavascriptInterfaceShare>js("share").goShare(12, 1, "小明");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        int[] buttons = {R.id.mShare_weixin, R.id.mShare_pengyouquan, R.id.mShare_qq, R.id.mShare_qqkongjian, R.id.mShare_weibo};
        // After button k the count must be k + 1: each tap adds exactly one line, and no tap
        // closes the dialog before the next one.
        for (int k = 0; k < buttons.length; k++) {
            dialog.findViewById(buttons[k]).performClick();
            assertEquals(k + 1, shares(12));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(dialog.isShowing());
    }

    /**
     * With no client installed, the QQ button toasts a download request and logs nothing, while
     * the weibo button still logs a share, so weibo does not need the client.
     */
    @Test
    public void shareWithoutTheClientAsksToDownloadIt() throws Exception {
        me("13900000005");
        openFeed();
        this.<DynamicFragment.TheJavascriptInterfaceShare>js("share").goShare(13, 1, "小明");
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.mShare_qq));
        assertEquals("请下载客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shares(13));
        click(dialog.findViewById(R.id.mShare_weibo));
        assertEquals(1, shares(13));
    }
}
