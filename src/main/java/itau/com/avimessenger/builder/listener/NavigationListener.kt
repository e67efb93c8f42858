package itau.com.avimessenger.builder.listener

import android.net.Uri

/**
 * Options of a message that leave the chat: an internal key of the host app or an external link.
 */
interface NavigationListener {
    fun onClickInternalOption(opkey: String)

    fun onClickExternalOption(uri: Uri)
}
