/*
 * Builds a fragment whose RecyclerView lists icon rows taken from the subclass's itemsList().
 * onViewCreated finds the list by a view tag and attaches an IdsSimpleListAdapter made by
 * adapterItems(). The tag text comes from decodeString, which reads a shared character pool under
 * the StringDecoderState lock.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.getStringFromAttrWithDefault
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.model.Icon
import decoder.StringDecoderState

/**
 * Subclasses pass the layout and supply the rows; the layout must contain a RecyclerView carrying
 * the matching tag.
 */
internal abstract class ListFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    abstract fun itemsList(): List<ListOrientation>

    /**
     * Each entry is destructured into string resource, attribute and default, then mapped to an
     * Icon. An empty list yields an empty adapter.
     */
    private fun adapterItems(): IdsSimpleListAdapter {
        val items = itemsList()
        val itemList = items.mapIndexed { index, item ->
            val (stringRes, attrRes, attrDefaultValue) = item

            Icon(
                label = getString(stringRes),
                dividerVisible = index != items.lastIndex,
                icon = context.getStringFromAttrWithDefault(attrRes, attrDefaultValue)
            )
        }
        return IdsSimpleListAdapter(itemList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is looked up by tag rather than by id, so this fails if no view in the layout
        // carries the decoded tag.
        val list: RecyclerView = view.findViewWithTag(decodeString(true, intArrayOf(), byteArrayOf()).intern())
        list.adapter = adapterItems()
    }

    private companion object {
        private var encodedChars: CharArray = charArrayOf()

        /**
         * Rebuilds a string from a slice of [encodedChars]: keys hold the offset, length,
         * shift and rotation; flags, when given, select the per-char doubling step.
         */
        @JvmStatic
        private fun decodeString(isReversed: Boolean, keys: IntArray, flags: ByteArray?): String {
            // The lock is needed because the loops below use the shared StringDecoderState.index
            // as their counter, and concurrent decodes would overwrite it.
            synchronized(StringDecoderState.lock) {
                val offset = keys[0]
                val length = keys[1]
                val shift = keys[2]
                val rotation = keys[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    StringDecoderState.index = 0
                    var previous = '\u0000'
                    while (StringDecoderState.index < length) {
                        val position = StringDecoderState.index
                        if (flags[position].toInt() == 1) {
                            // Each output char is twice the input, plus the flag bit, minus the
                            // previous output char; input 50, flag 1 and previous 40 give 100 + 1
                            // - 40 = 61.
                            decoded[position] = ((chars[position].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[position] = ((chars[position].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[position]
                        StringDecoderState.index++
                    }
                    chars = decoded
                }
                // This moves the first rotation chars to the end: "abcde" with rotation 2 becomes
                // "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (isReversed) {
                    val reversed = CharArray(length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < length) {
                        reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1]
                        StringDecoderState.index++
                    }
                    chars = reversed
                }
                // The shift step runs last, after doubling, rotation and reversal; a shift of 3
                // turns 'd' into 'a'.
                if (shift > 0) {
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < length) {
                        chars[StringDecoderState.index] = (chars[StringDecoderState.index].code - keys[2]).toChar()
                        StringDecoderState.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
