package com.lordevia.careplan.ui.view;

/**
 * Loading and error callbacks shared by every view interface that extends it.
 */
public interface IBaseView {

    /**
     * 显示正在加载状态
     */
    void showLoading();

    /**
     * 隐藏正在加载状态
     */
    void hideLoading();

    /**
     * show error info
     */
    void showError(String error);
}
