package com.lordevia.careplan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordevia.careplan.utils.MySharePreference;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.Server;

/**
 * Starts the backend replacement (stubs/server) on a free loopback port for a test class and points the app at it
 * through the careplan.base_url setting. Helpers call the backend directly to set up accounts, and wait for the
 * app's asynchronous answers by running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static Server server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Server.start(0, "stubs/server/data.json");
        System.setProperty("careplan.base_url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("careplan.base_url");
    }

    /**
     * Each test starts as a fresh install: the stored session is cleared (MySharePreference keeps its preferences in a
     * static), Glide's singletons (which hold an earlier test's cache folder) and the default EventBus (which still
     * reaches earlier tests' screens) are dropped, and ButterKnife's static
     * click guard, re-armed only by a main-looper post that a new test drops, is re-armed.
     */
    @Before
    public void freshInstall() throws Exception {
        MySharePreference.getPrefInstance(MyApplication.getInstance()).edit().clear().commit();
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        Field diskCache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        diskCache.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the answers still on their way land within this test: the main looper is kept across tests, and an answer
     * posted to it after the test would run while Robolectric sets up the next one.
     */
    @After
    public void letAnswersLand() throws Exception {
        long end = System.currentTimeMillis() + 3000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requestsRunning() && System.currentTimeMillis() < end);
    }

    private static boolean requestsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("RxIoScheduler") && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** POSTs a form to the backend replacement and returns its JSON answer. */
    protected static JsonObject post(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** Registers a phone with a code from the backend; returns the new user's id. */
    protected static int registerUser(String phone, String password) throws Exception {
        String code = post("/api/member/verification_code", "phone", phone, "type", "1")
                .getAsJsonObject("rs").get("code").getAsString();
        JsonObject r = post("/api/member/register", "username", phone, "code", code, "password", password);
        return r.getAsJsonObject("rs").get("id").getAsInt();
    }

    private static int phones = (int) (System.nanoTime() % 1000000);

    /** A phone number no account of this run has. */
    protected static String freshPhone() {
        return "139" + String.format("%08d", ++phones);
    }

    /** A new account (a fresh phone, password secret1) with a nickname; returns its login answer (id, token, username). */
    protected static JsonObject user(String nickname) throws Exception {
        String phone = freshPhone();
        registerUser(phone, "secret1");
        JsonObject me = post("/api/member/login", "username", phone, "password", "secret1").getAsJsonObject("rs");
        as(me, "/api/member/update", "nickname", nickname);
        return me;
    }

    /** Logs in as an account made by user() the way the app does, and returns its fresh session. */
    protected static JsonObject signIn(JsonObject who) throws Exception {
        return loginAs(who.get("username").getAsString(), "secret1");
    }

    /** POSTs as an account (its login answer): u_id and token go before the other fields. */
    protected static JsonObject as(JsonObject who, String path, String... kv) throws Exception {
        String[] all = new String[kv.length + 4];
        all[0] = "u_id";
        all[1] = who.get("id").getAsString();
        all[2] = "token";
        all[3] = who.get("token").getAsString();
        System.arraycopy(kv, 0, all, 4, kv.length);
        return post(path, all);
    }

    /** POSTs as the account the app has stored. */
    protected static JsonObject api(String path, String... kv) throws Exception {
        JsonObject me = new JsonObject();
        me.addProperty("id", MySharePreference.getUserId(MyApplication.getInstance()));
        me.addProperty("token", MySharePreference.getToken(MyApplication.getInstance()));
        return as(me, path, kv);
    }

    /** Logs in through the backend and stores the session as the app does after its own login. */
    protected static JsonObject loginAs(String phone, String password) throws Exception {
        JsonObject rs = post("/api/member/login", "username", phone, "password", password).getAsJsonObject("rs");
        MyApplication app = MyApplication.getInstance();
        MySharePreference.setToken(app, rs.get("token").getAsString());
        MySharePreference.setUserId(app, rs.get("id").getAsInt());
        MySharePreference.setPhone(app, phone);
        return rs;
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    /** The next started activity of the class, skipping others started before it; null if none. */
    protected static Intent startedIntent(Class<?> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** Waits for the app to start an activity of the class and returns its intent. */
    protected static Intent started(Class<?> cls) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = startedIntent(cls)) != null);
        return found[0];
    }

    protected static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** All the texts a view tree shows, in order. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
