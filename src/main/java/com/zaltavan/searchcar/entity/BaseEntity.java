/*
 * Serializable wrapper pairing an int code and message with a data payload of type T.
 */
package com.zaltavan.searchcar.entity;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable{
    public int code;
    public String message;
    public T data;
}
