/*
 * Fetches the device's advertising identifier once per process on a dedicated background thread
 * and keeps it as the value this context wrapper reports in its tag. Factory2 builds a single
 * provider under double-checked locking and calls start, which creates a HandlerThread and posts a
 * LooperTask holding this provider and the thread's looper. fetchAdvertisingId, given that same
 * pair, queries Google Play services, picks a fallback string for each failure kind, quits the
 * looper and then stores the result in adId. Until that store, getTag reports the value decoded in
 * the field initializer. Private helpers build strings from encoded arguments under shared locks.
 */
package app.text

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.KeyEvent
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import crypto.DecodeState
import java.io.IOException

/**
 * The wrapped context supplies the application context that fetchAdvertisingId passes to
 * AdvertisingIdClient; callback keeps the ScanConfig given at construction.
 */
class AdIdProvider(context: Context, val callback: ScanConfig) : BaseContextWrapper(context) {
    /**
     * Reported by getTag and replaced only by fetchAdvertisingId, once the lookup on the
     * background thread succeeds or falls back.
     */
    private var adId: String = decryptString("", -1113032918, '\ub5ac', "", "")
    /**
     * Assigned by start before anything is posted; reading it before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler
    private fun getHandler(): Handler {
        return handler
    }

    private fun setHandler(handler: Handler) {
        this.handler = handler
    }

    private fun getAdIdCache(): String {
        return this.adId
    }

    /**
     * Joins a looked-up shared string with the current adId, so the tag shows the initial value
     * until the fetch has stored its result.
     */
    override fun getTag(): String {
        return FieldJoiner.joinPair(
            StringTable.getInstance().lookup(StringTable.sharedString44),
            FieldJoiner.joinStrings(getAdIdCache())
        )
    }

    /**
     * Each call creates and starts a new HandlerThread; Factory2 calls it once, right after
     * publishing the new provider.
     */
    fun start() {
        val handlerThread = HandlerThread(decodeLookup(127, null, null, ""))
        handlerThread.start()
        // getLooper blocks until the new thread has prepared its looper, so the Handler built next
        // is bound to that thread.
        val looper: Looper = handlerThread.getLooper()
        setHandler(Handler(looper))
        // The task gets the looper so the work can quit it; quitting lets the HandlerThread end
        // after the single fetch.
        getHandler().post(LooperTask(this, looper))
    }

    class Factory2 internal constructor() {
        /**
         * The unlocked read returns an existing provider without locking, and the second read
         * under the lock stops two racing callers from both constructing one. Later calls ignore
         * their context and config and return the first provider.
         */
        fun create(context: Context, config: ScanConfig): AdIdProvider {
            var instance = getInstance()
            if (instance != null) {
                return instance
            }
            synchronized(this) {
                instance = getInstance()
                if (instance == null) {
                    val adIdProvider: AdIdProvider = AdIdProvider(context, config)
                    instance = adIdProvider
                    // Published before start, so getInstance returns the provider while its fetch
                    // is still pending.
                    setInstance(adIdProvider)
                    getInstance()?.start()
                }
            }
            // instance is non-null here, either read from the holder or assigned inside the lock.
            return instance!!
        }

        companion object {
            private var seed = 178
            /**
             * Adds offset and subtracts seed from each of the first length chars, then optionally
             * rotates left by shift and reverses. Example: with length 4 and shift 1, abcd becomes
             * bcda, and with reverse it then reads adcb. length must not exceed str's length, and
             * shift must not exceed length.
             */
            private fun decryptText(str: String, reverse: Boolean, shift: Int, length: Int, offset: Int): String {
                val source = str.toCharArray()
                // The loop counter and current char live in shared SyncState fields, so the lock
                // keeps concurrent calls from overwriting each other's progress.
                synchronized(SyncState.lock) {
                    var result = CharArray(length)
                    SyncState.slotC = 0
                    while (SyncState.slotC < length) {
                        SyncState.slotB = source[SyncState.slotC]
                        result[SyncState.slotC] = (SyncState.slotB.toInt() + offset).toChar()
                        // Conversion back to Char keeps only the low 16 bits, so a value that
                        // drops below zero wraps to a high code unit.
                        result[SyncState.slotC] = (result[SyncState.slotC].toInt() - seed).toChar()
                        SyncState.slotC = SyncState.slotC + 1
                    }
                    // rotate left by the given shift
                    if (shift > 0) {
                        SyncState.slotA = shift
                        val copy = CharArray(length)
                        java.lang.System.arraycopy(result, 0, copy, 0, length)
                        java.lang.System.arraycopy(copy, 0, result, length - SyncState.slotA, SyncState.slotA)
                        java.lang.System.arraycopy(copy, SyncState.slotA, result, 0, length - SyncState.slotA)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        SyncState.slotC = 0
                        while (SyncState.slotC < length) {
                            reversed[SyncState.slotC] = result[(length - SyncState.slotC) - 1]
                            SyncState.slotC = SyncState.slotC + 1
                        }
                        result = reversed
                    }
                    return String(result)
                }
            }
        }
    }

