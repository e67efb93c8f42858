/*
 * Private constants naming a content-type header, a JSON UTF-8 value and a session header.
 */
package br.com.daldadex.sdk.android.cloud.mock

private const val CONTENT_TYPE_HEADER_NAME = "Content-Type"

private const val APPLICATION_HEADER = "application/json; charset=UTF-8"

private const val X_CHARON_SESSION = "X-Charon-Session"
