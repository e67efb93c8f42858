/*
 * Produces a per-install identifier that persists in SharedPreferences. getMuid returns the value
 * stored under the MUID key or, when none is stored, builds one and stores it. A new value joins
 * utils.generateId(), a decoded string and a random UUID. createModel wraps the result in a
 * MuidModel, which collectItem returns. Both lateinit fields must be set before any of these run.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.muid

import android.content.SharedPreferences
import android.view.ViewConfiguration
import cipher.StringCipherState
import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.logging.Log
import java.util.UUID

internal class MuidCollector : OnDemandCollector() {

    private lateinit var utils: Utils
    private lateinit var preferences: SharedPreferences

    override val collectorId: CollectorID = CollectorID.MUID

    override val configKey: ConfigKeys = ConfigKeys.enableMuidFeature

    override val name: String = "muid"

    override fun collectItem(): CollectionItem = createModel()

    /**
     * Should fetch the stored MUID or create a new one and return it.
     *
     * @return the device MUID.
     */
    fun getMuid(): String {
        // Only null counts as missing, so a stored empty string is returned as the identifier.
        val savedMuid = preferences.getString(PREFERENCE_EXTRA_MUID, null)
        return if (savedMuid == null) {
            Log.opCounter().log("saving new value in memory")
            val muid = utils.generateId().toString() +
                    decrypt((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf()).intern() +
                    UUID.randomUUID()
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later calls in this process see the new value immediately.
            preferences.edit().putString(PREFERENCE_EXTRA_MUID, muid).apply()
            muid
        } else {
            savedMuid
        }
    }

    fun createModel(): MuidModel = MuidModel(getMuid())

    companion object {
        // Changing this key makes every existing install generate and store a new identifier.
        private const val PREFERENCE_EXTRA_MUID = "MUID"

        // Key words of the TEA-style cipher that decodes obfuscated strings
        private val teaKey3 = '\u933e'
        private val teaKey0 = '\udaf5'
        private val teaKey2 = '\u9b80'
        private val teaKey1 = '\uc281'

        /**
         * Decodes an obfuscated string, two chars per block, and keeps the first [length] chars.
         */
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // The whole decode holds the shared lock because the block position lives in
            // StringCipherState rather than in a local, so concurrent callers would otherwise move
            // each other's index.
            synchronized(StringCipherState.lock) {
                val result = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Two chars are consumed per step, so the input size must be even.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // Each block runs 16 rounds. sum starts at 58224, which is 16 × 40503 modulo
                    // 65536, and drops by 40503 each round, so the rounds run in reverse order.
                    var sum = 58224
                    repeat(16) {
                        // Arithmetic is done on Int codes and cut back to 16 bits by toChar, so
                        // each half wraps modulo 65536.
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + teaKey2.code) xor
                                ((block[0].code ushr 5) + teaKey3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + teaKey0.code) xor
                                ((block[1].code ushr 5) + teaKey1.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars of the decoded buffer are kept, so length must not
                // exceed the input size.
                return String(result, 0, length)
            }
        }
    }
}
