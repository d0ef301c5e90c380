package cn.belriza.android.pt.adapter2;

import android.widget.BaseAdapter;

/**
 * Base for list-view adapters; T is the type of each data element.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

}
