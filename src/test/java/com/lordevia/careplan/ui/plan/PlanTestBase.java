package com.lordevia.careplan.ui.plan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.utils.MySharePreference;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the plan jobs: a signed-in user, calls as that user, screens opened as the app opens them. */
public abstract class PlanTestBase extends BackendTest {

    private static int phones;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens a test opened, so their EventBus subscriptions end with the test. */
    @After
    public void closeScreens() {
        for (int k = opened.size() - 1; k >= 0; k--) {
            try {
                opened.get(k).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        settle();
    }

    /** A new signed-in user whose profile the app has stored, as after its own login. */
    static JsonObject signIn() throws Exception {
        String phone = String.format("139%08d", ++phones);
        String code = post("/api/member/verification_code", "phone", phone, "type", "1")
                .getAsJsonObject("rs").get("code").getAsString();
        post("/api/member/register", "username", phone, "code", code, "password", "secret1", "nickname", "u" + phones);
        JsonObject rs = loginAs(phone, "secret1");
        MySharePreference.saveUserInfo(MyApplication.getInstance(), new Gson().fromJson(rs, ResponseUserInfo.class));
        return rs;
    }

    /** The user's own run of a template plan, made on the backend. */
    static int copyOf(int template) throws Exception {
        return api("/api/plan/addPlan", "p_id", "" + template).getAsJsonObject("rs").get("id").getAsInt();
    }

    /** Runs the main looper, letting delayed posts and layout happen. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A screen to start others from, where a test stands in for a list row. */
    android.content.Context host() {
        return open(Activity.class, new Intent());
    }

    /** Lets a finished screen go through onDestroy, as the system does after finish(). */
    void destroy(Activity a) {
        for (ActivityController<?> c : opened) if (c.get() == a) c.pause().stop().destroy();
        settle();
    }

    /** Rebuilds the screen as the system does on a configuration change, and returns the new one. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T recreate(T a) {
        for (ActivityController<?> c : opened) if (c.get() == a) a = (T) c.recreate().get();
        settle();
        return a;
    }

    /** Opens the next screen the app started, which must be of this class. */
    <T extends Activity> T follow(Class<T> cls) throws Exception {
        return open(cls, started(cls));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks a view of the latest dialog. */
    static void inDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(id).performClick();
    }

    static String shown(Activity a) {
        settle();
        return texts(a.getWindow().getDecorView());
    }

    static String shown(View v) {
        settle();
        return texts(v);
    }
}
