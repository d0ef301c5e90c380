/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's SectionEntity<T> (obfuscated
 * com.chad.library.a.a.b.a_2): either a section header with its title, or an item holding t.
 */
package com.chad.library.a.a.b;

public abstract class a_2<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public a_2(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public a_2(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
