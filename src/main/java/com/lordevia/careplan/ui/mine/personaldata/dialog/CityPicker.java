/*
 * Offers a two-wheel province and city chooser backed by a fixed table, where the city wheel is
 * rebuilt from the province wheel's value. Any change on either wheel reports the chosen names to
 * the testCity listener, so setCity must be called before the user can turn a wheel.
 */
package com.lordevia.careplan.ui.mine.personaldata.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 省市选择：左边省，右边该省的市（区）。只带一小份内置的省市表。
 */
public class CityPicker extends LinearLayout {

    private static final String[] PROVINCES = {"北京市", "上海市", "广东省", "浙江省"};
    /**
     * Row i lists the cities of PROVINCES[i]; both arrays must keep the same length and order.
     */
    private static final String[][] CITIES = {
            {"西城区", "东城区", "朝阳区", "海淀区"},
            {"黄浦区", "徐汇区", "浦东新区"},
            {"广州市", "深圳市", "珠海市"},
            {"杭州市", "宁波市", "温州市"}};

    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private testCity city;

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(PROVINCES.length - 1);
        provincePicker.setDisplayedValues(PROVINCES);
        // Starts on the first province, matching the province wheel's initial value 0.
        setCities(0);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The city wheel is rebuilt before reporting, so picking 广东省 reports ("广东省",
                // "广州市").
                setCities(newVal);
                onChoseCity();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onChoseCity();
            }
        });
        addView(provincePicker);
        addView(cityPicker);
    }

    /**
     * The displayed values are cleared first, because NumberPicker checks them against the new
     * range.
     */
    private void setCities(int province) {
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        // For example, 北京市 has four entries, giving a range of 0 to 3, while 上海市 has three, giving
        // 0 to 2.
        cityPicker.setMaxValue(CITIES[province].length - 1);
        cityPicker.setDisplayedValues(CITIES[province]);
        // Resetting to 0 keeps the city index in range for the new row, which both onChoseCity and
        // getCity_string index with it.
        cityPicker.setValue(0);
    }

    private void onChoseCity() {
        city.cityAll(PROVINCES[provincePicker.getValue()], CITIES[provincePicker.getValue()][cityPicker.getValue()]);
    }

    /**
     * The province and city now shown, e.g. "北京市西城区".
     */
    public String getCity_string() {
        return PROVINCES[provincePicker.getValue()] + CITIES[provincePicker.getValue()][cityPicker.getValue()];
    }

    public void setCity(testCity city) {
        this.city = city;
    }

    public interface testCity {
        void cityAll(String sheng, String shi);
    }
}
