// Stand-in for the lidong PDF viewer (not served here; a renderer): told the page count once a document is loaded.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
