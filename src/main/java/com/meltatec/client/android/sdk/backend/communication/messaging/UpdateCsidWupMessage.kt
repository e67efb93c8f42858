/*
 * A WUP message with only the base fields. It keeps the default isEnabled of true, so its payload
 * gains the session fields, and it reports compressed as false.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import com.meltatec.client.android.sdk.backend.communication.ServerSession

class UpdateCsidWupMessage protected constructor(
    requestId: Long,
    ds: String,
    muid: String?,
    contextName: String?,
    session: ServerSession,
    csid: String?,
    listener: ITransmissionResultListener
) : WupMessage(requestId, ds, muid, contextName, session, csid, listener) {
    private var compressed: Boolean = false

    override val isCompressed: Boolean
        get() = compressed
}
