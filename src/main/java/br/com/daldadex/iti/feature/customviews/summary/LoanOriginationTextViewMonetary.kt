/*
 * A centered text view with numeric input for monetary values. It reads a starting value and a
 * typeface style from the EditTextMonetary styled attributes. When the value attribute is missing,
 * a fallback string built by the companion's decode routine is formatted instead. setValueMonetary
 * stores a formatted string in valueText without changing the displayed text.
 */
package br.com.daldadex.iti.feature.customviews.summary

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.content.res.TypedArray
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.extensions.LoanOriginationTypefaces
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import crypto.CipherState

class LoanOriginationTextViewMonetary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), br.com.daldadex.iti.feature.utils.LoanOriginationTextMonetary {


    private var typedArray: TypedArray? = null
    private var valueText: String? = null

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EditTextMonetary,
            0, 0
        ).also {
            // getString returns null when the attribute is absent, which selects the decoded
            // fallback before formatting.
            valueText = (it?.getString(R.styleable.EditTextMonetary_value)
                ?: decode(34513.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 403592849))
                .formatValueToMonetary()
        }
        // Style 0 is used when the attribute or the typed array is absent.
        val typeface = typedArray?.getInt(R.styleable.EditTextMonetary_typefaceItau, 0) ?: 0
        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        setTypeface(LoanOriginationTypefaces.getTypefaceByStyle(context, typeface))
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setValueMonetary(value: Number) {
        valueText = formatMonetaryText(value)
    }

    companion object {
        private const val DECODE_KEY = -8501317027480229355L
        private const val DECODE_MASK = 0
        private const val DECODE_CHAR = '\u0000'

        // Decodes an encoded string constant.
        private fun decode(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // CipherState's position and current fields serve as shared loop state, so the lock
            // keeps concurrent calls from interleaving.
            synchronized(CipherState.lock) {
                // The inputs are cloned so the caller's arrays stay unchanged. The seed is XORed
                // into the first key char, and the offset is added to the third state char.
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.position = 0
                // Each step picks key and state slots modulo 4. For example, at position 5, next
                // is 3 and target is 0. It computes a new char, stores it back into the key at
                // target, and XORs that char with the data char and the constants. The output has
                // the same length as data.
                while (CipherState.position < length) {
                    val next = (CipherState.position + 2) % 4
                    val target = (CipherState.position + 3) % 4
                    CipherState.current = ((keyCopy[CipherState.position % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                    stateCopy[target] = ((keyCopy[target].code * 32718 + stateCopy[next].code) / 65535).toChar()
                    keyCopy[target] = CipherState.current
                    val index = CipherState.position
                    val encoded = data[CipherState.position]
                    result[index] = (keyCopy[target].code.toLong() xor encoded.code.toLong() xor DECODE_KEY
                            xor DECODE_MASK.toLong() xor DECODE_CHAR.code.toLong()).toInt().toChar()
                    CipherState.position++
                }
                return String(result)
            }
        }
    }

}
