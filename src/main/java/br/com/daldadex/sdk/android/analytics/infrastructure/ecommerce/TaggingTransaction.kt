/*
 * Collects e-commerce transaction fields into a Bundle through chained setters and, when activated
 * with a FirebaseManager, sends them as one analytics event. Each setter stores its argument under
 * a key string rebuilt at run time by decodeText or decodeBlocks, then returns the same object so
 * calls can chain. addItems gathers item bundles in a second Bundle. activate merges those items
 * into the main bundle, passes it with the name from getEvent to the manager, logs the returned
 * bundle and hands it to FirebaseInstance. The methods also update the companion counters
 * sequenceA and sequenceB, which the modulo keeps in 0..127.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.ITagging
import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.ITransaction
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toStringLog
import br.com.daldadex.sdk.android.analytics.infrastructure.firebase.FirebaseManager
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.Utils
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FirebaseInstance

import cipher.CipherState2
import cipher.DecodeState5

/**
 * Instances are mutable builders, so setters and addItems must run before activate, which reads
 * bundle and bundleItems as they stand at that moment. Nothing clears them afterwards, so a second
 * activate sends the accumulated data again.
 */
class TaggingTransaction : ITransaction {
    /**
     * Transaction-level fields; calling the same setter twice overwrites the earlier value because
     * the key is the same.
     */
    private var bundle = Bundle()
    /**
     * Item bundles keyed "0", "1", ... in insertion order, merged into bundle only inside
     * activate.
     */
    private var bundleItems = Bundle()
    private var utils = Utils()
    /**
     * The counter arithmetic only writes companion state; the returned value is always this.
     */
    override fun setCoupon(coupon: String): ITransaction {
        val start = sequenceB + 77
        sequenceA = start % 128
        bundle.putString(decodeText(false, intArrayOf(), byteArrayOf()).intern(), coupon)
        val transaction: ITransaction = this
        val end = sequenceB + 91
        sequenceA = end % 128
        return transaction
    }

    override fun setShipping(shipping: Double): ITransaction {
        val start = sequenceB + 21
        sequenceA = start % 128
        // A zero measure spec has size 0, so the length passed is 8 and decodeBlocks keeps the
        // first 8 decoded chars.
        bundle.putDouble(decodeBlocks(8 - View.MeasureSpec.getSize(0), intArrayOf()).intern(), shipping)
        val transaction: ITransaction = this
        val end = sequenceA + 121
        sequenceB = end % 128
        if (end % 2 != 0) {
            val length = (null as Array<Any>?)!!.size
            return transaction
        }
        return transaction
    }

    override fun setTax(tax: Double): ITransaction {
        val start = sequenceA + 15
        sequenceB = start % 128
        bundle.putDouble(decodeText(true, intArrayOf(), byteArrayOf()).intern(), tax)
        val transaction: ITransaction = this
        val end = sequenceB + 21
        sequenceA = end % 128
        return transaction
    }

    override fun setTransactionId(transactionId: String): ITransaction {
        val start = sequenceB + 45
        sequenceA = start % 128
        bundle.putString(decodeText(true, intArrayOf(), byteArrayOf()).intern(), transactionId)
        val transaction: ITransaction = this
        val end = sequenceB + 9
        sequenceA = end % 128
        if (end % 2 != 0) {
            return transaction
        }
        val trap = 48 / 0
        return transaction
    }

    override fun setAffiliation(affiliation: String): ITransaction {
        val start = sequenceB + 73
        sequenceA = start % 128
        bundle.putString(decodeText(false, intArrayOf(), byteArrayOf()).intern(), affiliation)
        val transaction: ITransaction = this
        val end = sequenceB + 59
        sequenceA = end % 128
        return transaction
    }

    override fun setCurrency(currency: String): ITransaction {
        val start = sequenceA + 23
        sequenceB = start % 128
        // A null flags array makes decodeText skip its delta-decoding step.
        bundle.putString(decodeText(true, intArrayOf(), null).intern(), currency)
        val transaction: ITransaction = this
        val end = sequenceB + 99
        sequenceA = end % 128
        return transaction
    }

    override fun setValue(value: Double): ITransaction {
        val start = sequenceA + 105
        sequenceB = start % 128
        // The key depends on the parity of start: with sequenceA at its initial 1, start is 106,
        // which is even, so the first branch is taken.
        val key = if (start % 2 == 0) {
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an Int or -16777216, so adding
            // 16777221 gives a length of 5.
            decodeBlocks(Color.rgb(0, 0, 0) + 16777221, intArrayOf())
        } else {
            decodeBlocks(16777221 ushr Color.rgb(1, 0, 0), intArrayOf())
        }
        bundle.putDouble(key.intern(), value)
        val transaction: ITransaction = this
        val end = sequenceA + 1
        sequenceB = end % 128
        return transaction
    }

    /**
     * items.size() is read before insertion, so the first item goes under "0" and the second under
     * "1". Passing the same Bundle twice stores it twice under different keys.
     */
    override fun addItems(bundle: Bundle): ITagging {
        val start = sequenceA + 87
        sequenceB = start % 128
        val items = bundleItems
        // Each item is stored under its insertion index
        items.putBundle(items.size().toString(), bundle)
        val tagging: ITagging = this
        val end = sequenceA + 33
        sequenceB = end % 128
        if (end % 2 == 0) {
            return tagging
        }
        val trap = 77 / 0
        return tagging
    }

