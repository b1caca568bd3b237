/*
 * Holds one binding-variable id, zero, named _all.
 */
package com.valrilor;

public class BR {
  public static final int _all = 0;
}
