/*
 * Holds one car-wanted record (year range, price range, brand, type, colour, shop and user fields)
 * and builds a one-line summary of it in getTitle, skipping empty fields and adding missing unit
 * suffixes.
 */
package com.zaltavan.searchcar.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 找车数据
 */

public class SearchCarEntity implements Serializable {


    public String minYear;
    public int id;
    public String maxYear;
    public String maxPrice;//车价值区间 大边界
    public String minPrice;//车价值区间 小边界
    public String brandName;//用户关注品牌
    public String carType;//用户关注类型
    public String storeName;//店名
    public String storeImg;//店铺头像
    public String remark;//用户备注
    public String carColour;//用户想买的车的颜色
    public String userId;//用户ID
    public String storeaddress;//车型车辆信息的地址
    public String nickName;
    /**
     * Appends the parts in a fixed order: years, brand, type, colour, prices. For example, minYear
     * "2015", maxYear "2018年", brandName "A", minPrice "10" and maxPrice "20万" give "2015年-2018年 A
     * 10万元-20万". When no year is set but any other field is, the result begins with a space; when
     * every field is empty it is "".
     */
    public String getTitle(){
        String title = "";
        if(!TextUtils.isEmpty(minYear)){
            // The year suffix is added only when missing, so "2015" and "2015年" produce the same
            // text.
            if(minYear.endsWith("年")){
                title = title + minYear;
            }else {
                title = title +minYear +"年";
            }
        }
        if(!TextUtils.isEmpty(maxYear)){
            String des= "";
            // The dash depends only on minYear; a maxYear on its own is appended with no separator
            // at the start of the title.
            if(!TextUtils.isEmpty(minYear)){
                des = "-";
            }
            if(maxYear.endsWith("年")){
                title = title + des + maxYear;
            }else {
                title = title+ des + maxYear +"年";
            }
        }
        if(!TextUtils.isEmpty(brandName)){
            title = title + " " + brandName;
        }

        if(!TextUtils.isEmpty(carType)){
            title = title + " " + carType;
        }
        if(!TextUtils.isEmpty(carColour)){
            title = title + " " + carColour;
        }
        if(!TextUtils.isEmpty(minPrice)){
            // A price already ending in 万 or 元 is kept as it is; any other value gets 万元, so "10"
            // becomes "10万元".
            if(minPrice.endsWith("万") || minPrice.endsWith("元")|| minPrice.endsWith("万元")){
                title = title + " " + minPrice;
            }else {
                title = title + " " + minPrice + "万元";
            }

        }
        // The dash appears only when minPrice is non-empty. With no minPrice, maxPrice is joined
        // after a space, as the other parts are.
        if(!TextUtils.isEmpty(maxPrice)){
            String des= " ";
            if(!TextUtils.isEmpty(minPrice)){
                des = "-";
            }
            if(maxPrice.endsWith("万") || maxPrice.endsWith("元")|| maxPrice.endsWith("万元") ){

                title = title + des + maxPrice;
            }else {
                title = title + des + maxPrice+ "万元";
            }
        }
        return title;
    }
}
