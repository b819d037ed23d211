/*
 * Integer ids for bindable properties, mirrored by name in DataBinderMapperImpl.InnerBrLookup.
 */
package com.zaltavan.searchcar;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 2;

  public static final int toolbarViewModel = 1;

  public static final int viewModel = 3;
}
