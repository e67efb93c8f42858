package br.com.daldadex.cybersecurity.meltatec

/**
 * The behavioural monitoring session as the device fingerprint reports it: session id, upload URL,
 * customer id, state and version. They stay empty until a monitoring session is started on this device.
 */
object BSM {

    @Volatile private var csid = ""
    @Volatile private var wupUrl = ""
    @Volatile private var cid = ""
    @Volatile private var state = ""
    @Volatile private var version = ""

    @JvmStatic fun getCsid(): String = csid

    @JvmStatic fun getWupUrl(): String = wupUrl

    @JvmStatic fun getCid(): String = cid

    @JvmStatic fun getState(): String = state

    @JvmStatic fun getVersion(): String = version
}
