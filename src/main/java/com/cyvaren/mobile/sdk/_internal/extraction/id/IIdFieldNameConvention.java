package com.cyvaren.mobile.sdk._internal.extraction.id;

/**
 * Convention for converting ABC field names to user-readable field names.
 */

public interface IIdFieldNameConvention {
}
