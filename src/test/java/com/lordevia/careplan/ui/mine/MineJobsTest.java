/*
 * Drives the Mine screens against the test backend: the profile page with its counters and
 * entries, the password gate to the reports, the profile editor with its pickers, city popup and
 * avatar photo, and the settings screens for cache, rules and push. The helpers take an Activity,
 * Dialog or View as root, so one click and text call serves screens, dialogs and popups alike.
 * Results are checked on screen, through toasts, through started intents and by reading the
 * member's details back from the backend.
 */
package com.lordevia.careplan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.main.DetectionReportActivity;
import com.lordevia.careplan.ui.main.MineActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.mine.collect.MineCollectActivity;
import com.lordevia.careplan.ui.mine.concern.MineConcernActivity;
import com.lordevia.careplan.ui.mine.mineplan.MineShareActivity;
import com.lordevia.careplan.ui.mine.personaldata.PersonaldataActicity;
import com.lordevia.careplan.ui.mine.set.MinePushActivity;
import com.lordevia.careplan.ui.mine.set.MineSetActivity;
import com.lordevia.careplan.ui.web.AgreementWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;

/** Mine jobs: the profile page and its entries, editing the profile, settings and push. */
public class MineJobsTest extends BackendTest {

    static String id(JsonObject rs) {
        return rs.get("id").getAsString();
    }

    /**
     * The follow is made through from's own session.
     */
    static void follow(JsonObject from, JsonObject to) throws Exception {
        as(from, "/api/general/attention", "target_id", id(to));
    }

    static JsonObject details(JsonObject me) throws Exception {
        return as(me, "/api/member/details").getAsJsonObject("rs");
    }

