/*
 * Reads the device's current IPv4 address from the WifiManager connection info and returns it as a
 * dotted string, or an empty string when formatting yields null. The service name passed to
 * getSystemService comes from decodeString, which rebuilds text from a reversed source array, a
 * character table and an integer key that initDecoderTables sets up in the object's init block.
 * stateA and stateB are counters stepped on init and on each getIpAddress2 call, and the modulo
 * keeps each in 0..127.
 */
package com.daldadex.iti.features.onboarding.util

import android.app.Application
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.text.format.Formatter
import crypto.DecodeState

object NetworkUtil {
    private var stateB = 1
    private var stateA = 0

    private var useCharIndexing = false
    private var xorKey = 0
    private var useByteIndexing = false
    private var charTable: CharArray = charArrayOf()

    init {
        initDecoderTables()
        // With stateA at 0, i is 25, so stateB starts at 25.
        val i = stateA + 25
        stateB = i % 128
        val i1 = i % 2
    }

    fun getIpAddress2(application: Application): String {
        val i = stateB + 109
        stateA = i % 128
        val i1 = i % 2
        // The service name is decoded first, and intern() returns the pooled String instance; the
        // offset handed to decodeString is 127 minus TextUtils.getOffsetAfter on an empty string.
        val application2 = (decodeString(byteArrayOf(), 127 - TextUtils.getOffsetAfter("", 0), null, null) as java.lang.String).intern()
        val wifiMgr: WifiManager = application.getSystemService(application2) as WifiManager
        val wifiInf: WifiInfo = wifiMgr.getConnectionInfo()

        // getIpAddress packs the IPv4 address into one Int, which Formatter.formatIpAddress turns
        // into dotted notation.
        val ip: Int = wifiInf.getIpAddress()

        var ipAddress: String? = Formatter.formatIpAddress(ip)
        if (ipAddress == null) ipAddress = ""
        val i2 = stateB + 65
        stateA = i2 % 128
        if ((if (i2 % 2 != 0) 99 else 76) != 76) {
            (null as Array<*>?)!!.size
        }
        return ipAddress
    }

    // Rebuilds a string by reading the source backwards and mapping each entry through charTable
    private fun decodeString(bytes: ByteArray, reverseOffset: Int, charSource: CharArray?, intSource: IntArray?): String {
        // The lock guards DecodeState.length and DecodeState.index, which live outside this object
        // and serve as the loop's bound and cursor, so concurrent decodes cannot overwrite each
        // other's position.
        synchronized(DecodeState.lock) {
            val table = charTable
            val key = xorKey

            // Byte input wins over char input when both flags are set, and the int array is used
            // only when neither is; the other sources may be null, but the chosen one is
            // dereferenced with !!.
            return when {
                useByteIndexing -> {
                    DecodeState.length = bytes.size
                    val output = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (true) {
                        if (DecodeState.index >= DecodeState.length) break
                        // Output index i reads source position length-1-i, so for bytes [a, b]
                        // output[0] comes from b and output[1] from a; an empty array gives an
                        // empty string.
                        val value = bytes[DecodeState.length - 1 - DecodeState.index]
                        // The byte value, which may be negative, is shifted up by reverseOffset to
                        // index charTable, and the key is then subtracted from the table
                        // character's code.
                        val charCode = table[value + reverseOffset].code
                        output[DecodeState.index] = (charCode - key).toChar()
                        DecodeState.index++
                    }
                    String(output)
                }

                useCharIndexing -> {
                    DecodeState.length = charSource!!.size
                    val output = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (true) {
                        if (DecodeState.index >= DecodeState.length) break
                        val rawCode = charSource[DecodeState.length - 1 - DecodeState.index]
                        // Here the offset is subtracted from the source code rather than added as
                        // in the byte branch.
                        val intermediate = table[rawCode.code - reverseOffset].code - key
                        output[DecodeState.index] = intermediate.toChar()
                        DecodeState.index++
                    }
                    String(output)
                }

                else -> {
                    DecodeState.length = intSource!!.size
                    val output = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (true) {
                        if (DecodeState.index >= DecodeState.length) break
                        val valueInt = intSource[DecodeState.length - 1 - DecodeState.index]
                        val code = table[valueInt - reverseOffset].code
                        val decoded = code - key
                        output[DecodeState.index] = decoded.toChar()
                        DecodeState.index++
                    }
                    String(output)
                }
            }
        }
    }

    /**
     * Both flags end up true, so decodeString always takes its byte branch; xorKey is subtracted
     * from every table character code.
     */
    private fun initDecoderTables() {
        useByteIndexing = true
        charTable = charArrayOf()
        xorKey = 22
        useCharIndexing = true
    }

}
