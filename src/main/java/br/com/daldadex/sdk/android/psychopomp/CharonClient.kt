package br.com.daldadex.sdk.android.psychopomp

/**
 * Entry to the charon (encrypted channel) session of this framework.
 */
object CharonClient {

    /** Forgets the channel's HRP and session, so the next exchange starts a new one. */
    @JvmStatic
    fun clean() {
        Session.clean()
    }
}
