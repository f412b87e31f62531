/*
 * A standalone callback receiving a ResponeVersion, with no loading or error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponeVersion;

public interface GetVersionView {
    void getVersion(ResponeVersion responeVersion);
}
