/*
 * Parent is a FAQ group pairing a question with its answer, and as an expandable group it expands
 * into one Child built from the answer. equals and hashCode compare both fields together. toString
 * joins the fields with text pieces from decode, which runs a keyed sixteen-round block decipher
 * under a lock shared through StringCipherState.
 */
package br.com.daldadex.sdk.auth_bio.ui.faq

import android.text.TextUtils
import android.view.View
import crypto.StringCipherState

data class Parent(val question: String, val answer: String) : ExpandableRecyclerViewAdapter.ExpandableGroup<Child>() {
    /**
     * Each call builds a fresh one-element list, so the group always shows exactly one Child
     * holding the answer.
     */
    override fun getExpandingItems(): List<Child> {
        val children = ArrayList<Child>()
        children.add(Child(this.answer))
        return children
    }

    override fun toString(): String {
        return decode(16 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern() + question +
            decode(TextUtils.indexOf("", '0', 0, 0) + 10, charArrayOf()).intern() + answer +
            decode(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Parent) return false
        val child: Parent = o
        if (question != child.question) return false
        return answer == child.answer
    }

    /**
     * Combines both fields with the 31 multiplier, matching equals, so equal groups hash alike.
     */
    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()
        return result
    }

    companion object {
        private val key0 = '\u405f'
        private val key1 = '\u718c'
        private val key2 = '\ue4c6'
        private val key3 = '\u843a'

        // Decifra os blocos de dois caracteres (16 rodadas) e devolve os primeiros [length] caracteres.
        private fun decode(length: Int, data: CharArray): String {
            // The lock guards StringCipherState.index, a shared cursor reset to 0 on each call, so
            // concurrent decodes cannot move it under each other.
            synchronized(StringCipherState.lock) {
                val result = CharArray(data.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Reads two chars per step, so data must have even length or index + 1 goes out of
                // range.
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]
                    var sum = 58224
                    // Each round updates block[1] from block[0] with key2 and key3, then block[0]
                    // from the new block[1] with key0 and key1; sum starts at 58224, drops by
                    // 40503 per round, and toChar wraps results to 16 bits.
                    repeat(16) {
                        val left = block[0].code
                        block[1] = (block[1].code - ((left + sum) xor ((left shl 4) + key2.code) xor ((left ushr 5) + key3.code))).toChar()
                        val right = block[1].code
                        block[0] = (block[0].code - ((right + sum) xor ((right shl 4) + key0.code) xor ((right ushr 5) + key1.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // length must not exceed data.size.
                return String(result, 0, length)
            }
        }
    }
}
