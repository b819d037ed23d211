package com.zaltavan.searchcar.utils;

/**
 * Keys of the values kept in SPUtils.
 */
public class Contant {

    //找车搜索历史
    public static final String KEY_HISTORY_SEARCHCAR = "history_searchcar";
    //车源搜索历史
    public static final String KEY_HISTORY_CARSOURCE = "history_carsource";
}
