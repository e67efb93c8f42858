/*
 * A WUP message that carries only the base fields and reports both compressed and enabled as
 * false.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import com.meltatec.client.android.sdk.backend.communication.ServerSession

class StartNewSessionWupMessage protected constructor(
    requestId: Long,
    ds: String,
    muid: String?,
    contextName: String?,
    session: ServerSession,
    csid: String?,
    listener: ITransmissionResultListener
) : WupMessage(requestId, ds, muid, contextName, session, csid, listener) {
    private var compressed: Boolean = false
    /**
     * Because enabled stays false, WupMessage.payload skips the session's cdsnum, std and encoded
     * field for this message.
     */
    private var enabled: Boolean = false

    override val isCompressed: Boolean
        get() = compressed

    override val isEnabled: Boolean
        get() = enabled
}
