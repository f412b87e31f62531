/*
 * Passes a ResponseCommentList to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseCommentList;

public interface CommentListView extends IBaseView{
    void commentList(ResponseCommentList commentList);
}
