package com.zaltavan.searchcar.utils;

import com.zaltavan.searchcar.entity.BaseEntity;

/**
 * The server answers every request with a code; 200 means the request succeeded.
 */
public class RespCodeUtil {

    private static final int CODE_RIGHT = 200;

    /**
     * entity must not be null. Any code but 200 counts as a failure.
     */
    public static boolean isRightCode(BaseEntity entity) {
        return entity.code == CODE_RIGHT;
    }
}
