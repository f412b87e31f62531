/*
 * Switches a button between an active and an inactive look and state. Each method takes a flag:
 * when it is true, the method applies the active styling and makes the button clickable and
 * focusable; otherwise it applies the inactive styling and blocks clicks and focus.
 */
package com.lordevia.careplan.utils;

import android.content.Context;
import android.widget.Button;

import com.lordevia.careplan.R;

public class ButtonChange {


    public static void buttonChange(Button button, Boolean type, Context context) {

        if (type) {

            button.setBackgroundColor(context.getResources().getColor(R.color.care));
            button.setClickable(true);
            button.setFocusable(true);

        } else {

            button.setBackgroundColor(context.getResources().getColor(R.color.hui));
            button.setClickable(false);
            button.setFocusable(false);

        }
    }

    /**
     * Unlike buttonChange, this swaps drawable backgrounds instead of a color and also sets the
     * text color. A null flag throws NullPointerException when the Boolean is unboxed.
     */
    public static void buttonZhuCe(Button button, Boolean type, Context context) {

        if (type) {
            button.setBackgroundResource(R.drawable.register1);

            button.setTextColor(context.getResources().getColor(R.color.white));
            button.setClickable(true);
            button.setFocusable(true);

        } else {
            button.setBackgroundResource(R.drawable.register);

            button.setTextColor(context.getResources().getColor(R.color.register_tv));
            button.setClickable(false);
            button.setFocusable(false);


        }
    }
}
