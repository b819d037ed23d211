/*
 * Serializable user profile with contact, shop, market and session fields, five label constants
 * and a free-form type string; nothing in this class ties type to those constants.
 */
package com.zaltavan.searchcar.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {

    public static final String TYPE_NICKNAME="昵称";
    public static final String TYPE_MOBILE="电话号码";
    public static final String TYPE_ADDRESS="城市";
    public static final String TYPE_STORENAME="车行";
    public static final String TYPE_MARKET="汽车市场";


    public String nickName;
    public String mobile;
    public String headIcon;
    public String address;
    public int id;
    public String sessionId;
    public String carMarket;
    public String storeName;

    public String type;
}
