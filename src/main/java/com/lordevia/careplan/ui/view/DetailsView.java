/*
 * Passes MemberDetails to the view. Implementations may throw ParseException, which every caller
 * must catch or declare.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.MemberDetails;

import java.text.ParseException;

public interface DetailsView extends IBaseView{
    void detailsView(MemberDetails memberDetails) throws ParseException;
}
