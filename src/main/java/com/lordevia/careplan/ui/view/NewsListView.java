/*
 * Passes a ResponseNewsList to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseNewsList;

public interface NewsListView extends IBaseView {
    void newsListView(ResponseNewsList newsList);
}
