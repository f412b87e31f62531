// Stand-in for the tamir7 Contacts library (not served here): a small working replacement with only the members this app calls.
package com.github.tamir7.contacts;

/**
 * One phone number of a contact, as stored in the phone book.
 */
public class PhoneNumber {

    private final String number;

    PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
