/*
 * Models one selectable next option in a message as mutable fields that Gson fills from JSON keys
 * such as event, text, from, to, type_avi and autoNavigation, with an optional nested
 * ResponseData.
 */
package itau.com.avimessenger.feature.message.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson can build
 * instances through it, leaving these defaults in place for keys absent from the JSON.
 */
data class NextOptionAvi(
    var idNextOption: Long = 0,

    @SerializedName("event")
    var event: String = "",

    @SerializedName("text")
    var textSend: String = "",

    @SerializedName("from")
    var from: String? = "",

    @SerializedName("to")
    var to: String? = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("displayText")
    var displayText: String = "",

    @SerializedName("value")
    var value: String = "",

    @SerializedName("type_avi")
    var typeAvi: String = "",

    @SerializedName("autoNavigation")
    var autoNavigation: Boolean = false,

    @SerializedName("data")
    var data: ResponseData? = null,
)
