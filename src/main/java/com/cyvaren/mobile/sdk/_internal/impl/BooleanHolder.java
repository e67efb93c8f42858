/*
 * Wraps a boxed Boolean, so the held value may be true, false or null.
 */
package com.cyvaren.mobile.sdk._internal.impl;

public class BooleanHolder {

    private Boolean value;

    public BooleanHolder(Boolean value) {

        this.value = value;
    }

    public Boolean getValue() {

        return value;
    }
}
