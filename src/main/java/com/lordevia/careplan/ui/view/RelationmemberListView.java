package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseRelationmember;

import java.util.List;

/**
 * Gets the list of relation members.
 */
public interface RelationmemberListView extends IBaseView {
    void relationList(List<ResponseRelationmember> list);
}
