/*
 * Declares a single operation taking one string code and returning nothing.
 */
package com.lordevia.careplan.presenter.interfacedo;

public interface GetGoodsUserList {
    void getGoodsUserList(String code);
}
