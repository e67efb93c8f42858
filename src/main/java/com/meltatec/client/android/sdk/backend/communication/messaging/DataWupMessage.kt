/*
 * A WUP message carrying one compressed data payload: the Base64 string from the constructor is
 * wrapped in a one-element JSON array under the "d" field.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import com.meltatec.client.android.sdk.backend.communication.ServerSession
import org.json.JSONArray

class DataWupMessage constructor(
    requestId: Long,
    ds: String,
    muid: String?,
    contextName: String?,
    session: ServerSession,
    csid: String?,
    b64CompressedData: String,
    listener: ITransmissionResultListener,
    private var compressed: Boolean = false
) : WupMessage(requestId, ds, muid, contextName, session, csid, listener) {

    /**
     * Runs after WupMessage's init, so wupData already exists and the base fields are set when
     * putField is called.
     */
    init {
        putData(b64CompressedData)
    }

    /**
     * compressed is only set through the constructor and defaults to false.
     */
    override val isCompressed: Boolean
        get() = compressed

    private fun putData(data: String) {
        val dataStringArray = JSONArray()
        dataStringArray.put(data)
        putField("d", dataStringArray)
    }
}
