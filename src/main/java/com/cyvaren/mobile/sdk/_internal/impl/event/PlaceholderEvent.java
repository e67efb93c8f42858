/*
 * Empty final event type with no fields, so it carries no data.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class PlaceholderEvent {
}
