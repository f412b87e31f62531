// Stand-in for the tamir7 Contacts library (not served here): a small working replacement with only the members this app calls.
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * One phone-book contact with its phone numbers.
 */
public class Contact {

    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
