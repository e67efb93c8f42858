package itau.com.avimessenger.security

import io.socket.client.IO

/**
 * Security setup of the socket's options. The socket.io client's own defaults (the platform's
 * TLS and host name checks) are kept: nothing is added here.
 */
internal object SecurityUtil {
    fun setupOptionsForSecurity(options: IO.Options) = options
}
