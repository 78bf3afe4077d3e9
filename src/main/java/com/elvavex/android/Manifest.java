/*
 * Holds the package's custom permission name strings as compile-time constants in a nested class,
 * so code can refer to them by field.
 */
package com.elvavex.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.elvavex.android.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.elvavex.android.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.elvavex.android.permission.MIPUSH_RECEIVE";
  }
}
