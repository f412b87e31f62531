// Stand-in for the chaychan PowerfulViewLibrary (not served here): a small working replacement with only the members this app calls.
package com.chaychan.viewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app uses this text box only through the EditText members.
 */
public class PowerfulEditText extends EditText {

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
