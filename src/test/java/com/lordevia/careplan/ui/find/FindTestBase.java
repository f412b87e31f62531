package com.lordevia.careplan.ui.find;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;

import java.time.Duration;

/** Helpers for the Find tab, news and comment screens. */
public abstract class FindTestBase extends BackendTest {

    /** Registers a phone with a code from the backend, names it and signs in as it (as the app stores it). */
    static JsonObject signUp(String phone, String nickname) throws Exception {
        registerUser(phone, "secret1");
        JsonObject me = loginAs(phone, "secret1");
        post("/api/member/update", "u_id", id(me), "token", token(me), "nickname", nickname);
        return me;
    }

    static String id(JsonObject me) {
        return me.get("id").getAsString();
    }

    static String token(JsonObject me) {
        return me.get("token").getAsString();
    }

    /** Runs the main looper with the clock moving on, for the screens' delayed work. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The shown row of a list that holds the given text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    /** The WebView a screen adds to its container. */
    static WebView web(View container) {
        return (WebView) ((ViewGroup) container).getChildAt(0);
    }
}
