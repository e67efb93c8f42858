/*
 * Each class passes one platform or library call through an instance method, so callers hold an
 * object instead of calling the static API. FocusChangeWrapperFactory reads a view's current focus
 * listener, and FocusChangeWrapper hands each focus change to that listener before the new one.
 */
package com.meltatec.client.android.sdk.wrappers

import android.os.Build
import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import org.msgpack.core.MessageBufferPacker
import org.msgpack.core.MessagePack
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.net.NetworkInterface
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

// Thin wrappers of the platform and library calls the SDK makes, one class a call site.

class Base64 {
    fun encodeToString(input: ByteArray, flags: Int): String = android.util.Base64.encodeToString(input, flags)
}

class BuildInfo {
    val deviceModel: String
        get() = Build.MODEL
}

class DeflaterFactory {
    /**
     * With nowrap true the Deflater writes raw deflate data with no zlib header or checksum.
     */
    fun createDeflater(level: Int, nowrap: Boolean): Deflater = Deflater(level, nowrap)

    fun createByteArrayOutputStream(): ByteArrayOutputStream = ByteArrayOutputStream()

    fun createDeflaterOutputStream(output: OutputStream, deflater: Deflater): DeflaterOutputStream =
        DeflaterOutputStream(output, deflater)
}

/**
 * A view's focus listener that also calls the listener it wraps (the one the view had before).
 */
class FocusChangeWrapper(val wrappedListener: View.OnFocusChangeListener?,
                         private val listener: View.OnFocusChangeListener) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The earlier listener runs first, and it is skipped when the view had none.
        wrappedListener?.onFocusChange(view, hasFocus)
        listener.onFocusChange(view, hasFocus)
    }
}

class FocusChangeWrapperFactory {
    /**
     * The view's listener is read at this call, and the wrapper is returned without being set on
     * the view. Wrapping a view whose listener is already a wrapper nests that wrapper inside the
     * new one.
     */
    fun create(view: View, listener: View.OnFocusChangeListener): FocusChangeWrapper =
        FocusChangeWrapper(view.onFocusChangeListener, listener)
}

class JsonFactory {
    fun createJsonObject(): JSONObject = JSONObject()

    fun createJsonArray(): JSONArray = JSONArray()
}

class Locale {
    fun getLanguage(): String = java.util.Locale.getDefault().language
}

class MessagePackFactory {
    fun newBufferPacker(): MessageBufferPacker = MessagePack.newDefaultBufferPacker()
}

class NetworkInterfaceFactory {
    /**
     * A null enumeration becomes an empty list.
     */
    fun getInterfaces(): List<NetworkInterface> = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
}

class TimeZone {
    /**
     * The offset is in milliseconds and includes daylight saving at that instant; for example, a
     * zone two hours ahead gives 7200000.
     */
    fun getOffset(date: Long): Int = java.util.TimeZone.getDefault().getOffset(date)
}
