/*
 * Collects checkout details for a cart into a Bundle and, on activation, hands them to a
 * FirebaseManager and logs the resulting event. The setters store coupon, currency and value under
 * keys built at run time by the companion's two decoding routines, and return the same instance so
 * calls can be chained. addItems stacks each item Bundle into a second Bundle keyed by insertion
 * position. activate attaches the validated items, filters the main bundle, and logs and sends the
 * event only when the manager returns a Bundle. Neither bundle is cleared in this code, so
 * repeated activate calls resend accumulated data.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.ICartCheckout
import br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces.ITagging
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toStringLog
import br.com.daldadex.sdk.android.analytics.infrastructure.firebase.FirebaseManager
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.Utils
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FirebaseInstance

class TaggingProductCartCheckout : ICartCheckout {

    private val utils = Utils()
    /**
     * Event parameters written by the setters, shared by every call and read by activate.
     */
    private val bundle = Bundle()
    /**
     * Item bundles keyed by position in the order addItems receives them.
     */
    private val bundleItems = Bundle()

    override fun setCoupon(coupon: String): ICartCheckout {
        // The key is decoded on every call and interned, so equal keys share one String instance.
        bundle.putString(decryptString((77 - Color.blue(0)).toByte(), charArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 7).intern(), coupon)
        return this
    }

    override fun setCurrency(currency: String): ICartCheckout {
        bundle.putString(decryptString((TextUtils.indexOf("", "", 0) + 125).toByte(), charArrayOf(), 7 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), currency)
        return this
    }

    /**
     * apply returns this, matching the chaining of the other setters.
     */
    override fun setValue(value: Double): ICartCheckout = apply {
        // The origin's vector length is zero, so the sign test below yields 0 for the key char.
        val length = PointF.length(0.0f, 0.0f)
        bundle.putDouble(
            decryptStringXor(
                Color.argb(0, 0, 0, 0) + 5,
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 14,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            ).intern(),
            value
        )
    }

    override fun addItems(bundle: Bundle): ITagging {
        // The key is the current entry count, so the first item goes under "0" and the second
        // under "1". The return type is ITagging, so further calls see only that interface's
        // members.
        bundleItems.putBundle(bundleItems.size().toString(), bundle)
        return this@TaggingProductCartCheckout
    }

    override fun activate(any: Any) {
        // Any other argument type is ignored without effect.
        if (any is FirebaseManager) {
            val firebaseInstance = any.takeIf { true } ?: any

            if (firebaseInstance != null) {
                // Items pass through itemsValidator and are cast to a Parcelable array before
                // being stored under a decoded key.
                bundle.putParcelableArray(
                    decryptStringXor(TextUtils.indexOf("", '0', 0) + 6, ViewConfiguration.getMaximumDrawingCacheSize() shr 24, Color.red(0).toChar()).intern(),
                    utils.itemsValidator(bundleItems) as Array<Parcelable>?
                )
                // The block runs only when the manager returns a non-null Bundle, and inside it
                // this is that returned Bundle.
                firebaseInstance.tratamentoDeDados(utils.filterNullIndice(bundle), getEvent())?.apply {
                    val minVolume = AudioTrack.getMinVolume()
                    // The debug message replaces a decoded placeholder in a decoded template with
                    // the event name, a decoded separator and the result's toStringLog text.
                    AnalyticsLog.d(
                        decryptString(
                            (TextUtils.indexOf("", '0', 0) + 99).toByte(),
                            charArrayOf(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16
                        ).intern().replace(
                            decryptStringXor(1 - Color.blue(0), 7 - View.resolveSize(0, 0), (TextUtils.getOffsetBefore("", 0) + 64057).toChar()).intern(),
                            getEvent() + decryptStringXor(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2,
                                View.getDefaultSize(0, 0) + 5,
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 64169).toChar()
                            ).intern() + this.toStringLog()
                        ),
                        LogSource.SDK_ANALYTICS
                    )
                    // Sends the manager's returned bundle, not the bundle field itself.
                    FirebaseInstance.getInstance().logEvent(getEvent(), this)
                }
            }
        }
    }

    override fun isGA4(): Boolean = super.isGA4()

    /**
     * The name is decoded on each call; a successful activate calls this three times.
     */
    override fun getEvent(): String = decryptString((56 - View.getDefaultSize(0, 0)).toByte(), charArrayOf(), TextUtils.getCapsMode("", 0, 0) + 14).intern()

    companion object {
        // Grid read in decryptString at row times keyStep plus column; each call reads it into a
        // local.
        private var keyTable = charArrayOf()
        private var keyStep = '\u0005'
        private var xorTable = charArrayOf()
        // Multiplier for each index in decryptStringXor; the Long product wraps on overflow before
        // the XOR.
        private var xorMultiplier = 5302974685297267890L

        // Decodes a string by XOR-ing each table char with its scaled index and a key char.
        private fun decryptStringXor(i: Int, i1: Int, c: Char): String {
            val output = CharArray(i)
            var index = 0
            while (index < i) {
                // Each output char is the table entry at i1 plus index, XOR index times the
                // multiplier, XOR c, truncated to 16 bits. At index 0 the product is zero, so
                // output[0] is table[i1] XOR c.
                output[index] = (xorTable[index + i1].code.toLong() xor (index * xorMultiplier) xor c.code.toLong()).toInt().toChar()
                index++
            }
            return String(output)
        }

        // Decodes a string through digraph substitution on the key table, then a fixed XOR.
        private fun decryptString(shift: Byte, input: CharArray, length: Int): String {
            val keyTableCopy = keyTable
            val step = keyStep.code
            val output = CharArray(length)
            var index1 = 0
            var index2 = length

            // With an odd length the last char is only shifted down and the pairs stop before it.
            // For example, length 5 handles pairs (0,1) and (2,3) and index 4 alone.
            if (index2 % 2 != 0) {
                index2--
                output[index2] = (input[index2].toInt() - shift).toChar()
            }

            if (index2 > 1) {
                index1 = 0
                while (index1 < index2) {
                    val c1 = input[index1]
                    val c2 = input[index1 + 1]
                    when {
                        // Identical chars in a pair are only shifted down by shift.
                        c1 == c2 -> {
                            output[index1] = (c1.toInt() - shift).toChar()
                            output[index1 + 1] = (c2.toInt() - shift).toChar()
                        }
                        else -> {
                            // Each char splits into a row (code divided by step) and a column
                            // (code modulo step). With step 5, code 12 gives row 2, column 2.
                            var k1 = c1.toInt() / step
                            val l1 = c1.toInt() % step
                            var k2 = c2.toInt() / step
                            val l2 = c2.toInt() % step
                            when {
                                // Same column: each char moves up one row, and row 0 wraps to step
                                // minus 1.
                                l1 == l2 -> {
                                    val m1 = (k1 + step - 1) % step
                                    val m2 = (k2 + step - 1) % step
                                    k1 = m1
                                    k2 = m2
                                    output[index1] = keyTableCopy[k1 * step + l1]
                                    output[index1 + 1] = keyTableCopy[k2 * step + l2]
                                }
                                // Same row: each char moves left one column, and column 0 wraps to
                                // step minus 1.
                                k1 == k2 -> {
                                    val nl1 = (l1 + step - 1) % step
                                    val nl2 = (l2 + step - 1) % step
                                    output[index1] = keyTableCopy[k1 * step + nl1]
                                    output[index1 + 1] = keyTableCopy[k2 * step + nl2]
                                }
                                else -> {
                                    // Otherwise the two columns are swapped, keeping each char's
                                    // own row.
                                    output[index1] = keyTableCopy[k1 * step + l2]
                                    output[index1 + 1] = keyTableCopy[k2 * step + l1]
                                }
                            }
                        }
                    }
                    index1 += 2
                }
            }

            // The final pass XORs every char with 13722, including a shifted odd tail and shifted
            // equal pairs.
            var index = 0
            while (index < length) {
                output[index] = (output[index].toInt() xor 13722).toChar()
                index++
            }

            return String(output)
        }
    }
}
