/*
 * Collects promotion fields into a Bundle through chained setters, then on activate hands that
 * bundle to a FirebaseManager and sends the result as an analytics event. Each setter stores its
 * value under a key string rebuilt at runtime by one of the two companion decoders, and addItems
 * queues nested item bundles under their insertion index. activate folds the validated items into
 * the main bundle, filters it, and passes it with the event name to tratamentoDeDados. Only a
 * non-null result is logged and sent through logEvent. Both decoders take a lock because they keep
 * their loop counters in shared state.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce

import android.os.Bundle
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.IPromotions
import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.ITagging
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toStringLog
import br.com.daldadex.sdk.android.analytics.infrastructure.firebase.FirebaseManager
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.Utils
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FirebaseInstance

import decoder.ShuffleDecodeState
import decoder.XorDecodeState

/**
 * Each instance keeps its two bundles for its whole lifetime, and nothing here clears them.
 */
internal class TaggingImpressionsPromotionsInternal : IPromotions {

    /**
     * Holds the promotion fields, and later the items array written by activate.
     */
    private val bundle = Bundle()
    /**
     * Keys come from the bundle's current size, so items land under "0", "1" and so on in
     * insertion order.
     */
    private val bundleItems = Bundle()
    private val utils = Utils()

    override fun setCreativeName(creativeName: String): IPromotions {
        bundle.putString(
                decodeShuffled(false, intArrayOf(), byteArrayOf()).intern(),
                creativeName
        )

        return this
    }

    override fun setCreativeSlot(creativeSlot: String): IPromotions {
        bundle.putString(
                decodeShuffled(false, intArrayOf(), byteArrayOf()).intern(),
                creativeSlot
        )

        return this
    }

    override fun setPromotionId(promotionId: String): IPromotions {
        bundle.putString(
                decodeShuffled(false, intArrayOf(), byteArrayOf()).intern(),
                promotionId
        )

        return this
    }

    override fun setPromotionName(promotionName: String): IPromotions {
        bundle.putString(
                decodeShuffled(false, intArrayOf(), byteArrayOf()).intern(),
                promotionName
        )

        return this
    }

    override fun setLocationId(locationId: String): IPromotions {
        // The decoder seed is only the sign of this packed position, reduced to -1, 0 or 1.
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        bundle.putString(
                decodeXor(
                        if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1,
                        charArrayOf()
                ).intern(),
                locationId
        )

        return this
    }

    /**
     * Returns the ITagging type, so a chain continued after this call only reaches ITagging
     * members.
     */
    override fun addItems(bundle: Bundle): ITagging {
        bundleItems.putBundle(
                bundleItems.size().toString(),
                bundle
        )

        return this
    }

    override fun activate(any: Any) {
        // Any other argument type makes the call a no-op.
        if (any is FirebaseManager) {

            // Writes under the same key on every call, so a repeated activate replaces the earlier
            // items array.
            bundle.putParcelableArray(
                    decodeShuffled(true, intArrayOf(), byteArrayOf()).intern(),
                    utils.itemsValidator(bundleItems)
            )

            // Null indices are filtered out before the data reaches the manager.
            val newBundle =
                    any.tratamentoDeDados(
                            utils.filterNullIndice(bundle),
                            this.getEvent()
                    )

            // When tratamentoDeDados returns null, nothing is logged and no event is sent.
            newBundle?.let { bundleHelper ->
                AnalyticsLog.d(
                        decodeShuffled(false, intArrayOf(), byteArrayOf()).intern().replace(
                                decodeShuffled(false, intArrayOf(), byteArrayOf()).intern(),
                                this.getEvent() +
                                        decodeShuffled(true, intArrayOf(), byteArrayOf()).intern() +
                                        bundleHelper.toStringLog()
                        ),
                        LogSource.SDK_ANALYTICS
                )

                FirebaseInstance.getInstance().logEvent(this.getEvent(), bundleHelper)
            }
        }
    }

    /**
     * The name is decoded again on each call; any touch slop below 256 gives seed 0.
     */
    override fun getEvent(): String =
            decodeXor(ViewConfiguration.getTouchSlop() shr 8, charArrayOf()).intern()

    companion object {
        // Shared character table that decodeShuffled slices by start and length.
        private val encodedChars = charArrayOf()
        // Passed to unpack and multiplied by each payload offset in decodeXor.
        private const val xorKey = 990031923439102820L

        // Rebuilds a string from a slice of the shared character table:
        // optional bit-delta decoding, rotation, reversal and a fixed shift.
        private fun decodeShuffled(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The lock is needed because ShuffleDecodeState.index is a shared loop counter that
            // concurrent calls would otherwise overwrite.
            synchronized(ShuffleDecodeState.lock) {
                // params layout: start, length, shift, rotation; start plus length must stay
                // inside encodedChars or arraycopy throws.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (bits != null) {
                    val decoded = CharArray(length)
                    ShuffleDecodeState.index = 0
                    var previous = '\u0000'
                    while (ShuffleDecodeState.index < length) {
                        val position = ShuffleDecodeState.index
                        // Each output is twice the input plus the bit, minus the previous output;
                        // for example, input 65 with bit 1 after 0 gives 131, and then input 66
                        // with bit 0 gives 1.
                        if (bits[position] == 1.toByte()) {
                            decoded[position] = ((chars[position].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[position] = ((chars[position].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[position]
                        ShuffleDecodeState.index++
                    }
                    chars = decoded
                }
                // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". The
                // rotation must not exceed the length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Reversal runs after rotation, so swapping these steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    ShuffleDecodeState.index = 0
                    while (ShuffleDecodeState.index < length) {
                        reversed[ShuffleDecodeState.index] = chars[length - ShuffleDecodeState.index - 1]
                        ShuffleDecodeState.index++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    ShuffleDecodeState.index = 0
                    while (ShuffleDecodeState.index < length) {
                        chars[ShuffleDecodeState.index] = (chars[ShuffleDecodeState.index].code - params[2]).toChar()
                        ShuffleDecodeState.index++
                    }
                }
                return String(chars)
            }
        }

        // Decodes an XOR-encoded string; the first four chars only serve as the rolling key.
        private fun decodeXor(seed: Int, data: CharArray): String {
            // XorDecodeState.index and offset are shared, so this lock guards them the same way.
            synchronized(XorDecodeState.lock) {
                val chars = XorDecodeState.unpack(xorKey, data, seed)
                XorDecodeState.index = 4
                while (XorDecodeState.index < chars.size) {
                    // offset is 0 at the first payload character, so that character is only XORed
                    // with key char 0.
                    XorDecodeState.offset = XorDecodeState.index - 4
                    // Key characters at indices 0 to 3 are never overwritten, because the loop
                    // starts at 4. The long result is cut to its low 16 bits by the Int and then
                    // Char conversions.
                    chars[XorDecodeState.index] = (
                            (chars[XorDecodeState.index].code xor chars[XorDecodeState.index % 4].code).toLong()
                                    xor (XorDecodeState.offset * xorKey)
                            ).toInt().toChar()
                    XorDecodeState.index++
                }
                // Drops the four key characters, so unpack must return at least four.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
