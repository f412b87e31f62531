package com.lordevia.careplan.ui.view;

/**
 * Choices made in the user-info pickers, handed to the host activity.
 */
public interface UserAction {
    void onClickSex(int sex);

    void onChoseHeight(int height);

    void onChoseWeight(int weight);
}
