/*
 * Creates the Socket.IO client from the chat toggle settings. Reconnection, timeout, transport and
 * extra-header values are copied onto IO.Options, security settings are applied, and the socket is
 * built for the server URL of the configured environment.
 */
package itau.com.avimessenger.socket.di

import io.socket.client.IO
import io.socket.client.Socket

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.security.SecurityUtil
import itau.com.avimessenger.toggle.ChatToggle
import itau.com.avimessenger.util.NetworkUtil

internal object SocketIODefinition {
    fun create(toggle: ChatToggle): Socket {
        val urlEnvironment = ChatMessenger.urlEnvironment
        val options = IO.Options()
        options.forceNew = toggle.forceNew
        options.reconnection = toggle.reconnection

        options.timeout = toggle.timeout
        options.reconnectionDelay = toggle.reconnectionDelay
        // The toggle holds transports as a collection, while IO.Options expects an array.
        options.transports = toggle.transports.toTypedArray<String>()
        options.reconnectionAttempts = toggle.reconnectionAttempts
        options.randomizationFactor = toggle.randomizationFactor
        options.reconnectionDelayMax = toggle.reconnectionDelayMax
        options.extraHeaders = ExtraHeaderUtils.getExtraHeaders(toggle.isExtraHeadersEnabled)

        // This must run before IO.socket, which takes the options when the socket is created.
        SecurityUtil.setupOptionsForSecurity(options)
        return IO.socket(NetworkUtil.getServerUrl(urlEnvironment), options)
    }
}
