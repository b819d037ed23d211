/*
 * Stand-in for the YImagePicker library's PickerError: why a pick failed, as a readable message.
 */
package com.ypx.imagepicker.bean;

public class PickerError {

    private final String message;

    public PickerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
