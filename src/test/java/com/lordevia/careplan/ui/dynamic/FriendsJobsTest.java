/*
 * Tests AddFriendsActivity and SearchActivity against the backend replacement. The phone's
 * contacts come from the Phones provider registered under the contacts authority, and the screen
 * lists only members whose phone matches a contact. Following is done through each row's
 * mConcern_Cbx and checked with the memberList API of type 1. Unfollowing needs a confirming
 * dialog. Search sends the trimmed box text to SearchActivity, and a key with no match shows the
 * empty view instead of the list.
 */
package com.lordevia.careplan.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Adding friends from the phone's contacts, searching members, and following or unfollowing them from those lists. */
public class FriendsJobsTest extends DynamicBase {

    /** The phone's contacts: one contact with the number below. */
    public static class Phones extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric builds reads the number set by contact();
         * it must be set before the provider is built.
         */
        static String number;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and order are ignored, so every query returns the same single
            // contact. The row has two values, a long id and the number, so MatrixCursor throws
            // IllegalArgumentException unless the projection has exactly two columns.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1L, number});
            return c;
        }

        /**
         * Writes change nothing: insert returns null and delete and update report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Builds a new Phones provider under ContactsContract.AUTHORITY, so contact queries made by
     * the screen reach it and read the number given here.
     */
    private static void contact(String number) {
        Phones.number = number;
        Robolectric.buildContentProvider(Phones.class).create(ContactsContract.AUTHORITY);
    }

    /**
     * The signed-in user's follow list; its size is what the tests wait on after each follow or
     * unfollow.
     */
    private static JsonArray follows() throws Exception {
        return api("/api/general/memberList", "type", "1").getAsJsonObject("rs").getAsJsonArray("list");
    }

    @Test
    public void contactsWhoUseTheAppAreListedAndCanBeFollowedAndUnfollowed() throws Exception {
        me("13900000021");
        member("13900000022", "小红");
        member("13900000023", "小刚");
        // The contact is stored with spaces in the number, yet 小红 is listed, so the listing still
        // matches her registered number.
        contact("139 0000 0022");
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddFriendsActivity friends = start(AddFriendsActivity.class, new Intent());
        View list = friends.findViewById(R.id.mAddFriends_Rv);
        waitFor(() -> find(list, "小红") != null);
        // onCreate and onResume each ask for the list; let the second answer land before following
        Thread.sleep(1000);
        // waitFor(() -> true) lets pending work run; 小刚 is a member but not a contact, so he must
        // not be listed.
        waitFor(() -> true);
        assertNull(find(list, "小刚"));

        // On a row not yet followed, the box follows at once, with no dialog.
        click(row(find(list, "小红")).findViewById(R.id.mConcern_Cbx));
        waitFor(() -> follows().size() == 1);
        assertEquals("小红", follows().get(0).getAsJsonObject().get("nickname").getAsString());

        CheckBox followed = row(find(list, "小红")).findViewById(R.id.mConcern_Cbx);
        // Tapping a followed box opens a dialog; its positive choice keeps the follow, so the box
        // stays checked, and only the negative choice on a second dialog unfollows.
        click(followed);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mDialog_pos_Lin));
        assertTrue(followed.isChecked());
        click(followed);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        click(sure.findViewById(R.id.mDialog_neg_Lin));
        waitFor(() -> follows().size() == 0);
    }

    /**
     * No READ_CONTACTS grant here: the contact exists but nobody is listed, and READ_CONTACTS is
     * the first permission requested.
     */
    @Test
    public void withoutContactsPermissionNobodyIsListedAndItIsAskedFor() throws Exception {
        me("13900000024");
        member("13900000025", "小兰");
        contact("13900000025");
        AddFriendsActivity friends = start(AddFriendsActivity.class, new Intent());
        waitFor(() -> true);
        assertNull(find(friends.findViewById(R.id.mAddFriends_Rv), "小兰"));
        String[] asked = shadowOf(friends).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
    }

    /**
     * No contact provider is registered in this test, so the contact query finds no rows.
     */
    @Test
    public void withNoContactsNobodyIsListed() throws Exception {
        me("13900000028");
        member("13900000029", "小芳");
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddFriendsActivity friends = start(AddFriendsActivity.class, new Intent());
        View list = friends.findViewById(R.id.mAddFriends_Rv);
        // an empty answer turns loading more off
        waitFor(() -> !(Boolean) field(list, "loadingMoreEnabled"));
        assertNull(find(list, "小芳"));
    }

    /**
     * The editor action on AddFriendsActivity only opens SearchActivity with the trimmed key, here
     * "阿强" from " 阿强 ", so the test starts that screen itself from the recorded intent.
     */
    @Test
    public void searchFindsMembersByNameAndFollowsFromTheResults() throws Exception {
        me("13900000026");
        member("13900000027", "阿强");
        AddFriendsActivity friends = start(AddFriendsActivity.class, new Intent());
        EditText box = friends.findViewById(R.id.mAddFriends_Search_Edt);
        box.setText(" 阿强 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = startedIntent(SearchActivity.class);
        assertEquals("阿强", opened.getStringExtra("key"));

        SearchActivity search = start(SearchActivity.class, opened);
        View list = search.findViewById(R.id.mAddFriends_Rv);
        waitFor(() -> find(list, "阿强") != null);
        click(row(find(list, "阿强")).findViewById(R.id.mConcern_Cbx));
        waitFor(() -> follows().size() == 1);

        EditText key = search.findViewById(R.id.mSear_Edt);
        key.setText("没有这个人");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A key with no matching member shows mSear_Flt and hides the list.
        waitFor(() -> search.findViewById(R.id.mSear_Flt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // After a load-more call and 600 ms of looper time, a new search with a matching key must
        // bring the row back, so the earlier empty answer does not leave the list hidden.
        search.onLoadMore();
        idleFor(600);
        key.setText("阿强");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(list, "阿强") != null);
    }
}
