package br.com.daldadex.security.pelnevio

import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket
import javax.net.ssl.SSLSocketFactory

@RunWith(RobolectricTestRunner::class)
class TlsSocketFactoryTest {

    @Test
    fun `configuring a client stops at the missing pin table`() {
        // TlsConfigurer reads its hosts and pins from the resource /rc/a-, which is not in the tree.
        assertThrows(LinkageError::class.java) { ClientConfigurator.configure(OkHttpClient.Builder()) }
    }

    @Test
    fun `the TLS 1_2 factory offers the platform suites and enables only its hidden protocol name`() {
        val factory = Tls12SslSocketFactory()
        val platform = SSLSocketFactory.getDefault() as SSLSocketFactory
        assertArrayEquals(platform.defaultCipherSuites, factory.defaultCipherSuites)

        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            // The name is decoded without a table, so the platform does not know it as a protocol.
            assertThrows(IllegalArgumentException::class.java) {
                factory.createSocket("127.0.0.1", server.localPort)
            }
        }
    }
}
