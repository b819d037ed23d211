/*
 * Car listing record that is Serializable, so it can be passed whole in a fragment argument
 * Bundle. Its getters build display strings, adding a unit or suffix to bare values and leaving
 * values that already carry one unchanged.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CarSource implements Serializable {

   public int id;
   public int userId;

   public String remark;
   public String storeName;
   public String storeAddress;
   public String nickName;

   public String brandName;
   public String carType;
   public String boxType;
   public String onLineYear;
   public String onLineMonth;
   public String tableDistance;
   public String carColour;
   public ArrayList<String> carImgList;
   public String carImgUrl;
   public String carAddress;

   public String price;


   /**
    * Plain string concatenation, so a null brand or type shows as the text "null" in the title.
    */
   public String getTitle() {
      return brandName + "  " + carType;
   }

   /**
    * Each present part is added with a " | " separator, including the first part after the year.
    * Example: year "2018", box "自动", distance "3", address "上海" gives "2018年 | 自动 | 3万公里 | 上海".
    * With no year, the result begins with " | ".
    */
   public String getSubTitle() {
      String subTitle = "";
      if (!TextUtils.isEmpty(onLineYear)) {
         if (onLineYear.endsWith("年")) {
            subTitle += onLineYear;
         } else {
            subTitle += onLineYear + "年";
         }

      }
      if (!TextUtils.isEmpty(boxType)) {
         subTitle += " | ";
         subTitle += boxType;
      }
      if (!TextUtils.isEmpty(tableDistance)) {
         subTitle += " | ";
         // A distance that already ends in a unit is kept as it is; a bare number gets "万公里"
         // added.
         if (tableDistance.endsWith("公里") || tableDistance.endsWith("千米") || tableDistance.endsWith("米")) {
            subTitle += tableDistance;
         } else {
            subTitle += tableDistance + "万公里";
         }
      }
      if (!TextUtils.isEmpty(carAddress)) {
         subTitle += " | ";
         subTitle += carAddress;
      }
      return subTitle;
   }

   /**
    * "12.5" becomes "12.5万元", while "8万" and "9000元" are returned unchanged. A null or empty price
    * is returned as it came in.
    */
   public String getShowPrice() {
      if (!TextUtils.isEmpty(price)) {
         if (price.endsWith("元") || price.endsWith("万元") || price.endsWith("万")) {
            return price;
         }
         return price + "万元";
      }
      return price;
   }
   /**
    * "2018" becomes "2018年" and "2018年" stays the same. A null or empty year is returned
    * unchanged.
    */
   public String getShowOnLine() {
      if (!TextUtils.isEmpty(onLineYear)) {
         if (onLineYear.endsWith("年")) {
            return onLineYear;
         }
         return onLineYear + "年";
      }
      return onLineYear;
   }
   /**
    * As in getSubTitle, a bare number counts as ten-thousands of kilometres: "3" becomes "3万公里".
    */
   public String getShowTableDistance() {
      if (!TextUtils.isEmpty(tableDistance)) {
         if (tableDistance.endsWith("公里") || tableDistance.endsWith("千米") || tableDistance.endsWith("米")) {
            return tableDistance;
         }
         return tableDistance + "万公里";
      }
      return tableDistance;
   }
}
