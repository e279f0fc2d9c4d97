/*
 * Single-method callback that receives progress as an int percentage.
 */
package com.tortavio.interfaces;

public interface LMCProgressUpdate {

    void showProgress(int percentage);
}
