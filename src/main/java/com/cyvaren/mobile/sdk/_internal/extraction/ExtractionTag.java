/*
 * Declares an empty interface; implementing it adds a type but no behaviour.
 */
package com.cyvaren.mobile.sdk._internal.extraction;

public interface ExtractionTag {
}
