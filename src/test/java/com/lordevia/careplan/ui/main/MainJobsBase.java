package com.lordevia.careplan.ui.main;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.utils.MySharePreference;

import org.robolectric.shadows.ShadowDialog;


/** Helpers for the ui/main job tests: accounts and dialogs. */
public abstract class MainJobsBase extends BackendTest {

    static String uid, token;

    /** A new account, signed in as the app stores it, with a nickname so Home asks for none. */
    static int signIn() throws Exception {
        String phone = freshPhone();
        registerUser(phone, "secret1");
        MySharePreference.setName(MyApplication.getInstance(), "Ann");
        JsonObject rs = loginAs(phone, "secret1");
        uid = rs.get("id").getAsString();
        token = rs.get("token").getAsString();
        return rs.get("id").getAsInt();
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
