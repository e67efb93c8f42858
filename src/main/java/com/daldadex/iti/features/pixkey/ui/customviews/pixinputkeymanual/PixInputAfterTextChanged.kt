/*
 * Validators for each kind of manually typed key, one subclass per kind, each holding the Editable
 * being typed and UI callbacks. Calling validate() reads the current text and may rewrite the
 * Editable in place. It then reports either showSuccess with a type label and the content to use,
 * or setPixKeyValid(false), sometimes after showError. No validate() calls setPixKeyValid(true);
 * success is signalled only through showSuccess.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.pixinputkeymanual

import android.text.AndroidCharacter
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.daldadex.iti.core.extensions.isValidCellPhone
import com.daldadex.iti.core.extensions.isValidCpfCnpj
import com.daldadex.iti.core.extensions.isValidEmail
import com.daldadex.iti.core.extensions.isValidRandomKey
import com.daldadex.iti.features.pixkey.ui.customviews.selectddipopupindow.OptionDDI
import crypto.CipherState
import java.util.Locale

sealed class PixInputAfterTextChanged {
    companion object

    class Random(
        private val editable: Editable,
        private val showSuccess: (type: String, content: String) -> Unit,
        private val setPixKeyValid: (isValid: Boolean) -> Unit
    ) : PixInputAfterTextChanged() {
        fun validate() {
            val editableStr = editable.toString()
            val text = editableStr.lowercase(Locale.getDefault())
            // Replacing only when lowercasing changed something means a second run on
            // already-lowercased text leaves the Editable untouched.
            if (text != editable.toString()) {
                editable.replace(0, editable.length, text, 0, text.length)
            }
            when {
                // Reads the Editable again, so the check sees the lowercased text written above.
                editable.toString().isValidRandomKey() -> {
                    showSuccess.invoke("random", editable.toString())
                }

                else -> {
                    setPixKeyValid.invoke(false)
                }
            }
        }

    }

    class Email(
        private val editable: Editable,
        private val showSuccess: (type: String, content: String) -> Unit,
        private val setPixKeyValid: (isValid: Boolean) -> Unit
    ) : PixInputAfterTextChanged() {
        fun validate() {
            val editableString = editable.toString()
            when {
                // Unlike CellPhone and CpfCnpj, an invalid email never calls showError; it only
                // marks the key invalid.
                editableString.isValidEmail() -> {
                    showSuccess.invoke("email", editable.toString())
                }
                else -> {
                    setPixKeyValid.invoke(false)
                }
            }
        }
    }

    class CellPhone(
        private val editable: Editable,
        private val showError: () -> Unit,
        private val showSuccess: (type: String, content: String) -> Unit,
        private val setPixKeyValid: (isValid: Boolean) -> Unit
    ) : PixInputAfterTextChanged() {
        fun validate() {
            val editableString = editable.toString()
            when {
                // Only a text of exactly 15 characters is checked. Shorter or longer input is
                // marked invalid without showError, so the error appears only for a full-length
                // number that fails isValidCellPhone.
                editable.length == 15 -> {
                    if (editableString.isValidCellPhone()) {
                        // The content is the Editable text as typed, prefixed with +55.
                        showSuccess.invoke("cellphone", "+55$editable")
                    } else {
                        showError.invoke()
                        setPixKeyValid.invoke(false)
                    }
                }
                else -> {
                    setPixKeyValid.invoke(false)
                }
            }
        }
    }

    class CpfCnpj(
        private val editable: Editable,
        private val showError: () -> Unit,
        private val showSuccess: (type: String, content: String) -> Unit,
        private val setPixKeyValid: (isValid: Boolean) -> Unit
    ) : PixInputAfterTextChanged() {
        companion object {
            private val decodeKeyLong = 5984708772832446318L

            private val decodeKeyInt: Int = 0

            private val decodeKeyChar: Char = '\u0000'

            // Decodes a string constant stored in encoded form.
            private fun decodeString(
                seed: Char,
                keyChars: CharArray,
                stateChars: CharArray,
                encoded: CharArray,
                shift: Int
            ): String {
                // CipherState.index and CipherState.current are shared fields, so the lock keeps
                // concurrent decodes from overwriting each other's loop state.
                synchronized(CipherState.lock) {
                    // Works on copies, so seeding key[0] and shifting state[2] never change the
                    // arrays passed in.
                    val key = keyChars.clone()
                    val state = stateChars.clone()
                    key[0] = (seed.code xor key[0].code).toChar()
                    state[2] = (state[2].code + shift).toChar()

                    val length = encoded.size
                    val result = CharArray(length)
                    CipherState.index = 0
                    while (CipherState.index < length) {
                        // Both key and state are four-slot rings: at index 0 nextIndex is 2 and
                        // previousIndex is 3, at index 1 they are 3 and 0, and so on.
                        val nextIndex = (CipherState.index + 2) % 4
                        val previousIndex = (CipherState.index + 3) % 4
                        // The new key char is the remainder of key[i % 4] * 32718 +
                        // state[nextIndex] divided by 65535. The quotient of the same form on
                        // key[previousIndex] becomes the carry in state[previousIndex], and the
                        // new char then replaces key[previousIndex].
                        CipherState.current = ((key[CipherState.index % 4].code * 32718 + state[nextIndex].code) % 65535).toChar()
                        state[previousIndex] = ((key[previousIndex].code * 32718 + state[nextIndex].code) / 65535).toChar()
                        key[previousIndex] = CipherState.current
                        val position = CipherState.index
                        val encodedChar = encoded[CipherState.index]
                        // Each output char is the updated key char XOR the encoded char XOR the
                        // constant keys, cut to its low 16 bits by toInt().toChar().
                        result[position] = (key[previousIndex].code.toLong() xor
                                encodedChar.code.toLong() xor
                                decodeKeyLong xor
                                decodeKeyInt.toLong() xor
                                decodeKeyChar.code.toLong()).toInt().toChar()
                        CipherState.index++
                    }
                    return String(result)
                }
            }
        }

        fun validate() {
            // At up to 14 characters, if the text contains one decoded string, every occurrence of
            // another decoded string is removed and the result is written back into the Editable.
            if (editable.length <= 14) {
                if (editable.contains(
                        decodeString(
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 33218).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            charArrayOf(),
                            725998767 - AndroidCharacter.getMirror('0').code
                        ).intern()
                    )
                ) {
                    val cpfWithPointer = editable.toString().replace(
                        decodeString(
                            (33218 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            charArrayOf(),
                            725998719 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ).intern(), "", false
                    )
                    editable.replace(0, editable.length, cpfWithPointer, 0, cpfWithPointer.length)
                }
            }
            when {
                // Only a length of exactly 14 or 18 goes on; any other length returns without
                // calling a callback, leaving the previous validity as it was.
                editable.length != 14 -> {
                    if (editable.length != 18) {
                        return
                    }
                }
            }

            when {
                editable.toString().isValidCpfCnpj() -> {

                    // The type label is decoded at runtime, where the other subclasses pass
                    // literals.
                    showSuccess.invoke(
                        decodeString(
                            View.getDefaultSize(0, 0).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            charArrayOf(),
                            KeyEvent.keyCodeFromString("")
                        ).intern(), editable.toString()
                    )
                }

                else -> {
                    // At 14 or 18 characters, text failing isValidCpfCnpj shows the error and
                    // marks the key invalid.
                    showError.invoke()
                    setPixKeyValid.invoke(false)
                }
            }
        }
    }

    class InternationalCellPhone(
        private val editable: Editable,
        private val showSuccess: (type: String, content: String) -> Unit,
        private val setPixKeyValid: (isValid: Boolean) -> Unit,
        private val ddi: OptionDDI?
    ) : PixInputAfterTextChanged() {
        fun validate() {
            when {
                // With a null ddi nothing is reported at all; otherwise only the length is
                // checked.
                ddi != null -> {
                    when {
                        editable.length < 10 -> {
                            setPixKeyValid.invoke(false)
                        }
                        else -> {
                            // Ten or more characters succeed with ddi.code prefixed to the text,
                            // with no format check.
                            showSuccess.invoke("cellphone", "${ddi.code}$editable")
                        }
                    }
                }
            }
        }
    }
}
