package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseRelationship;

import java.util.List;

/**
 * Gets the list of relationships.
 */
public interface RelationListView extends IBaseView {
    void relationList(List<ResponseRelationship> list);
}
