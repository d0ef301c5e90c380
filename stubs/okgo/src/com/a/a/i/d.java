/*
 * Stand-in for OkGo's Progress (obfuscated com.a.a.i.d): the bytes of a request body written so far.
 */
package com.a.a.i;

public class d {

    public long currentSize;
    public long totalSize;

    public d(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
