/*
 * Integer ids for data-binding variables, mirrored as names in DataBinderMapperImpl.
 */
package com.example.module_lzq_haibahome;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
