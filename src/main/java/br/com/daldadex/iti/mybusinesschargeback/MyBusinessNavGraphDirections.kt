/*
 * Builds navigation directions for two error screens: the companion factories take title, text,
 * image and button resources plus optional tags, and wrap them in private NavDirections objects.
 * Each object reports a fixed action id and writes its fields into a Bundle when asked for
 * arguments. Equality and hashing are value-based, so two directions holding the same values
 * compare equal. A few Bundle keys are not written as literals but produced at run time by a
 * private decode routine in each class, which runs under a lock because it keeps its working state
 * in shared objects.
 */
package br.com.daldadex.iti.mybusinesschargeback

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.NavDirections
import crypto.CipherState2
import crypto.StringCipherState

/**
 * The private constructor makes the outer class only a holder for the nested directions and the
 * companion factories, so no instance of it is ever created.
 */
class MyBusinessNavGraphDirections private constructor() {
    /**
     * Directions to the generic error destination; getArguments writes all nine constructor
     * values, nulls included.
     */
    private class MoveToError(
        private val fromPageTag: String? = null,
        private val title: Int = R.string.my_business_chargeback_error_generic_error_title,
        private val text: Int = R.string.my_business_chargeback_error_generic_error_content,
        private val image: Int = R.drawable.my_business_chargeback_img_broken_pencil,
        private val actionName: Int = R.string.my_business_chargeback_button_retry,
        private val actionTag: String? = null,
        private val headerRightButtonActionTag: String? = null,
        private val isCancel: Boolean = false,
        private val navigationHostKey: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.moveToError
        /**
         * Builds a fresh Bundle on each call, so changes a caller makes to one result do not leak
         * into later navigations. Nullable tags are stored even when null, so the key is present
         * with a null value.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                    result.putString("fromPageTag", this.fromPageTag)
                    // This key comes from decode instead of a literal; the first argument, a
                    // platform call plus a constant, sets how many decoded chars form the key, and
                    // intern() returns the pooled String instance.
                    result.putInt(decode(TextUtils.getCapsMode("", 0, 0) + 5, intArrayOf()).intern(), this.title)
                    result.putInt("text", this.text)
                    result.putInt("image", this.image)
                    result.putInt("actionName", this.actionName)
                    result.putString("actionTag", this.actionTag)
                    result.putString("headerRightButtonActionTag", this.headerRightButtonActionTag)
                    // Same pattern as the title entry: the boolean goes under a decoded key whose
                    // length is a call result plus a constant.
                    result.putBoolean(decode(TextUtils.lastIndexOf("", '0', 0, 0) + 9, intArrayOf()).intern(), this.isCancel)
                    result.putString("navigationHostKey", this.navigationHostKey)
                return result
            }
        /**
         * The exact-class check comes before the field comparison and keeps equality symmetric.
         * All nine fields must match, the same set that hashCode folds in.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false
            return other is MoveToError &&
                        this.fromPageTag == other.fromPageTag &&
                        this.title == other.title &&
                        this.text == other.text &&
                        this.image == other.image &&
                        this.actionName == other.actionName &&
                        this.actionTag == other.actionTag &&
                        this.headerRightButtonActionTag == other.headerRightButtonActionTag &&
                        this.isCancel == other.isCancel &&
                        this.navigationHostKey == other.navigationHostKey
        }

        /**
         * Folds the fields in declaration order with multiplier 31, with a null counting as 0.
         * Example: with fromPageTag null the first step leaves 0, so after the title step the
         * result equals title, and the text step gives 31 * title + text.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + if (this.fromPageTag != null) this.fromPageTag.hashCode() else 0
            result = 31 * result + this.title
            result = 31 * result + this.text
            result = 31 * result + this.image
            result = 31 * result + this.actionName
            result = 31 * result + if (this.actionTag != null) this.actionTag.hashCode() else 0
            result = 31 * result + if (this.headerRightButtonActionTag != null) this.headerRightButtonActionTag.hashCode() else 0
            // The boolean contributes 1 for true and 0 for false.
            result = 31 * result + (if (this.isCancel) 1 else 0)
            result = 31 * result + if (this.navigationHostKey != null) this.navigationHostKey.hashCode() else 0
            return result
        }

        public override fun toString(): String {
            return "MoveToError(fromPageTag=" + this.fromPageTag + ", title=" + this.title + ", text=" + this.text + ", image=" + this.image + ", actionName=" + this.actionName + ", actionTag=" + this.actionTag + ", headerRightButtonActionTag=" + this.headerRightButtonActionTag + ", isCancel=" + this.isCancel + ", navigationHostKey=" + this.navigationHostKey + ")"
        }

        private companion object {
            /**
             * Base key for decode. decode works on a clone, so anything mixKey does to its
             * argument stays off this array.
             */
            private val KEY = intArrayOf()

            // Decodes a packed argument key block by block with a 16-round Feistel cipher
            private fun decode(length: Int, encoded: IntArray): String {
                // CipherState2 keeps index, left and right in shared fields, so the whole decode
                // runs under its lock. Without the lock, two threads decoding at once would
                // overwrite each other's halves and position.
                synchronized(CipherState2.lock) {
                    val block = CharArray(4)
                    val decoded = CharArray(encoded.size shl 1)
                    val key = KEY.clone()
                    CipherState2.index = 0
                    // Each pass reads two ints, that is four 16-bit chars or one 64-bit block, and
                    // writes four chars. So decoded is twice the int count, and encoded needs an
                    // even size.
                    while (CipherState2.index < encoded.size) {
                        // The high 16 bits of an int become one char and the low 16 bits the next,
                        // since toChar keeps only the low 16 bits.
                        block[0] = (encoded[CipherState2.index] shr 16).toChar()
                        block[1] = encoded[CipherState2.index].toChar()
                        block[2] = (encoded[CipherState2.index + 1] shr 16).toChar()
                        block[3] = encoded[CipherState2.index + 1].toChar()
                        // Chars are unsigned, so shifting the first char up 16 and adding the
                        // second restores the original int for each half.
                        CipherState2.left = (block[0].code shl 16) + block[1].code
                        CipherState2.right = (block[2].code shl 16) + block[3].code
                        // CipherState2.mixKey is applied to the key copy here, before the rounds,
                        // and again after the block is written back.
                        CipherState2.mixKey(key)
                        // Each round xors the left half with one key word, mixes it into the right
                        // half through roundFunction, then swaps the halves; the rounds use key[0]
                        // through key[15].
                        for (round in 0 until 16) {
                            CipherState2.left = CipherState2.left xor key[round]
                            CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                            val swap = CipherState2.left
                            CipherState2.left = CipherState2.right
                            CipherState2.right = swap
                        }
                        // Undoes the last swap, then applies key[16] to the right half and key[17]
                        // to the left, so the key must hold at least 18 words.
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap xor key[16]
                        CipherState2.left = CipherState2.left xor key[17]
                        // ushr keeps the split unsigned when turning each half back into two
                        // chars.
                        block[0] = (CipherState2.left ushr 16).toChar()
                        block[1] = CipherState2.left.toChar()
                        block[2] = (CipherState2.right ushr 16).toChar()
                        block[3] = CipherState2.right.toChar()
                        CipherState2.mixKey(key)
                        // The output slot is index times two, because each input int yields two
                        // chars.
                        decoded[CipherState2.index shl 1] = block[0]
                        decoded[(CipherState2.index shl 1) + 1] = block[1]
                        decoded[(CipherState2.index shl 1) + 2] = block[2]
                        decoded[(CipherState2.index shl 1) + 3] = block[3]
                        CipherState2.index += 2
                    }
                    // Only the first length chars become the String; any chars after them in
                    // decoded are dropped.
                    return String(decoded, 0, length)
                }
            }
        }
    }

    /**
     * Directions to the contestation error destination. It takes the same resource fields as
     * MoveToError, drops isCancel and adds closeButtonTag.
     */
    private class MoveToContestationError(
        private val fromPageTag: String? = null,
        private val title: Int = R.string.my_business_chargeback_error_generic_error_title,
        private val text: Int = R.string.my_business_chargeback_error_generic_error_content,
        private val image: Int = R.drawable.my_business_chargeback_img_broken_pencil,
        private val actionName: Int = R.string.my_business_chargeback_button_retry,
        private val actionTag: String? = null,
        private val headerRightButtonActionTag: String? = null,
        private val navigationHostKey: String? = null,
        private val closeButtonTag: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.moveToContestationError
        override fun getArguments(): Bundle {
                val result = Bundle()
                    result.putString("fromPageTag", this.fromPageTag)
                    // Decoded key again; the length argument is a constant minus the Color.rgb
                    // value for black.
                    result.putInt(decode(-16777211 - Color.rgb(0, 0, 0), charArrayOf()).intern(), this.title)
                    result.putInt("text", this.text)
                    result.putInt("image", this.image)
                    result.putInt("actionName", this.actionName)
                    result.putString("actionTag", this.actionTag)
                    result.putString("headerRightButtonActionTag", this.headerRightButtonActionTag)
                    result.putString("navigationHostKey", this.navigationHostKey)
                    result.putString("closeButtonTag", this.closeButtonTag)
                return result
            }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false
            return other is MoveToContestationError &&
                        this.fromPageTag == other.fromPageTag &&
                        this.title == other.title &&
                        this.text == other.text &&
                        this.image == other.image &&
                        this.actionName == other.actionName &&
                        this.actionTag == other.actionTag &&
                        this.headerRightButtonActionTag == other.headerRightButtonActionTag &&
                        this.navigationHostKey == other.navigationHostKey &&
                        this.closeButtonTag == other.closeButtonTag
        }

        /**
         * Uses the same 31-multiplier folding as MoveToError over this class's nine fields, with
         * closeButtonTag folded last.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + if (this.fromPageTag != null) this.fromPageTag.hashCode() else 0
            result = 31 * result + this.title
            result = 31 * result + this.text
            result = 31 * result + this.image
            result = 31 * result + this.actionName
            result = 31 * result + if (this.actionTag != null) this.actionTag.hashCode() else 0
            result = 31 * result + if (this.headerRightButtonActionTag != null) this.headerRightButtonActionTag.hashCode() else 0
            result = 31 * result + if (this.navigationHostKey != null) this.navigationHostKey.hashCode() else 0
            result = 31 * result + if (this.closeButtonTag != null) this.closeButtonTag.hashCode() else 0
            return result
        }

        public override fun toString(): String {
            return "MoveToContestationError(fromPageTag=" + this.fromPageTag + ", title=" + this.title + ", text=" + this.text + ", image=" + this.image + ", actionName=" + this.actionName + ", actionTag=" + this.actionTag + ", headerRightButtonActionTag=" + this.headerRightButtonActionTag + ", navigationHostKey=" + this.navigationHostKey + ", closeButtonTag=" + this.closeButtonTag + ")"
        }

        private companion object {
            /**
             * Four 16-bit key words for decode: KEY_A and KEY_C feed the update of the first char,
             * and KEY_B and KEY_D feed the update of the second.
             */
            private const val KEY_A: Char = '\u600e'
            private const val KEY_B: Char = '\u6dc7'
            private const val KEY_C: Char = '\ubdf4'
            private const val KEY_D: Char = '\u7e59'

            // Decodes a packed argument key two chars at a time with 16 TEA-style rounds
            private fun decode(length: Int, encoded: CharArray): String {
                // The shared StringCipherState.index makes the lock necessary, since without it
                // concurrent decodes would step through a single position. The loop also reads
                // index + 1, so encoded needs an even size.
                synchronized(StringCipherState.lock) {
                    val decoded = CharArray(encoded.size)
                    StringCipherState.index = 0
                    val block = CharArray(2)
                    while (StringCipherState.index < encoded.size) {
                        block[0] = encoded[StringCipherState.index]
                        block[1] = encoded[StringCipherState.index + 1]
                        // sum starts at 58224 and drops by 40503 after each round, so the second
                        // round uses 17721. The Int results are cut back to 16 bits by toChar.
                        var sum = 58224
                        repeat(16) {
                            // The second char is updated first from the first char, then the first
                            // char from the new second char, which reverses the order of a TEA
                            // encryption round.
                            block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + KEY_B.code) xor ((block[0].code ushr 5) + KEY_D.code))).toChar()
                            block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + KEY_A.code) xor ((block[1].code ushr 5) + KEY_C.code))).toChar()
                            sum -= 40503
                        }
                        decoded[StringCipherState.index] = block[0]
                        decoded[StringCipherState.index + 1] = block[1]
                        StringCipherState.index += 2
                    }
                    return String(decoded, 0, length)
                }
            }
        }
    }

    /**
     * Public entry points. They return only the NavDirections interface, so the private classes
     * stay hidden from callers.
     */
    companion object {
        /**
         * The defaults select the generic error title, content, broken-pencil image and retry
         * label resources. Arguments are passed by position, so reordering constructor parameters
         * of the same type would silently swap values.
         */
        public fun moveToError(
            fromPageTag: String? = null,
            title: Int = R.string.my_business_chargeback_error_generic_error_title,
            text: Int = R.string.my_business_chargeback_error_generic_error_content,
            image: Int = R.drawable.my_business_chargeback_img_broken_pencil,
            actionName: Int = R.string.my_business_chargeback_button_retry,
            actionTag: String? = null,
            headerRightButtonActionTag: String? = null,
            isCancel: Boolean = false,
            navigationHostKey: String? = null
        ): NavDirections = MoveToError(
            fromPageTag,
            title,
            text,
            image,
            actionName,
            actionTag,
            headerRightButtonActionTag,
            isCancel,
            navigationHostKey
        )

        /**
         * Works like moveToError, with closeButtonTag in place of isCancel. Because arguments are
         * passed by position, the trailing nullable String parameters must stay in matching order
         * here and in the constructor.
         */
        public fun moveToContestationError(
            fromPageTag: String? = null,
            title: Int = R.string.my_business_chargeback_error_generic_error_title,
            text: Int = R.string.my_business_chargeback_error_generic_error_content,
            image: Int = R.drawable.my_business_chargeback_img_broken_pencil,
            actionName: Int = R.string.my_business_chargeback_button_retry,
            actionTag: String? = null,
            headerRightButtonActionTag: String? = null,
            navigationHostKey: String? = null,
            closeButtonTag: String? = null
        ): NavDirections = MoveToContestationError(
            fromPageTag,
            title,
            text,
            image,
            actionName,
            actionTag,
            headerRightButtonActionTag,
            navigationHostKey,
            closeButtonTag
        )
    }
}
