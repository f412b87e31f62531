/*
 * Drives the goods-binding screens under Robolectric against the backend replacement that
 * BackendTest starts for the class. Each test first registers and logs in a new phone, so the
 * backend sees an account with no users. Helpers then either seed users straight through the
 * backend (call, addUser) or go through the screens. Results are checked both in what the screens
 * show and in the backend's user list. Screens do not open on their own: a test waits for the
 * started intent and builds the activity from it.
 */
package com.lordevia.careplan.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.main.MineActivity;
import com.lordevia.careplan.ui.web.AgreementWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Goods binding: the users of the account, adding one, binding a product code, a user's goods, the explanation. */
public class BindingJobsTest extends BackendTest {

    /**
     * Counts up across the tests of the class, so each login gets a phone this class's backend has
     * not seen: the first test uses 13800000001 and the next 13800000002.
     */
    private static int phone = 0;
    private String token;
    private int uid;

    /**
     * JUnit runs this after BackendTest's freshInstall, which clears the stored session. loginAs
     * then stores this account's token and id, so the screens act as this account.
     */
    @Before
    public void login() throws Exception {
        String p = "1380000" + String.format("%04d", ++phone);
        registerUser(p, "secret1");
        JsonObject rs = loginAs(p, "secret1");
        // Kept for call, which sends the token and id with each direct backend request.
        token = rs.get("token").getAsString();
        uid = rs.get("id").getAsInt();
    }

    private JsonObject call(String path, String... kv) throws Exception {
        // Puts u_id, token and m_id (here the account's own id) ahead of the caller's pairs. With
        // four kv entries the array holds ten, and post reads them pairwise.
        String[] all = new String[kv.length + 6];
        System.arraycopy(new String[]{"u_id", "" + uid, "token", token, "m_id", "" + uid}, 0, all, 0, 6);
        System.arraycopy(kv, 0, all, 6, kv.length);
        return post(path, all);
    }

    private int addUser(String name, String code) throws Exception {
        // Seeds a user bound to a product code straight through the backend, bypassing the form.
        // The id returned under rs is what the screens later carry as user_id.
        return call("/api/goods_user/addUser", "code", code, "name", name, "sex", "1", "birthday", "1990-05-03",
                "identity_num", "110105198503071230").getAsJsonObject("rs").get("id").getAsInt();
    }

    private JsonArray users() throws Exception {
        // The account's users as the backend holds them. Tests that read entry 0 have added a
        // single user.
        return call("/api/goods_user/list").getAsJsonArray("rs");
    }

    private static View rowOf(RecyclerView rv, int i) {
        // A RecyclerView creates row views only during layout, so it is measured and laid out at a
        // fixed 1080 by 4000 pixels first. Without this, findViewHolderForAdapterPosition returns
        // null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Fills the add-user form through its own pickers: sex picker value, date picker year-month-day. */
    private BindingAddUserActivity fillForm(Intent intent, String code, String name, String idNumber) throws Exception {
        // Builds the form from the given intent; a null code leaves the code field as the intent
        // filled it.
        BindingAddUserActivity add = start(BindingAddUserActivity.class, intent);
        if (code != null) type(add, R.id.mNewUser_code_Edt, code);
        type(add, R.id.mNewUser_name_Edt, name);
        type(add, R.id.mNewUser_number_Edt, idNumber);
        add.findViewById(R.id.mNewUser_sex_relative).performClick();
        // Running the main looper once lets the picker dialog's fragment be added before
        // latestDialog looks for it.
        waitFor(() -> true);
        // The newest fragment is the sex picker. Its value 1 shows on the form as 女 and reaches
        // the backend as sex 0, as the add-user test checks.
        View sex = latestDialog(add);
        ((NumberPicker) sex.findViewById(R.id.numberPicker)).setValue(1);
        sex.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> true);
        add.findViewById(R.id.mNewUser_sex_time).performClick();
        waitFor(() -> true);
        // Year 1985, month 3 and day 7 fill the birthday as 1985-03-07.
        View date = latestDialog(add);
        ((NumberPicker) date.findViewById(R.id.mPickerYear)).setValue(1985);
        ((NumberPicker) date.findViewById(R.id.mPickerMonth)).setValue(3);
        ((NumberPicker) date.findViewById(R.id.mPickerDay)).setValue(7);
        date.findViewById(R.id.mbtn_confirm).performClick();
        waitFor(() -> true);
        return add;
    }

