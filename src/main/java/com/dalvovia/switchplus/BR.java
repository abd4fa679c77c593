/*
 * Holds two integer constants, _all as 0 and handler as 1.
 */
package com.dalvovia.switchplus;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;
}