    /**
     * Dispatches on the root's type; any root that is neither an Activity nor a Dialog is cast to
     * View, so another type fails with ClassCastException.
     */
    static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
    }

    static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    static String toast() {
        // An empty string stands for no toast yet, so tests can compare with equals without a null
        // check.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Clicks a view as a user does: after the last click's frame has passed (ButterKnife ignores quicker ones). */
    static void click(Object root, int id) throws Exception {
        waitFor(() -> true);
        find(root, id).performClick();
    }

    /** The dialog fragment the activity shows now. */
    static Dialog picker(FragmentActivity a) throws Exception {
        // As in click, one frame passes first, so a picker opened by the last click is already
        // added when the fragments are searched.
        waitFor(() -> true);
        // The first added DialogFragment found is taken; with none the test fails with an
        // AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) return ((DialogFragment) f).getDialog();
        }
        throw new AssertionError("no picker shown");
    }

    @Test
    public void mineShowsProfileAndCountersAndEachEntryOpensItsScreen() throws Exception {
        JsonObject a = user("阿明"), b = user("小白"), c = user("小青");
        // b and c follow a and a follows b, so a has one follow and two fans.
        follow(b, a);
        follow(c, a);
        follow(a, b);
        a = signIn(a);
        // One plan added and then shared makes the three plan counters below read 1, 0 and 1.
        JsonObject plan = as(a, "/api/plan/addPlan", "p_id", "1")
                .getAsJsonObject("rs");
        as(a, "/api/plan/updateInfo", "p_id", id(plan), "is_share", "1");

        MineActivity mine = start(MineActivity.class, new Intent());
        waitFor(() -> text(mine, R.id.mMine_name_Tv).equals("阿明"));
        assertEquals("1", text(mine, R.id.mMine_guanzhu_tv));
        assertEquals("2", text(mine, R.id.mMine_fensi_tv));
        assertEquals("1", text(mine, R.id.mMine_jinxing_Tv));
        assertEquals("0", text(mine, R.id.mMine_wancheng_Tv));
        assertEquals("1", text(mine, R.id.mMine_fenxiang_Tv));

        Object[][] entries = {
                {R.id.mMine_xiugai, PersonaldataActicity.class}, {R.id.mMine_touxiang_Img, PersonalActivity.class},
                {R.id.mMine_guanzhu_Lin, MineConcernActivity.class}, {R.id.mMine_fensi_Lin, MineConcernActivity.class},
                {R.id.mMine_fenxiang_Lin, MineShareActivity.class}, {R.id.mMine_shoucang, MineCollectActivity.class},
                {R.id.mMine_square, SquareActivity.class}, {R.id.mSouSuo_lin, MineSetActivity.class}};
        while (nextStarted() != null) ;
        // Started intents are drained first, so each nextStarted returns the one intent the
        // entry's click just started.
        for (Object[] e : entries) {
            click(mine, (Integer) e[0]);
            Intent i = nextStarted();
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
            if (i.hasExtra("mid")) assertEquals(id(a), i.getStringExtra("mid"));
            // Fans and follows open the same screen; the fans entry passes type 2 to it.
            if (e[0].equals(R.id.mMine_fensi_Lin)) assertEquals(2, i.getIntExtra("type", 0));
            // Settings receive the current nickname.
            if (e[0].equals(R.id.mSouSuo_lin)) assertEquals("阿明", i.getStringExtra("nickname"));
        }

        // Test reports sit behind the account password.
        click(mine, R.id.mMine_jiancha);
        // The password dialog is the latest one shown; a wrong password brings the error toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mDialog_Edt)).setText("wrong11");
        click(dialog, R.id.mDialog_pos_Lin);
        waitFor(() -> toast().equals("用户名或密码错误"));
        // A second attempt with secret1 opens the report list.
        click(mine, R.id.mMine_jiancha);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mDialog_Edt)).setText("secret1");
        click(dialog, R.id.mDialog_pos_Lin);
        started(DetectionReportActivity.class);
    }

    @Test
    public void countersTappedBeforeTheProfileArrivesDoNothing() throws Exception {
        signIn(user("未加载"));
        // Pointing the base URL at port 1 of the local host keeps the profile from loading while
        // the screen is open; the finally block points it back at the test server so later tests
        // reach the backend.
        System.setProperty("careplan.base_url", "http://127.0.0.1:1/");
        try {
            MineActivity mine = start(MineActivity.class, new Intent());
            while (nextStarted() != null) ;
            for (int id : new int[]{R.id.mMine_guanzhu_Lin, R.id.mMine_fensi_Lin, R.id.mMine_touxiang_Img, R.id.mMine_shoucang}) {
                click(mine, id);
            }
            // None of the entries that need the loaded profile starts a screen before it arrives.
            assertEquals(null, nextStarted());
        } finally {
            System.setProperty("careplan.base_url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    @Test
    public void editedProfileReachesTheBackendAndShowsOnReturn() throws Exception {
        JsonObject me = signIn(user("旧名字"));
        // The bytes written as me.png in the app's pictures directory are what the avatar upload
        // is expected to send; the head_pic check below compares their length.
        File pictures = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(png);
        }
        // A controller keeps Mine alive, so it can be stopped while editing and resumed afterwards
        // to show the new name.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        waitFor(() -> text(mine.get(), R.id.mMine_name_Tv).equals("旧名字"));
        click(mine.get(), R.id.mMine_xiugai);
        mine.pause().stop();
        PersonaldataActicity edit = start(PersonaldataActicity.class, started(PersonaldataActicity.class));
        waitFor(() -> text(edit, R.id.mData_nicheng_Edt).equals("旧名字"));

        ((EditText) edit.findViewById(R.id.mData_nicheng_Edt)).setText("新名字");
        click(edit, R.id.mData_xingbie_Tv);
        Dialog sex = picker(edit);
        ((NumberPicker) sex.findViewById(R.id.numberPicker)).setValue(1);
        click(sex, R.id.btn_confirm);
        assertEquals("女", text(edit, R.id.mData_xingbie_Tv));

        click(edit, R.id.mData_chusheng_Tv);
        Dialog date = picker(edit);
        // Before any choice the date picker opens at 1990, month 5.
        assertEquals(1990, ((NumberPicker) date.findViewById(R.id.mPickerYear)).getValue());
        assertEquals(5, ((NumberPicker) date.findViewById(R.id.mPickerMonth)).getValue());
        ((NumberPicker) date.findViewById(R.id.mPickerYear)).setValue(1988);
        ((NumberPicker) date.findViewById(R.id.mPickerMonth)).setValue(3);
        ((NumberPicker) date.findViewById(R.id.mPickerDay)).setValue(9);
        click(date, R.id.mbtn_confirm);
        // The chosen year 1988, month 3 and day 9 come back zero-padded as 1988-03-09.
        assertEquals("1988-03-09", text(edit, R.id.mData_chusheng_Tv));

        // Height and weight share one picker layout; each pair is a field id and the value to
        // choose, and the field must then show that number.
        int[][] numbers = {{R.id.mData_height_Tv, 170}, {R.id.mData_weight_Tv, 60}};
        for (int[] n : numbers) {
            click(edit, n[0]);
            Dialog d = picker(edit);
            ((NumberPicker) d.findViewById(R.id.numberPicker)).setValue(n[1]);
            click(d, R.id.btn_confirm);
            waitFor(() -> text(edit, n[0]).equals(String.valueOf(n[1])));
        }

        click(edit, R.id.mData_chengshi_Tv);
        View city = org.robolectric.Shadows.shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        // Confirming the city popup straight away must fill in 北京市西城区.
        click(city, R.id.Select_City_Ok);
        assertEquals("北京市西城区", text(edit, R.id.mData_chengshi_Tv));

        ((EditText) edit.findViewById(R.id.mData_janjie_Edt)).setText("喜欢 跑步");
        // The counter shows 115 for the five characters typed, the space included; the backend
        // later stores the text without the space.
        assertEquals("115字", text(edit, R.id.mData_janjie_Tv));

        click(edit, R.id.mData_touxiang_Img);
        click(org.robolectric.Shadows.shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView(),
                R.id.item_popupwindows_Photo);
        // selectMedia's cut path must end with me.png, the file written above.
        assertTrue(edit.selectMedia.getCutPath().endsWith("me.png"));

        letAnswersLand(); // the upload token, asked for when the screen opened
        // Saving finishes the editor and shows the success toast.
        click(edit, R.id.mBaoCun_Lin);
        waitFor(edit::isFinishing);
        assertEquals("修改个人信息成功", toast());

        JsonObject d = details(me);
        assertEquals("新名字", d.get("nickname").getAsString());
        assertEquals(0, d.get("sex").getAsInt());
        assertEquals("1988-03-09", d.get("birthday").getAsString());
        assertEquals(170, d.get("height").getAsInt());
        assertEquals(60, d.get("weight").getAsInt());
        assertEquals("北京市西城区", d.get("city").getAsString());
        assertEquals("喜欢跑步", d.get("desc").getAsString());
        // Reading the uploaded picture as ISO-8859-1 maps each byte to one character, so the
        // string length equals the byte count it is compared with.
        try (Scanner s = new Scanner(new URL(d.get("head_pic").getAsString()).openStream(), "ISO-8859-1")) {
            assertEquals(png.length, s.useDelimiter("\\A").next().length());
        }

        // Resuming Mine must reload the profile and show the new nickname.
        mine.start().resume();
        waitFor(() -> text(mine.get(), R.id.mMine_name_Tv).equals("新名字"));
    }

    @Test
    public void profileEditRefusesABadNicknameAndAFutureBirthday() throws Exception {
        JsonObject me = signIn(user("原来"));
        PersonaldataActicity edit = start(PersonaldataActicity.class, new Intent());
        waitFor(() -> text(edit, R.id.mData_nicheng_Edt).equals("原来"));

        click(edit, R.id.mData_chusheng_Tv);
        Dialog date = picker(edit);
        ((NumberPicker) date.findViewById(R.id.mPickerYear)).setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        click(date, R.id.mbtn_confirm);
        assertEquals("格式不正确", toast());
        assertEquals("", text(edit, R.id.mData_chusheng_Tv));

        ((EditText) edit.findViewById(R.id.mData_nicheng_Edt)).setText("一");
        click(edit, R.id.mBaoCun_Lin);
        waitFor(() -> true);
        assertEquals("请输入2-15个字符的昵称", toast());
        assertFalse(edit.isFinishing());
        assertEquals("原来", details(me).get("nickname").getAsString());
    }

    @Test
    public void settingsClearTheCacheShowTheRulesAndSwitchPush() throws Exception {
        signIn(user("设置者"));
        MineSetActivity set = start(MineSetActivity.class, new Intent().putExtra("nickname", "设置者"));
        // A 2048-byte file in the image cache directory gives a known size to clear.
        File cache = new File(set.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "x.0"))) {
            out.write(new byte[2048]);
        }
        click(set, R.id.mSet_huancun_Rel);
        click(ShadowDialog.getLatestDialog(), R.id.alertdialog_pos);
        // 2048 bytes divided by 1024 reads as 2.00KB in the toast.
        assertEquals(set.getString(R.string.alreadycleare) + "2.00KB" + set.getString(R.string.cache), toast());
        waitFor(() -> !new File(cache, "x.0").exists());
        click(set, R.id.mSet_huancun_Rel);
        click(ShadowDialog.getLatestDialog(), R.id.alertdialog_pos);
        // A second clear with nothing left shows the no-more-cache text.
        assertEquals(set.getString(R.string.nomorecache), toast());

        click(set, R.id.mSet_guifan_Rel);
        Intent rules = started(AgreementWebActivity.class);
        assertEquals("setAgreement", rules.getStringExtra("type"));
        // The rules page opens as setAgreement, with a url that contains 社区规范.
        assertTrue(rules.getStringExtra("url").contains("社区规范"));

        click(set, R.id.mSet_TuiSong_Rel);
        Intent pushIntent = started(MinePushActivity.class);
        // mPushBtn is static on MyApplication, so each new push screen starts from the state the
        // previous round left.
        boolean on = MyApplication.mPushBtn;
        for (int k = 0; k < 2; k++) {
            MinePushActivity push = start(MinePushActivity.class, pushIntent);
            android.widget.CompoundButton sw = push.findViewById(R.id.mPush_tixing_But);
            assertEquals(on, sw.isChecked());
            sw.performClick();
            on = !on;
            assertEquals(on, MyApplication.mPushBtn);
            // Each switch click flips mPushBtn, and JPush is stopped exactly when push is off.
            assertEquals(!on, JPushInterface.isPushStopped(push));
        }
    }
}
