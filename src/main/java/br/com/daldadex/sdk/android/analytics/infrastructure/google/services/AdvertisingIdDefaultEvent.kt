/*
 * Returns the Google advertising ID, fetching it once in the background with AdvertisingIdClient
 * and caching it in the shared adid field. The caller gets whatever is cached, so the first call
 * returns the initial value while the fetch runs. Both decodeString overloads build strings from
 * char arrays while holding a shared lock.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.google.services

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.sdk.android.analytics.infrastructure.google.services.interfaces.IAdvertisingIdDefaultEvent
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.CrashlyticsHelper
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import crypto.CipherState3
import crypto.DecodeState4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdvertisingIdDefaultEvent : IAdvertisingIdDefaultEvent {

    /**
     * Mixed into every character by the key-based decodeString overload.
     */
    private val decodeKey: Long = 3044739950449803664L

    /**
     * Subtracted from every character in the shift-based decodeString overload, after the shift is
     * added.
     */
    private const val offsetKey = 42

    /**
     * Initial value; it stays until a fetch succeeds, and getAdvertisingIDGoogle compares against
     * a value built the same way to decide whether to fetch.
     */
    private var adid: String = decodeString(TextUtils.indexOf("", "") + 12899, charArrayOf()).intern()

    override fun getAdvertisingIDGoogle(context: Context?): String {
        // Busca o ID apenas enquanto o valor inicial ainda não foi substituído.
        if (adid == decodeString(MotionEvent.axisFromString("") + 12900, charArrayOf()).intern()) {
            // Each call made while adid still holds the initial value starts another background
            // fetch.
            getAdvertisingID(context)
        }
        return adid
    }

    private fun getAdvertisingID(context: Context?) {

        // A fresh scope on the IO dispatcher for each fetch, because AdvertisingIdClient blocks
        // and must run off the main thread.
        val idObjectSeven = CoroutineScope(Job() + Dispatchers.IO)
        idObjectSeven.launch {
            withContext(idObjectSeven.coroutineContext) {
                try {
                    // With a null context nothing is stored, and adid keeps its initial value.
                    context?.let { it ->
                        val idObjectEight = AdvertisingIdClient.getAdvertisingIdInfo(it)
                        adid = idObjectEight.id.toString()
                    }
                    // Cancels this fetch's own scope once the ID is stored, so the scope is not
                    // reused.
                    cancel()
                } catch (e: Exception) {
                    // Failures are recorded, not thrown, and adid is left unchanged, so a later
                    // call tries again.
                    CrashlyticsHelper.recordException(
                        decodeString(
                            44 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            137 - ExpandableListView.getPackedPositionType(0L),
                            false,
                            charArrayOf(),
                            TextUtils.lastIndexOf("", '0') + 18
                        ).intern(),
                        e,
                        LogSource.ADJUST
                    )
                    cancel()
                }
            }
        }
    }

    /**
     * Decifra a string codificada usando a chave global da classe.
     */
    private fun decodeString(key: Int, chars: CharArray): String {
        // The key and loop index live in shared CipherState3 fields, so the lock stops two threads
        // from overwriting each other's state.
        synchronized(CipherState3.lock) {
            CipherState3.key = key
            val result = CharArray(chars.size)
            CipherState3.index = 0
            while (CipherState3.index < chars.size) {
                result[CipherState3.index] =
                    ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor decodeKey)
                        .toInt().toChar()
                CipherState3.index++
            }
            return String(result)
        }
    }

    /**
     * Decifra a string codificada usando uma chave passada por parâmetro.
     */
    private fun decodeString(length: Int, shift: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
        // Shift each character, then rotate left by rotation, then reverse if asked; chars must
        // hold at least length entries.
        synchronized(DecodeState4.lock) {
            var result = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.current = chars[DecodeState4.index]
                result[DecodeState4.index] = DecodeState4.current + shift
                result[DecodeState4.index] = result[DecodeState4.index] - offsetKey
                DecodeState4.index++
            }
            if (rotation > 0) {
                DecodeState4.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Rotation moves the first rotation characters to the end, for example "abcde"
                // with rotation 2 becomes "cdeab"; rotation must not exceed length.
                System.arraycopy(copy, 0, result, length - DecodeState4.rotation, DecodeState4.rotation)
                System.arraycopy(copy, DecodeState4.rotation, result, 0, length - DecodeState4.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                result = reversed
            }
            return String(result)
        }
    }

}
