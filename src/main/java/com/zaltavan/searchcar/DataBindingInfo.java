/*
 * Declares an empty public class with no fields or methods.
 */
package com.zaltavan.searchcar;

public class DataBindingInfo {
}
