/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public class BaseEvent {

}
