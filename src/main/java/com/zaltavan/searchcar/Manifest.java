/*
 * Holds permission name strings as constants, each prefixed with the package name, so that code
 * can refer to them through Manifest.permission instead of repeating the literal strings.
 */
package com.zaltavan.searchcar;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.zaltavan.searchcar.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.zaltavan.searchcar.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.zaltavan.searchcar.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.zaltavan.searchcar.permission.PROCESS_PUSH_MSG";
  }
}
