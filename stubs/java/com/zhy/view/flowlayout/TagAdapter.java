// Stand-in for the hongyang FlowLayout library (not served here): a small working replacement with only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Gives a TagFlowLayout one view per item of its list, and says which items start out selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** True for an item whose tag is shown selected when the adapter is set. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
