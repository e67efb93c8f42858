/*
 * Builds and sends one Firebase analytics event from cart data. setCurrency and setValue write
 * into the event bundle, and addItems stores an item bundle separately. All three return this, so
 * calls can be chained before activate. activate must come last because it reads both bundles at
 * that moment, validates and filters them, hands them to FirebaseManager, then logs and sends the
 * result. Bundle keys, the event name and the log text are produced by the companion's two string
 * builders, and every method also moves two shared counters modulo 128.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewConfiguration

import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.IShoppingCart
import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.ITagging
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toStringLog
import br.com.daldadex.sdk.android.analytics.infrastructure.firebase.FirebaseManager
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.Utils
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FirebaseInstance

import crypto.DecodeState
import crypto.DecodeState5

/**
 * Each instance keeps its own bundles, and activate never clears them, so reusing an instance
 * after activate sends the earlier fields again unless they are overwritten.
 */
class TaggingProductRemovalShoppingCart: IShoppingCart {

    /**
     * Holds the top-level event parameters; activate adds the validated item array here just
     * before sending.
     */
    private var bundle: Bundle = Bundle()
    /**
     * Receives the caller's item bundle in addItems; it only reaches the event after passing
     * through utils.itemsValidator in activate.
     */
    private var bundleItems: Bundle = Bundle()
    private var utils: Utils = Utils()

    /**
     * Delegates to the IShoppingCart default through super and updates opCounter from seqCounter
     * on the way.
     */
    override fun isGA4(): Boolean {
        val step = seqCounter + 63
        opCounter = step % 128
        val ga4: Boolean
        if ((if (step % 2 != 0) 0 else 1) != 1) {
            ga4 = super.isGA4()
            // always throws; reached only for odd counter values
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 62 / 0
        } else {
            ga4 = super.isGA4()
        }
        return ga4
    }

    /**
     * Stores the currency under a key built by decodeStringB; a second call replaces the earlier
     * value because Bundle keys are unique.
     */
    override fun setCurrency(currency: String): IShoppingCart {
        val step = seqCounter + 63
        opCounter = step % 128
        bundle.putString(decodeStringB(false, intArrayOf(), byteArrayOf()).intern(), currency)
        val cart: IShoppingCart = this
        val next = seqCounter + 85
        opCounter = next % 128
        return cart
    }

    /**
     * Works like setCurrency but stores a double, so calling it again overwrites the previous
     * value.
     */
    override fun setValue(value: Double): IShoppingCart {
        val step = opCounter + 3
        seqCounter = step % 128
        bundle.putDouble(decodeStringB(false, intArrayOf(), byteArrayOf()).intern(), value)
        val cart: IShoppingCart = this
        val next = seqCounter + 97
        opCounter = next % 128
        return cart
    }

    /**
     * The parameter shadows the bundle field, so the caller's bundle goes into bundleItems, not
     * into the event bundle, and the result is this typed as ITagging.
     */
    override fun addItems(bundle: Bundle): ITagging {
        val step = opCounter + 69
        seqCounter = step % 128
        bundleItems.putBundle(decodeStringB(true, intArrayOf(), byteArrayOf()).intern(), bundle)
        val tagging: ITagging = this
        val next = seqCounter + 105
        opCounter = next % 128
        return tagging
    }

    /**
     * Takes Any and continues only when the argument is a FirebaseManager; for any other argument,
     * including null, the call does nothing.
     */
    override fun activate(firebaseManager: Any) {
        val step = seqCounter + 107
        opCounter = step % 128
        val manager: FirebaseManager? = if (firebaseManager is FirebaseManager) {
            val next = opCounter + 71
            seqCounter = next % 128
            firebaseManager
        } else {
            null
        }

        if (manager != null) {
            // Items are copied in only now, after validation, so items added after activate are
            // not sent until activate runs again.
            bundle.putParcelableArray(decodeStringB(false, intArrayOf(), byteArrayOf()).intern(), utils.itemsValidator(bundleItems))
            // Null entries are removed before FirebaseManager sees the bundle.
            val bundleFiltered = utils.filterNullIndice(bundle)
            // A null result from tratamentoDeDados skips both the debug log and the send.
            val bundleTratado = manager.tratamentoDeDados(bundleFiltered, getEvent())
            bundleTratado?.let {
                val event = getEvent()
                val separator = decodeStringB(true, intArrayOf(), byteArrayOf()).intern()
                val bundleLog = it.toStringLog()
                val template = decodeStringA(byteArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, null, null).intern()
                val placeholder = decodeStringB(true, intArrayOf(), byteArrayOf()).intern()
                // The placeholder in the template is replaced with the event name, separator and
                // bundle text, in that order.
                AnalyticsLog.d(template.replace(placeholder, event + separator + bundleLog, false), LogSource.SDK_ANALYTICS)
                // Sends the processed bundle, not the original one, and getEvent rebuilds the name
                // for this call.
                FirebaseInstance.getInstance().logEvent(getEvent(), it)
                val next = opCounter + 87
                seqCounter = next % 128
            }
        }
    }

