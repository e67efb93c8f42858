package com.meltatec.client.android.sdk.backend.communication

import android.content.SharedPreferences
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong

/**
 * The server's session values a WUP carries when it has them: cdsnum, the encoded field and std.
 */
class ServerSession(private val cdsnum: String? = null,
                    private val encodedField: String? = null,
                    private val std: String? = null) {

    fun getCdsnum(): String? = cdsnum

    fun getEncodedField(): String? = encodedField

    fun getStd(): String? = std
}

/**
 * The client's side of the session: the session id (csid) it sends under, its request ids (counted
 * from 1 in each session), the device's MUID and the server's session values.
 */
class ClientSessionState(private val preferences: SharedPreferences) {

    private val requestId = AtomicLong()

    @Volatile
    private var csid: String? = null

    @Volatile
    private var contextName: String? = null

    @Volatile
    private var serverSession = ServerSession()

    fun startSession(sessionId: String) {
        csid = sessionId
        requestId.set(0)
        serverSession = ServerSession()
    }

    fun getRequestId(): Long = requestId.incrementAndGet()

    /**
     * The MUID the MUID collector keeps.
     */
    fun getMuid(): String? = preferences.getString("MUID", null)

    fun getContextName(): String? = contextName

    fun getServerSession(): ServerSession = serverSession

    fun getCsid(): String? = csid
}

/**
 * Puts a message's request id into its data.
 */
class RequestIDAppender {
    fun append(data: JSONObject, requestId: Long) {
        data.put("requestId", requestId)
    }
}