    companion object {
        // Switches and table used to decode the charset name
        private val charsetUseBytes = true
        private val charsetTable = charArrayOf()
        private val charsetShift = 115
        private val charsetUseChars = true

        // Masks mixed into the key stream of decryptString
        private val cipherLongMask = 0L
        private val cipherCharMask = '\u0000'
        private val cipherIntMask = -614404714

        // Switches and table used by decodeLookup
        private val lookupShift = 157
        private val lookupUseChars = true
        private val lookupTable = charArrayOf()
        private val lookupUseBytes = true

        /**
         * Single factory instance that create delegates to.
         */
        val FACTORY: Factory2 = Factory2()

        /**
         * Volatile so the unlocked first read in Factory2.create sees a provider fully published
         * by another thread.
         */
        @Volatile
        private var instance: AdIdProvider? = null
        fun getInstance(): AdIdProvider? {
            return instance
        }

        fun setInstance(provider: AdIdProvider?) {
            this.instance = provider
        }

        @JvmStatic
        fun create(context: Context, config: ScanConfig): AdIdProvider {
            return FACTORY.create(context, config)
        }

        /**
         * Missing identifiers and Play services failures share one fallback, while I/O and other
         * exceptions or errors share another. In each handled case the looper is quit before adId
         * is assigned; a throwable raised while building a fallback still quits the looper, then
         * propagates and leaves adId unchanged.
         */
        @JvmStatic fun fetchAdvertisingId(provider: AdIdProvider, looper: Looper) {
            var str: String
            try {
                try {
                    val advertisingIdInfo: AdvertisingIdClient.Info =
                        AdvertisingIdClient.getAdvertisingIdInfo(provider.getApplicationContext())
                    // getAdvertisingIdInfo blocks on Play services and must not be called on the
                    // main thread, which is why this runs on the provider's HandlerThread.
                    str = advertisingIdInfo.id ?: decodeLookup(127, null, null, "")
                } catch (e: IOException) {
                    str = decryptString("", 169387808, '\u9871', "", "")
                } catch (e: NoClassDefFoundError) {
                    str = decodeLookup(127, null, null, "")
                } catch (e: GooglePlayServicesNotAvailableException) {
                    str = decodeLookup(127, null, null, "")
                } catch (e: GooglePlayServicesRepairableException) {
                    str = decodeLookup(127, null, null, "")
                } catch (e: Exception) {
                    str = decryptString("", 169387808, '\u9871', "", "")
                } catch (e: Error) {
                    str = decryptString("", 169387808, '\u9871', "", "")
                }
            } catch (th: Throwable) {
                looper.quit()
                throw th
            }
            // Ends the HandlerThread's loop; the field write that follows runs on this same
            // thread.
            looper.quit()
            provider.adId = str
        }

        /**
         * Builds a key stream from working copies of keySeed and stateSeed: seedChar is XORed into
         * key slot 0 and key added to state slot 2. At index i, key slot i mod 4 and state slot
         * (i+2) mod 4 give a new value modulo 65535 that replaces key slot (i+3) mod 4, whose
         * carry goes into state slot (i+3) mod 4. For i = 5 that reads key slot 1 and state slot 3
         * and writes slot 0. Both seeds need at least four chars.
         */
        private fun decryptString(data: String, key: Int, seedChar: Char, stateSeed: String, keySeed: String): String {
            val keyChars = keySeed.toCharArray()
            val stateChars = stateSeed.toCharArray()
            val dataChars = data.toCharArray()
            // The lock guards the shared index and value fields in KeyStreamState.
            synchronized(KeyStreamState.lock) {
                val keyStream = keyChars.clone()
                val state = stateChars.clone()
                keyStream[0] = (seedChar.code xor keyStream[0].code).toChar()
                state[2] = (state[2].code + key).toChar()
                val length = dataChars.size
                val result = CharArray(length)
                KeyStreamState.index = 0
                while (KeyStreamState.index < length) {
                    val next = (KeyStreamState.index + 2) % 4
                    val target = (KeyStreamState.index + 3) % 4
                    KeyStreamState.value =
                        ((keyStream[KeyStreamState.index % 4].code * 32718 + state[next].code) % 65535).toChar()
                    state[target] = ((keyStream[target].code * 32718 + state[next].code) / 65535).toChar()
                    keyStream[target] = KeyStreamState.value
                    val position = KeyStreamState.index
                    val encoded = dataChars[KeyStreamState.index]
                    // The masks fold into one constant XOR, and only the low 16 bits survive the
                    // final toChar.
                    result[position] = (keyStream[target].code.toLong() xor encoded.code.toLong() xor cipherLongMask xor
                            cipherIntMask.toLong() xor cipherCharMask.code.toLong()).toInt().toChar()
                    KeyStreamState.index++
                }
                return String(result)
            }
        }

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeLookup(offset: Int, indices: IntArray?, encoded: String?, encodedBytes: String?): String {
            // The byte form needs a charset name, produced by decodeCharsetName; getBytes throws
            // UnsupportedEncodingException if that name is unknown.
            val bytes = if (encodedBytes != null) {
                (encodedBytes as java.lang.String).getBytes(
                    decodeCharsetName(ByteArray(0), (KeyEvent.getMaxKeyCode() shr 16) + 127, null, null)
                )
            } else {
                null
            }
            val chars = encoded?.toCharArray()
            // The lock guards the shared length and index fields in TableState.
            synchronized(TableState.lock) {
                val table = lookupTable
                val shift = lookupShift
                // entries are read back to front and mapped through the table
                if (lookupUseBytes) {
                    // Bytes are signed, so a negative byte plus offset lands lower in the table
                    // than its unsigned value would.
                    TableState.length = bytes!!.size
                    val result = CharArray(TableState.length)
                    TableState.index = 0
                    while (TableState.index < TableState.length) {
                        result[TableState.index] =
                            (table[bytes[TableState.length - 1 - TableState.index] + offset].code - shift).toChar()
                        TableState.index++
                    }
                    return String(result)
                }
                if (lookupUseChars) {
                    TableState.length = chars!!.size
                    val result = CharArray(TableState.length)
                    TableState.index = 0
                    while (TableState.index < TableState.length) {
                        result[TableState.index] =
                            (table[chars[TableState.length - 1 - TableState.index].code - offset].code - shift).toChar()
                        TableState.index++
                    }
                    return String(result)
                }
                TableState.length = indices!!.size
                val result = CharArray(TableState.length)
                TableState.index = 0
                while (TableState.index < TableState.length) {
                    result[TableState.index] =
                        (table[indices[TableState.length - 1 - TableState.index] - offset].code - shift).toChar()
                    TableState.index++
                }
                return String(result)
            }
        }

        /**
         * Applies the same reverse-and-map scheme as decodeLookup, but with charsetTable,
         * charsetShift and the counters in DecodeState, selected by charsetUseBytes and
         * charsetUseChars.
         */
        private fun decodeCharsetName(encodedBytes: ByteArray?, offset: Int, encoded: CharArray?, indices: IntArray?): String {
            // The lock guards DecodeState's shared length and index while a single string is
            // built.
            synchronized(DecodeState.lock) {
                val table = charsetTable
                val shift = charsetShift
                if (charsetUseBytes) {
                    DecodeState.length = encodedBytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[encodedBytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (charsetUseChars) {
                    DecodeState.length = encoded!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[encoded[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = indices!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        (table[indices[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
