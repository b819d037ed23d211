package com.zaltavan.searchcar.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ObjectUtil {

    /**
     * Public instance fields of the object (inherited ones included) as name to String.valueOf(value).
     * Fields holding null are left out, because Retrofit's @QueryMap refuses null values.
     */
    public static Map<String, String> convertToMap(Object obj) {
        Map<String, String> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        // getFields lists only public fields, inherited ones included; private fields never reach
        // the map.
        for (Field field : obj.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(obj);
                if (value != null) {
                    // Example: a public Integer page of 2 gives "page" -> "2".
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped, and the rest still go in.
                e.printStackTrace();
            }
        }
        return map;
    }
}
