// Stand-in for the lidong PDF viewer (not served here; a renderer): told the shown page and the page count.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
