/*
 * Single-method callback that receives a long count through transferred(num).
 */
package com.tortavio.interfaces;

public interface ProgressListener {
    void transferred(long num);
}
