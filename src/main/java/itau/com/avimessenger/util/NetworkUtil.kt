/*
 * Tracks the device's default network by registering a ConnectivityManager callback and exposing
 * availability, transport type, downstream bandwidth and signal strength as fields that other code
 * reads. register has to run before unregister, because manager is lateinit and is only assigned
 * inside register on API 24 and above. The callback updates the shared fields on each available,
 * lost and capabilities event and reports each event to AnalyticsUtil. On API 23 and above, a
 * capabilities change also overwrites isAvailable with the validated flag, so a connected but
 * unvalidated network reads as unavailable. getServerUrl returns the URL it is given or a decoded
 * default.
 */
package itau.com.avimessenger.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import crypto.CipherState2
import crypto.StringDecryptor
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import timber.log.Timber

object NetworkUtil {
    var isAvailable = false
        private set

    var networkType = decryptChars(1, charArrayOf()).intern()
        private set

    /**
     * Stays at -1 until the first capabilities callback supplies the downstream bandwidth in kbps.
     */
    var networkBandwidth = -1
        private set

    /**
     * Has a public setter and is only written here on API 29 and above, so on older devices it
     * stays at -1 unless other code sets it.
     */
    var signalStrength = -1

    private lateinit var manager: ConnectivityManager
    private const val CONNECTION_AVAILABLE = "Connection:Available"
    private const val CONNECTION_LOST = "Connection:Lost"
    private const val CONNECTION_CAPABILITIES_CHANGED = "Connection:CapabilitiesChanged"
    /**
     * Read by decryptChars, which multiplies it by each character's offset while decoding.
     */
    private const val STRING_KEY = -3298461920712732547L

    private fun handleNetworkCapabilitiesAnalyticsEvents(networkCapabilities: NetworkCapabilities) {
        // Below API 23 nothing is tracked here, and isAvailable keeps whatever onAvailable or
        // onLost last set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check whether the network has the NET_CAPABILITY_VALIDATED capability
            val validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            AnalyticsUtil.trackEvent("$CONNECTION_CAPABILITIES_CHANGED:$validated")
            // Capability events can arrive after onAvailable, so a true value set there can be
            // replaced by false here if validation is missing.
            isAvailable = validated
        }
    }

    @JvmStatic
    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    @JvmStatic
    fun unregister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This needs the same API 24 guard as register, because manager is only initialized
            // under that condition.
            manager.unregisterNetworkCallback(networkCallback)
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        private val blockKeys = intArrayOf()

        override fun onAvailable(network: Network) {
            Timber.tag("Messenger").d("Network available")
            isAvailable = true
            AnalyticsUtil.trackEvent(CONNECTION_AVAILABLE)

        }

        override fun onLost(network: Network) {
            Timber.tag("Messenger").d("Network lost")
            isAvailable = false
            AnalyticsUtil.trackEvent(CONNECTION_LOST)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            Timber.tag("Messenger").d("Network capabilities changed")
            networkBandwidth = networkCapabilities.linkDownstreamBandwidthKbps
            // The branches are checked in order and the first match wins, so a network that
            // reports both Wi-Fi and VPN transports takes the Wi-Fi branch.
            networkType = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> decryptBlocks(4, intArrayOf()).intern()
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> decryptBlocks(6, intArrayOf()).intern()
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ""
                else -> decryptBlocks(7, intArrayOf()).intern()
            }

            handleNetworkCapabilitiesAnalyticsEvents(networkCapabilities)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                signalStrength = networkCapabilities.signalStrength
            }
        }

        // Decodes an obfuscated string constant stored as 32-bit blocks
        private fun decryptBlocks(length: Int, data: IntArray): String {
            // CipherState2 keeps index, left and right as shared fields, so the whole decode runs
            // under its lock.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                val out = CharArray(data.size shl 1)
                // The keys are cloned because permuteKeys is given this array for each block,
                // which leaves blockKeys itself untouched.
                val keys = blockKeys.clone()
                CipherState2.index = 0
                // Each pass reads two ints (four 16-bit chars) and writes four chars, so for
                // example 4 ints produce 8 chars before length trims the result.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKeys(keys)
                    // Each of the 16 rounds XORs left with a subkey, mixes it into right through
                    // roundFunction, and then swaps the two halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // This swap reverses the final in-loop swap, and keys[16] and keys[17] are
                    // then XORed into the halves.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKeys(keys)
                    out[CipherState2.index shl 1] = block[0]
                    out[(CipherState2.index shl 1) + 1] = block[1]
                    out[(CipherState2.index shl 1) + 2] = block[2]
                    out[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                return String(out, 0, length)
            }
        }
    }

    // Decodes an obfuscated string constant stored as characters
    private fun decryptChars(length: Int, data: CharArray): String {
        synchronized(StringDecryptor.lock) {
            val chars = StringDecryptor.prepare(STRING_KEY, data, length)
            // The first four prepared chars serve as a repeating XOR key (chars[index % 4]) and
            // are left out of the result. For example, at index 5 the offset is 1, so the char is
            // XORed with chars[1] and with STRING_KEY, then truncated to 16 bits.
            StringDecryptor.index = 4
            while (StringDecryptor.index < chars.size) {
                StringDecryptor.offset = StringDecryptor.index - 4
                chars[StringDecryptor.index] = ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong()
                        xor (StringDecryptor.offset * STRING_KEY)).toInt().toChar()
                StringDecryptor.index++
            }
            return String(chars, 4, chars.size - 4)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getServerUrl(url: String? = null) = url ?: decryptChars(1, charArrayOf()).intern()

}
