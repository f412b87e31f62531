/*
 * Helpers for the soft keyboard and for showing or hiding a password field's text.
 */
package com.lordevia.careplan.utils;

import android.content.Context;
import android.os.IBinder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * 输入框工具：软键盘开关、密码显示隐藏
 */
public class EditTextUtils {

    public static void hideKeyboard(IBinder token, Context context) {
        // HIDE_NOT_ALWAYS keeps the keyboard open if the user opened it explicitly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 输入框取得焦点并弹出软键盘（等布局完成后再弹出）
     */
    public static void openKeyboard(final EditText editText, Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is given first, because the keyboard can only attach to a focused view.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // showSoftInput is posted to the view's queue, so it runs after the current layout pass.
        editText.post(new Runnable() {
            @Override
            public void run() {
                // SHOW_IMPLICIT asks for the keyboard without forcing it open.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 勾选时显示密码，取消勾选时隐藏密码，光标保持在末尾
     */
    public static void hidePassword(CheckBox checkBox, final EditText editText) {
        // Only sets the listener. The field's look changes on the first change of the check state,
        // not when this is called.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as plain text.
                    // PasswordTransformationMethod masks them.
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                editText.setSelection(editText.getText().length());
            }
        });
    }
}
