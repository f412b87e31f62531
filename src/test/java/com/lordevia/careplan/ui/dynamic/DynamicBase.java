package com.lordevia.careplan.ui.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Server;

/** Helpers for the dynamic-tab jobs: accounts, view lookup by text, a picture for the picker, stored rows. */
public abstract class DynamicBase extends BackendTest {

    /** ButterKnife turns clicks back on through a main-looper post that a finished test may not have run. */
    /** Registers and signs in the app's user; returns the id. */
    static int me(String phone) throws Exception {
        int id = register(phone);
        loginAs(phone, "123456");
        return id;
    }

    /** Registers another member with a nickname; returns the id. */
    static int member(String phone, String nick) throws Exception {
        int id = register(phone);
        post("/api/member/update", "u_id", "" + id, "token", tokenOf(phone), "nickname", nick);
        return id;
    }

    static int register(String phone) throws Exception {
        return registerUser(phone, "123456");
    }

    static String tokenOf(String phone) throws Exception {
        return post("/api/member/login", "username", phone, "password", "123456").getAsJsonObject("rs").get("token").getAsString();
    }

    /** A picture file in the folder the picker offers. */
    static File picture(String name, String bytes) throws Exception {
        File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first visible TextView (or subclass) in the tree that shows this text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row that holds a view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** A tap; the looper runs first, so ButterKnife takes the next tap again. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The newest row the backend replacement holds in a table (no read path shows these rows). */
    @SuppressWarnings("unchecked")
    static JsonObject stored(String table) throws Exception {
        Field f = Server.class.getDeclaredField("tables");
        f.setAccessible(true);
        List<JsonObject> l = ((Map<String, List<JsonObject>>) f.get(server)).get(table);
        return l.get(l.size() - 1);
    }

    static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }
}
