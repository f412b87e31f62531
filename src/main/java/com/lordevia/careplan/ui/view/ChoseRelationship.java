/*
 * Two standalone callbacks: one receives a ResponseRelationship, the other an int id.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseRelationship;

public interface ChoseRelationship {
    void onChoseRelationship(ResponseRelationship relationship);
    void onRegisterSuccess(int id);

}
