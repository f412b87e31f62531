// Stand-in for the lidong PDF viewer (not served here; a renderer): asked to draw over a page. The stand-in draws no pages,
// so it is never called.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
