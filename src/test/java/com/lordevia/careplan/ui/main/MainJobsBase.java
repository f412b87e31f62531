package com.lordevia.careplan.ui.main;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.utils.MySharePreference;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Helpers for the ui/main job tests: accounts, signed-in backend calls, started screens and dialogs. */
public abstract class MainJobsBase extends BackendTest {

    static String uid, token;

    /** A new account, signed in as the app stores it, with a nickname so Home asks for none. */
    static int signIn() throws Exception {
        String phone = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
        registerUser(phone, "secret1");
        MySharePreference.setName(MyApplication.getInstance(), "Ann");
        JsonObject rs = loginAs(phone, "secret1");
        uid = rs.get("id").getAsString();
        token = rs.get("token").getAsString();
        return rs.get("id").getAsInt();
    }

    /** A signed-in call to the backend as the current account. */
    static JsonObject as(String path, String... kv) throws Exception {
        String[] all = Arrays.copyOf(new String[]{"u_id", uid, "token", token}, 4 + kv.length);
        System.arraycopy(kv, 0, all, 4, kv.length);
        return post(path, all);
    }

    /** The next started activity of the given class, skipping others (permission requests and the like). */
    static Intent started(Class<?> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** The showing dialog that holds the view. */
    static Dialog dialog(int id) throws Exception {
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(id) != null) d[0] = shown;
            }
            return d[0] != null;
        });
        return d[0];
    }
}