    /**
     * Returns the newest fragment of the activity, taken as the dialog that a click just opened;
     * the cast fails if that fragment is not a DialogFragment.
     */
    private static View latestDialog(AppCompatActivity a) {
        java.util.List<android.support.v4.app.Fragment> f = a.getSupportFragmentManager().getFragments();
        return ((DialogFragment) f.get(f.size() - 1)).getView();
    }

    @Test
    public void usersOfTheAccountFromMineOpenOneUser() throws Exception {
        // The user is seeded through the backend, so the list has to fetch it rather than show
        // what a form just saved.
        int id = addUser("张三", "C30000000003");
        MineActivity mine = start(MineActivity.class, new Intent());
        mine.findViewById(R.id.mMine_binding).performClick();
        // The click only records an intent; started waits for it, and the screen is then built
        // from it by hand.
        BindingUserListActivity list = start(BindingUserListActivity.class, started(BindingUserListActivity.class));
        RecyclerView rv = list.findViewById(R.id.mBinding_Rv);
        // The list fills after the backend answers on another thread, so the item count is polled
        // while the main looper runs.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // A row shows only the user's name.
        assertEquals("张三", texts(rowOf(rv, 0)).trim());

        rowOf(rv, 0).performClick();
        BindingUserActivity user = start(BindingUserActivity.class, started(BindingUserActivity.class));
        String shown = texts(user.getWindow().getDecorView());
        // The identity number 110105198503071230 appears only as ****1230.
        assertTrue(shown, shown.contains("张三\n") && shown.contains("男\n") && shown.contains("1990-05-03\n")
                && shown.contains("****1230"));
        // The row passes the user's backend id as a string extra.
        assertEquals("" + id, user.getIntent().getStringExtra("user_id"));

        // The list's add entry must lead to the add-user form; started fails the test if it times
        // out.
        list.findViewById(R.id.mBinding_Lin).performClick();
        started(BindingAddUserActivity.class);
    }

    @Test
    public void addAUserWithNameSexBirthdayAndIdNumber() throws Exception {
        // The name is typed with a space inside it.
        BindingAddUserActivity add = fillForm(new Intent(), "D40000000004", "李 四", "110105198503071230");
        String shown = texts(add.getWindow().getDecorView());
        assertTrue(shown, shown.contains("女\n") && shown.contains("1985-03-07\n"));
        // The DNA link opens the agreement page, and its url extra must equal the content of
        // agreement 2, which the check below asks the backend for directly.
        add.findViewById(R.id.mNewUser_DNA).performClick();
        Intent[] agreement = new Intent[1];
        waitFor(() -> (agreement[0] = nextStarted()) != null);
        assertEquals(AgreementWebActivity.class.getName(), agreement[0].getComponent().getClassName());
        assertEquals(post("/api/general/getAgreement", "id", "2").getAsJsonObject("rs").get("content").getAsString(),
                agreement[0].getStringExtra("url"));
        add.findViewById(R.id.mBaoCun_Lin).performClick();
        // Saving goes to the backend and the form finishes only after the answer, so isFinishing
        // is polled.
        waitFor(add::isFinishing);
        BindingExplainActivity explain = start(BindingExplainActivity.class, started(BindingExplainActivity.class));
        // The explain screen's back entry only closes it and starts no further screen.
        explain.findViewById(R.id.mGoback_Lin).performClick();
        assertTrue(explain.isFinishing());
        assertEquals(null, nextStarted());
        JsonObject u = users().get(0).getAsJsonObject();
        // The name is stored without the space typed in the form. Sex 0 matches the 女 shown on the
        // form, and goods_num 1 counts the code given at creation.
        assertEquals("李四", u.get("name").getAsString());
        assertEquals(0, u.get("sex").getAsInt());
        assertEquals("1985-03-07", u.get("birthday").getAsString());
        assertEquals("110105198503071230", u.get("identity_num").getAsString());
        assertEquals(1, u.get("goods_num").getAsInt());
    }

