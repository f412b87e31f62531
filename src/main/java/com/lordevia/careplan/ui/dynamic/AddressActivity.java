/*
 * Shows the phone numbers that the contacts query returns as a plain text list, with a back button
 * that closes the screen. The query runs inside onCreate on the main thread, so a large address
 * book delays the first draw.
 */
package com.lordevia.careplan.ui.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：列出手机通讯录里的电话号码
 */
public class AddressActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ((TextView) findViewById(R.id.mTitle)).setText("通讯录");
        ((ImageView) findViewById(R.id.mGobackImg)).setImageResource(R.mipmap.minegoback);
        findViewById(R.id.mGoback_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Numbers are added in contact order, then in each contact's own order; a contact with two
        // numbers gives two rows, one with none gives no row, and duplicates are kept.
        List<String> numbers = new ArrayList<>();
        for (Contact contact : Contacts.getQuery().find()) {
            for (PhoneNumber phone : contact.getPhoneNumbers()) {
                numbers.add(phone.getNumber());
            }
        }
        ListView mAddressList = (ListView) findViewById(R.id.mAddress_list);
        // The adapter holds the list built above; nothing refreshes it if the contacts change
        // while the screen is open.
        mAddressList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, numbers));
    }
}
