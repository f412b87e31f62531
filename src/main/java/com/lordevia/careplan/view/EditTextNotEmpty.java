/*
 * Checks a list of text fields and stops at the first one whose trimmed text is empty; an empty
 * list counts as all filled.
 */
package com.lordevia.careplan.view;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * 输入框是否都已填写
 */
public class EditTextNotEmpty {

    /**
     * 全部输入框都有内容（去掉首尾空格后）时返回 true，有一个为空就返回 false
     */
    public static Boolean haveEmpty(ArrayList<EditText> editTexts) {
        for (EditText editText : editTexts) {
            // Because of the trim, a field holding only spaces counts as empty.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }
}