    override fun activate(any: Any) {
        val start = sequenceB + 71
        sequenceA = start % 128
        // Any other argument type makes activate return without doing anything and without error.
        val isManager = any is FirebaseManager
        if (isManager) {
            val next = sequenceB + 71
            sequenceA = next % 128
            val fbtracking: FirebaseManager? = if (isManager) any as FirebaseManager else null

            if (fbtracking != null) {
                val inner = sequenceA + 69
                sequenceB = inner % 128
                // The validated item array is written under a fixed decoded key, so each activate
                // replaces the array stored by an earlier call.
                bundle.putParcelableArray(decodeText(true, intArrayOf(), byteArrayOf()).intern(), utils.itemsValidator(bundleItems) as Array<Parcelable>)
                // The whole bundle is passed through filterNullIndice first. A null result from
                // tratamentoDeDados means nothing is logged or sent.
                val tagging = fbtracking.tratamentoDeDados(utils.filterNullIndice(bundle), getEvent())

                if (tagging != null) {
                    val event = getEvent()
                    val separator = decodeBlocks(2 - TextUtils.indexOf("", "", 0, 0), intArrayOf()).intern()
                    val details = tagging.toStringLog()
                    // The debug line comes from a decoded template: a decoded placeholder in it is
                    // replaced by the event name, a separator and tagging.toStringLog().
                    AnalyticsLog.d(decodeText(true, intArrayOf(), null).intern().replace(decodeBlocks(1 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf()).intern(), event + separator + details), LogSource.SDK_ANALYTICS)
                    // The event is sent under the same name that was passed to tratamentoDeDados.
                    FirebaseInstance.getInstance().logEvent(getEvent(), tagging)
                }
            }
        }
    }

    /**
     * Each call yields the same decoded name; activate calls it three times.
     */
    override fun getEvent(): String {
        val start = sequenceA + 67
        sequenceB = start % 128
        val event = decodeText(false, intArrayOf(), byteArrayOf()).intern()
        val end = sequenceA + 69
        sequenceB = end % 128
        return event
    }

    companion object {
        /**
         * Shared by every instance because they live in the companion object.
         */
        private var sequenceA = 1
        private var sequenceB = 0
        /**
         * encodedChars is the source text sliced by decodeText. encodedKeys is the key schedule
         * for decodeBlocks, which clones it on each call so the stored array is not changed by
         * transformKeys.
         */
        private var encodedChars = charArrayOf()
        private var encodedKeys = intArrayOf()

        // Rebuilds a string from a slice of encodedChars: optional delta decoding, rotation, reversal and shift
        private fun decodeText(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // DecodeState5.index is a shared static loop counter, so without this lock concurrent
            // calls would overwrite each other's index.
            synchronized(DecodeState5.lock) {
                // params is read as offset, length, shift and rotation; offset plus length must
                // lie within encodedChars.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            // Each char is doubled, the flag bit is added and the previous decoded
                            // char is subtracted. For example, 'A' (65) with flag 1 and previous 0
                            // gives 131, and 131 becomes previous for the next char.
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // This rotates left by rotation places: "abcde" with rotation 2 gives split 3,
                // moves "ab" to the end and "cde" to the front, giving "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so swapping the two steps would give a different
                // string.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts shift from every char code; for example, a shift of 3 turns 'd' into
                // 'a'.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }

        // Decrypts pairs of ints with a 16-round Feistel cipher keyed by encodedKeys
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // CipherState2 holds position, left and right as shared static fields, so calls must
            // not interleave.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int yields two chars. data.size must be even because every step also reads
                // data[position + 1].
                val result = CharArray(data.size shl 1)
                val keys = encodedKeys.clone()
                CipherState2.position = 0
                while (CipherState2.position < data.size) {
                    // Each int is split into its high and low 16 bits; the two lines that follow
                    // rejoin them, so left and right start as the two input ints.
                    block[0] = (data[CipherState2.position] shr 16).toChar()
                    block[1] = data[CipherState2.position].toChar()
                    block[2] = (data[CipherState2.position + 1] shr 16).toChar()
                    block[3] = data[CipherState2.position + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // transformKeys runs before and after every block, so the key state in this
                    // call's copy carries over from block to block.
                    CipherState2.transformKeys(keys)
                    // In each round, left is XORed with that round's key, roundFunction(left) is
                    // folded into right, and the halves are swapped.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap, then XORs the halves with keys[16] and
                    // keys[17].
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.transformKeys(keys)
                    result[CipherState2.position shl 1] = block[0]
                    result[(CipherState2.position shl 1) + 1] = block[1]
                    result[(CipherState2.position shl 1) + 2] = block[2]
                    result[(CipherState2.position shl 1) + 3] = block[3]
                    CipherState2.position += 2
                }
                // Keeps only the first length chars; for example, 8 keeps the chars of the first
                // two blocks. length must not exceed data.size * 2.
                return String(result, 0, length)
            }
        }
    }
}