    /**
     * Builds the event name fresh on every call with decodeStringA, using an offset of 127 minus
     * the maximum key code shifted right by 16 bits.
     */
    override fun getEvent(): String {
        val step = seqCounter + 29
        opCounter = step % 128
        val event = decodeStringA(byteArrayOf(), 127 - (KeyEvent.getMaxKeyCode() shr 16), null, null).intern()
        val next = seqCounter + 67
        opCounter = next % 128
        if ((if (next % 2 != 0) 26 else 99) != 99) {
            // always throws; reached only for odd counter values
            @Suppress("UNUSED_VARIABLE")
            val length = (null as Array<Any>?)!!.size
            return event
        }
        return event
    }


    companion object {

        // Counters driving the flow branches of the methods above
        private var opCounter = 0
        /**
         * Both counters live in the companion, so all instances share them, and the updates are
         * not synchronized.
         */
        private var seqCounter = 1
        /**
         * Selects the byte-index branch of decodeStringA; when it is false, useCharIndexMode
         * chooses between char and int indexes.
         */
        private var useByteIndexMode = true
        private var charTableA = charArrayOf()             // char table for decodeStringA
        private var charOffset: Int = 46                  // offset subtracted from each char decoded by decodeStringA
        private var useCharIndexMode = true
        private var charTableB = charArrayOf()             // char table for decodeStringB

        // Builds a string from table entries picked by the given indexes, read in reverse order.
        private fun decodeStringA(data: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // The lock is needed because the loop index and length live in the shared DecodeState
            // object, so concurrent calls would otherwise overwrite each other's loop state.
            synchronized(DecodeState.lock) {
                val table = charTableA
                val shift = charOffset
                if (useByteIndexMode) {
                    DecodeState.length = data!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input index length-1-i; for data [2, 5] and
                        // offset 10, the first char is table[15] minus charOffset and the second
                        // is table[12] minus charOffset.
                        result[DecodeState.index] =
                            (table[data[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (useCharIndexMode) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Char mode subtracts offset from each char code, whereas byte mode adds
                        // it.
                        result[DecodeState.index] =
                            (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                // Reached only when both mode flags are false.
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(result)
            }
        }

        // Takes a slice of the char table and undoes the delta coding, rotation, reversal and shift applied to it.
        private fun decodeStringB(reverse: Boolean, params: IntArray, byteArr: ByteArray?): String {
            // Locks DecodeState5 for the same reason decodeStringA locks DecodeState: the loop
            // index is shared state.
            synchronized(DecodeState5.lock) {
                // params must hold at least four entries, read as start, length, shift and
                // rotation count.
                val startIndex = params[0]
                val length = params[1]
                val shift = params[2]
                val extra = params[3]
                val dataStr = charTableB
                var original = CharArray(length)
                // The slice is copied, so the later steps never change the shared charTableB.
                System.arraycopy(dataStr, startIndex, original, 0, length)
                // Step 1: if byteArr was supplied, each char is (char shl 1) plus its flag bit, minus the previous result
                if (byteArr != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var prev: Char = 0.toChar()
                    while (DecodeState5.index < length) {
                        // Example: a stored char of code 65 with flag 1 and prev 0 gives 131, and
                        // the next char then has 131 subtracted from it.
                        if (byteArr[DecodeState5.index].toInt() == 1) {
                            decoded[DecodeState5.index] = ((original[DecodeState5.index].code shl 1) + 1 - prev.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((original[DecodeState5.index].code shl 1) - prev.code).toChar()
                        }
                        prev = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    original = decoded
                }
                // Step 2: if extra parameter > 0, rotate the chars by that amount
                if (extra > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(original, 0, copy, 0, length)
                    // For length 5 and extra 2, the chars at 2 through 4 move to the front and the
                    // first two move to the end, so abcde becomes cdeab.
                    val split = length - extra
                    System.arraycopy(copy, 0, original, split, extra)
                    System.arraycopy(copy, extra, original, 0, split)
                }
                // Step 3: if reverse is true, do reversal
                if (reverse) {
                    val copy = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        copy[DecodeState5.index] = original[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    original = copy
                }
                // Step 4: if shift > 0, subtract it from each char
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        original[DecodeState5.index] = (original[DecodeState5.index].code - shift).toChar()
                        DecodeState5.index++
                    }
                }
                return String(original)
            }
        }
    }
}
