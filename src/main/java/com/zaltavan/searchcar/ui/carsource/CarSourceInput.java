/*
 * Serializable data holder for one car listing, with formatting helpers that join its fields into
 * the title, subtitle and price text a view shows.
 */
package com.zaltavan.searchcar.ui.carsource;

import java.io.Serializable;

public class CarSourceInput implements Serializable {

    /**
     * id : 1
     * userId : 123
     * onLineYear : 11.95
     * onLineMonth : 1
     * tableDistance : 1
     * storeAddress : 北京
     * carAddress : 河北
     * brandName : 北方
     * carType : 轻卡
     * boxType : 平板
     * price : 8.8
     * remark : 22
     * carColour : 白
     */

    public int id;
    public int userId;
    public String onLineYear;
    public String onLineMonth;
    public String tableDistance;
    public String storeAddress;
    public String carAddress;
    public String brandName;
    public String carType;
    public String boxType;
    public String price;
    public String remark;
    public String carColour;
    public String carImgUrl;

    public String carImgList;

    /**
     * Brand and type joined by two spaces; because of Java string concatenation, a null field
     * appears as the text "null".
     */
    public String getTitle(){
        return brandName+"  "+carType;
    }

    public String getSubTitle(){
        // Four fields joined with " | " in a fixed order: year, box type, distance, car address.
        return onLineYear+" | "+boxType+" | "+tableDistance+" | "+carAddress;
    }

    public String getShowPrice(){
        return price;
    }
}
