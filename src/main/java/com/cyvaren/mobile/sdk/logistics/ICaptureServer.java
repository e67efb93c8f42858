/*
 * Declares a public interface with no members, usable only as a marker type.
 */
package com.cyvaren.mobile.sdk.logistics;

public interface ICaptureServer {
}