    @Test
    public void anIdNumberThatFailsTheCheckIsNotSent() throws Exception {
        // This identity number differs from the accepted one only in its last digit, so its check
        // digit does not match.
        BindingAddUserActivity add = fillForm(new Intent(), "B20000000002", "王五", "110105198503071231");
        add.findViewById(R.id.mBaoCun_Lin).performClick();
        // The refusal appears as a dialog right after the click, before any looper run.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog's positive button moves focus back to the identity field.
        d.findViewById(R.id.mDialog_pos_Lin).performClick();
        assertTrue(add.findViewById(R.id.mNewUser_number_Edt).hasFocus());
        waitFor(() -> true);
        assertFalse(add.isFinishing());
        // The backend holds no user, so nothing was saved.
        assertEquals(0, users().size());
    }

    @Test
    public void theFormRefusesWhatItChecks() throws Exception {
        // Each save below is refused with a toast naming what is still missing: first the empty
        // fields, then the sex, and then, after the agreement box is clicked, the DNA agreement.
        BindingAddUserActivity add = start(BindingAddUserActivity.class, new Intent());
        add.findViewById(R.id.mBaoCun_Lin).performClick();
        assertEquals(add.getString(R.string.binding_xuanze_neirong), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        type(add, R.id.mNewUser_code_Edt, "B20000000002");
        type(add, R.id.mNewUser_name_Edt, "王五");
        add.findViewById(R.id.mBaoCun_Lin).performClick();
        assertEquals(add.getString(R.string.binding_xuanze_xingbie), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        add.findViewById(R.id.mNewUser_Cbx).performClick();
        add.findViewById(R.id.mBaoCun_Lin).performClick();
        assertEquals(add.getString(R.string.binding_tongyi_dna), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        add.findViewById(R.id.mNewUser_sex_time).performClick();
        waitFor(() -> true);
        View date = latestDialog(add);
        ((NumberPicker) date.findViewById(R.id.mPickerYear)).setValue(2050);
        // A birth year of 2050 lies in the future, so the picker's choice is refused with 格式不正确
        // and the date keeps its 请选择 placeholder.
        date.findViewById(R.id.mbtn_confirm).performClick();
        assertEquals("格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择", ((TextView) add.findViewById(R.id.mNewUser_date_Tv)).getText().toString());
    }

    @Test
    public void aBirthdayLaterThisYearIsRefused() throws Exception {
        // The identity number is empty, so only the birthday is under test; fillForm has already
        // set it to 1985-03-07.
        BindingAddUserActivity add = fillForm(new Intent(), "B20000000002", "王五", "");
        // Tomorrow is taken from the device clock, so the chosen date is just past today whatever
        // day the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        add.findViewById(R.id.mNewUser_sex_time).performClick();
        waitFor(() -> true);
        View date = latestDialog(add);
        ((NumberPicker) date.findViewById(R.id.mPickerYear)).setValue(tomorrow.get(Calendar.YEAR));
        ((NumberPicker) date.findViewById(R.id.mPickerMonth)).setValue(tomorrow.get(Calendar.MONTH) + 1);
        ((NumberPicker) date.findViewById(R.id.mPickerDay)).setValue(tomorrow.get(Calendar.DAY_OF_MONTH));
        date.findViewById(R.id.mbtn_confirm).performClick();
        assertEquals("格式不正确", ShadowToast.getTextOfLatestToast());
        // The refused choice leaves the earlier birthday in place.
        assertEquals("1985-03-07", ((TextView) add.findViewById(R.id.mNewUser_date_Tv)).getText().toString());
    }

    @Test
    public void bindAProductCodeToAUser() throws Exception {
        // The user is seeded already bound to A10000000001, which the second attempt below reuses.
        int id = addUser("张三", "A10000000001");
        // With type 1 and the user's details, the screen shows the user's page; its commodity
        // entry then starts a second instance for binding.
        BindingUserActivity user = start(BindingUserActivity.class, new Intent().putExtra("type", "1")
                .putExtra("name", "张三").putExtra("sex", 1).putExtra("birthday", "1990-05-03")
                .putExtra("identity_num", "110105198503071230").putExtra("u_id", "" + id).putExtra("user_id", "" + id));
        user.findViewById(R.id.mBinding_commodity_Lin).performClick();
        // The bind screen shows the heading 绑定商品 and repeats the user's name, sex, birthday and
        // masked identity number, in that order.
        BindingUserActivity bind = start(BindingUserActivity.class, started(BindingUserActivity.class));
        String shown = texts(bind.getWindow().getDecorView());
        assertTrue(shown, shown.contains("绑定商品") && shown.contains("张三\n男\n1990-05-03\n****1230"));

        // An eleven-character code is refused at once, and the toast is read without a looper run.
        type(bind, R.id.mBinding_Edt, "B2000000000");
        bind.findViewById(R.id.mBaoCun_Lin).performClick();
        assertEquals(bind.getString(R.string.binding_xuanze_erro), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        type(bind, R.id.mBinding_Edt, "A10000000001");
        bind.findViewById(R.id.mBaoCun_Lin).performClick();
        // The backend's message for an already-bound code arrives after a network round trip, so
        // the test waits for the toast.
        waitFor(() -> "该商品已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> true);
        // Surrounding spaces do not stop a valid code: the bind succeeds, closes the screen and
        // leads to the explain screen.
        type(bind, R.id.mBinding_Edt, " B20000000002 ");
        bind.findViewById(R.id.mBaoCun_Lin).performClick();
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        started(BindingExplainActivity.class);
        // The user now counts two goods: the seeded code and B20000000002.
        assertEquals(2, users().get(0).getAsJsonObject().get("goods_num").getAsInt());
    }

    @Test
    public void goodsBoundToAUser() throws Exception {
        // The user is opened without birthday or identity-number extras, and the page shows 未填写
        // for them.
        int id = addUser("张三", "E50000000005");
        BindingUserActivity user = start(BindingUserActivity.class, new Intent().putExtra("type", "1")
                .putExtra("name", "张三").putExtra("sex", 1).putExtra("u_id", "" + id).putExtra("user_id", "" + id));
        assertTrue(texts(user.getWindow().getDecorView()).contains("未填写"));
        user.findViewById(R.id.mBinding_agree_Lin).performClick();
        // The goods entry opens the goods list, which is filled from the backend.
        BindingGoodsActivity goods = start(BindingGoodsActivity.class, started(BindingGoodsActivity.class));
        RecyclerView rv = goods.findViewById(R.id.mGoods_Rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The row starts with the product name, followed by a line beginning with 20.
        assertTrue(texts(rowOf(rv, 0)), texts(rowOf(rv, 0)).startsWith("肠道菌群检测\n20"));
        // With one item listed, mGoods_Flt is not shown.
        assertFalse(goods.findViewById(R.id.mGoods_Flt).isShown());
    }

    @Test
    public void aScannedCodeAddsAUserAndGoesHome() throws Exception {
        Intent added = new Intent().putExtra("result", "F60000000006"); // as the QR scan (SecondActivity) starts it
        // A null code leaves the code field as the intent's result extra filled it.
        BindingAddUserActivity add = fillForm(added, null, "赵六", "");
        assertEquals("F60000000006", ((EditText) add.findViewById(R.id.mNewUser_code_Edt)).getText().toString());
        add.findViewById(R.id.mBaoCun_Lin).performClick();
        waitFor(add::isFinishing);
        assertEquals("赵六", users().get(0).getAsJsonObject().get("name").getAsString());
        BindingExplainActivity explain = start(BindingExplainActivity.class, started(BindingExplainActivity.class));
        assertTrue(texts(explain.getWindow().getDecorView()).contains("绑定成功"));
        // The liner entry goes home: MainActivity is started with SINGLE_TOP and CLEAR_TOP, so the
        // existing home is reused and the screens above it close, and the explain screen finishes.
        explain.findViewById(R.id.liner).performClick();
        Intent home = started(MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(explain.isFinishing());
    }
}
