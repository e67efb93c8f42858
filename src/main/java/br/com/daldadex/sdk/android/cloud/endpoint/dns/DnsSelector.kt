/*
 * Resolves hostnames for OkHttp through the system resolver, preferring IPv4: it keeps only IPv4
 * addresses when any exist and otherwise falls back to IPv6.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.dns

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import okhttp3.Dns

internal class DnsSelector :
    Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val ipv4Addresses = ArrayList<InetAddress>()
        Dns.SYSTEM.lookup(hostname).forEach {
            if (it is Inet4Address) {
                ipv4Addresses.add(it)
            }
        }

        val ipv6Addresses = ArrayList<InetAddress>()
        Dns.SYSTEM.lookup(hostname).forEach {
            if (it is Inet6Address) {
                ipv6Addresses.add(it)
            }
        }
        return if (ipv4Addresses.isEmpty()) ipv6Addresses else ipv4Addresses
    }
}
