/*
 * Bindable property ids, each equal to its name's index in the key table.
 */
package com.tortavio;

public class BR {
  public static final int _all = 0;

  public static final int team = 1;

  public static final int userProfile = 2;
}
