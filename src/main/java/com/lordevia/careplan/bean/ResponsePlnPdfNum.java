package com.lordevia.careplan.bean;

/**
 * Counts of my plans and reports, and the red point flag.
 */
public class ResponsePlnPdfNum {
    private int red_point;
    private int my_plan;
    private int my_pdf;

    public int getRed_point() {
        return red_point;
    }

    public int getMy_plan() {
        return my_plan;
    }

    public int getMy_pdf() {
        return my_pdf;
    }
}
