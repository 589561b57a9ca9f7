/*
 * Integer ids for the binding variables _all, data and viewModel, numbered from zero.
 */
package com.selvovel.self_driving;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
