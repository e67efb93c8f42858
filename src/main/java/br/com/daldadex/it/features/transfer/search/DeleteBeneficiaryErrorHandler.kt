/*
 * Reruns the contact-screen load for the activity's pending delete name when it is invoked as a
 * no-argument function. It passes that name along with whether the activity holds a permission.
 * The permission name is not a literal: decode rebuilds it at run time and the result is interned.
 * decode locks DecodeState while it works because it keeps its loop counters in DecodeState's
 * fields.
 */
package br.com.daldadex.it.features.transfer.search

import android.text.TextUtils
import com.daldadex.iti.core.extensions.hasPermission
import crypto.DecodeState

internal class DeleteBeneficiaryErrorHandler(private val activity: SearchContactsActivity) : () -> Unit {

    override fun invoke() = loadPendingContacts()

    fun loadPendingContacts() {
        // If pendingDeleteName is null, nothing is reloaded and the call returns quietly.
        activity.pendingDeleteName?.let {
            // The second argument is the activity's hasPermission answer for the name that decode
            // rebuilds.
            activity.viewModel.loadContactScreen(
                it,
                activity.hasPermission(decode(byteArrayOf(), 127 - TextUtils.getOffsetAfter("", 0), null, null).intern())
            )
        }
    }

    companion object {
        private var useByteInput = true
        private var table = charArrayOf()
        private var key = 137
        private var useCharInput = true

        // Rebuilds an encoded string by reading the table backwards from the given input and shifting each char by the key.
        private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.length and DecodeState.index belong to DecodeState, not to this call, so
            // the lock stops two decode calls from overwriting each other's counters.
            return synchronized(DecodeState.lock) {
                val source = table
                val shift = key
                // Only one input array is read, chosen in this order: bytes, then chars, then
                // ints. The chosen array must be non-null, or the !! throws a
                // NullPointerException.
                if (useByteInput) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Input is read in reverse order. For a length of 3, result[0] comes from
                        // bytes[2] and result[2] from bytes[0]. Each value, shifted by offset,
                        // picks a table char, and key is then subtracted from that char.
                        result[DecodeState.index] = source[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (useCharInput) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = source[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = source[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                String(result)
            }
        }
    }
}
