package itau.com.avimessenger.socket.di

import io.socket.client.IO
import io.socket.client.Socket

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.security.SecurityUtil
import itau.com.avimessenger.toggle.ChatToggle
import itau.com.avimessenger.util.NetworkUtil

internal object SocketIODefinition {
    fun create(toggle: ChatToggle): Socket {
        val urlEnvironment = ChatMessenger.getUrlEnvironment()
        val options = IO.Options()
        options.forceNew = toggle.getForceNew()
        options.reconnection = toggle.getReconnection()

        options.timeout = toggle.getTimeout()
        options.reconnectionDelay = toggle.getReconnectionDelay()
        options.transports = toggle.getTransports()!!.toTypedArray<String>()
        options.reconnectionAttempts = toggle.getReconnectionAttempts()
        options.randomizationFactor = toggle.getRandomizationFactor()
        options.reconnectionDelayMax = toggle.getReconnectionDelayMax()
        options.extraHeaders = ExtraHeaderUtils.getExtraHeaders(toggle.isExtraHeadersEnabled())

        SecurityUtil.setupOptionsForSecurity(options)
        return IO.socket(NetworkUtil.getServerUrl(urlEnvironment), options)
    }
}
