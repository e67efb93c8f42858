/*
 * Extends Exception, not RuntimeException, and carries only the given message.
 */
package com.meltatec.client.android.sdk.collection.exceptions

class CollectorNotFoundException(message: String) : Exception(message)
