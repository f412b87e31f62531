/*
 * Delivers a list of ResponseRecommendNews to the view, plus IBaseView's loading and error
 * methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseRecommendNews;

import java.util.List;

public interface RecommendNews extends IBaseView{
    void recommendNews(List<ResponseRecommendNews> recommendNewsList);
}
