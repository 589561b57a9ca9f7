/*
 * Constants used by setVariable and mapped back to names by DataBinderMapperImpl.
 */
package com.ll.module_early_warning;

/**
 * Binding variable ids; 0 (_all) addresses every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
