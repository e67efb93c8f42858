/*
 * Shared internal constants for the cloud SDK: string keys, a JSON Content-Type header name and
 * value, a group identifier, a size limit and a default retry count, all compile-time values with
 * no behaviour of their own.
 */
package br.com.daldadex.sdk.android.cloud.utils

internal const val VERSION_REGEX = ""

internal const val CODE = "code"

internal const val MESSAGE = "message"

internal const val BODY = "body"

internal const val HREF = "href"

internal const val PATHS = "paths"

internal const val LINKS_PATH = "linksPath"

internal const val REL = ""

/**
 * Paired with APPLICATION_HEADER below to form a JSON Content-Type header with a UTF-8 charset.
 */
internal const val CONTENT_TYPE_HEADER_NAME = "Content-Type"

internal const val APPLICATION_HEADER = "application/json; charset=UTF-8"

internal const val WRAPPED_RESPONSE = "isWrappedResponse"

internal const val RESPONSE_TYPE = "responseType"

internal const val REQUEST_URL = "requestUrl"

internal const val REQUEST_METHOD = "requestMethod"

internal const val CONNECTION_TYPE = "connectionType"

internal const val ENCRYPTED_HEADERS = "encryptedHeaders"

internal const val FORM_ENCODED = "isFormEncoded"

internal const val HEADERS = "headers"

internal const val BYTES = "bytes"

internal const val QUERIES = "queries"

internal const val FIELDS = "fields"

internal const val RETRIES = "retries"

internal const val CHARON_ID = "charonId"

internal const val MOCKED = "mocked"

internal const val GROUP_ID = "br.com.daldadex.sdk.android.cloud"

internal const val EMPTY_STRING = ""

internal const val DATA_PATH = "dataPath"

/**
 * Plain Int limit of 2000; the unit comes only from the name, and nothing here enforces it.
 */
internal const val MAX_SIZE_KILO_BYTES = 2000

internal const val LENGTH = "length"

internal const val DEFAULT_RETRIES = 0
