/*
 * Assembles a WUP message as one JSON object. The constructor writes the request id, ds and any
 * non-null muid, context name and csid, and subclasses add their own fields through putField.
 * Reading payload then adds the current server session values before serializing. Session values
 * are read on every payload read rather than at construction, so later session changes are picked
 * up, and repeated reads overwrite the same keys. When isEnabled is false, only the constructor
 * and subclass fields are sent.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import com.meltatec.client.android.sdk.backend.communication.ServerSession
import com.meltatec.client.android.sdk.core.logging.Log
import crypto.DecodeState2
import org.json.JSONException
import org.json.JSONObject

/**
 * Base implementation for WUP messages.
 * The collected data is enriched with server session data when the payload is built.
 */
abstract class WupMessage(
    requestId: Long,
    ds: String,
    muid: String?,
    contextName: String?,
    session: ServerSession,
    csid: String?,
    listener: ITransmissionResultListener
) : Message(listener) {
    /**
     * Kept so that payload can read session values at send time; it is also returned by
     * getSession.
     */
    private val session: ServerSession

    /**
     * the data to be transmitted.
     */
    private val wupData: JSONObject

    /**
     * wupData must be created before any put call, and this init runs before any subclass init
     * that calls putField.
     */
    init {
        wupData = JSONObject()
        this.session = session
        putRequestId(requestId)
        putDs(ds)
        // Null optional values are skipped, so those keys are absent rather than present as null.
        muid?.let(this::putMuid)
        contextName?.let(this::putContextName)
        csid?.let(this::putCsid)
    }

    open val isEnabled: Boolean
        get() = true

    override val payload: String
        get() {
            if (isEnabled) {
                // Each session value is added only when it is non-null, so a null leaves any value
                // from an earlier read in place.
                session.getCdsnum()?.let(this::putCdsnum)
                session.getEncodedField()?.let(this::putEncodedField)
                session.getStd()?.let(this::putStd)
            }
            return wupData.toString()
        }

    private fun putStd(value: String) {
        putField("std", value)
    }

    private fun putContextName(value: String) {
        putField("context_name", value)
    }

    private fun putMuid(value: String) {
        putField("muid", value)
    }

    private fun putCdsnum(value: String) {
        putField("cdsnum", value)
    }

    private fun putRequestId(value: Long) {
        putField("requestId", value)
    }

    private fun putDs(value: String) {
        putField("ds", value)
    }

    private fun putCsid(value: String) {
        putField("csid", value)
    }

    /**
     * The key name is produced at run time by decode and then interned; the value is the session's
     * encoded field.
     */
    private fun putEncodedField(value: String) {
        putField(
            decode(
                (ViewConfiguration.getTapTimeout() shr 16) + 3,
                -1 - TextUtils.lastIndexOf("", '0'),
                (58642 - AndroidCharacter.getMirror('0').code).toChar()
            ).intern(),
            value
        )
    }

    /**
     * putOpt throws JSONException for values such as non-finite doubles. Such errors are only
     * logged, and the field is left out instead of failing the caller.
     */
    fun putField(key: String, value: Any) {
        try {
            wupData.putOpt(key, value)
        } catch (ignore: JSONException) {
            Log.logger.error(String.format("error adding field %s to wup", key))
        }
    }

    fun getSession(): ServerSession {
        return session
    }

    companion object {

        private var decodeKey = 8229783389896147485L

        private var encodedChars = charArrayOf('\ue491', '\u668b', '\ue0ab')

        // Decodes an obfuscated string from encodedChars.
        private fun decode(length: Int, offset: Int, mask: Char): String {
            // The loop counter lives in the shared DecodeState2.index, so the lock stops
            // concurrent decodes from corrupting each other's position.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Each output char is the source char at index plus offset, XORed with index
                    // times decodeKey and with the mask, then truncated to 16 bits.
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong()
                            xor (DecodeState2.index * decodeKey)
                            xor mask.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }
}
