/*
 * A ConstraintLayout that inflates a key/value layout into itself and starts with both text views
 * hidden. Its child views are looked up by id lazily, so the lookups only succeed once init has
 * inflated the layout. The companion holds a Long key and a routine that turns a char array into a
 * String while holding StringDecryptor's shared lock.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinesschargeback.R
import crypto.StringDecryptor

class KeyValueInlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access and then cached, so later id changes on the found view do not break
     * the reference.
     */
    private val containerLayout: ConstraintLayout by lazy {
        findViewById(R.id.clKeyValueView)
    }
    private val keyView: AppCompatTextView by lazy {
        findViewById(R.id.tvKey)
    }
    private val valueView: AppCompatTextView by lazy {
        findViewById(R.id.tvValue)
    }

    /**
     * The lazy delegates are built before this block runs, but they are only evaluated after the
     * inflate call, when the ids exist.
     */
    init {
        inflate(context, R.layout.my_business_chargeback_key_value_inline_view, this)
        containerLayout.apply {
            // The container is read through lazy just above, so its cached reference stays valid
            // after it gets this fresh id.
            id = generateViewId()
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the container fills the width and fits
            // its height to its content.
            layoutParams = LayoutParams(-1, -2)
            keyView.visibility = View.GONE
            valueView.visibility = View.GONE
        }


    }

    companion object {

        private var decryptionKey = -2031427912492607340L

        // Decodes an obfuscated string literal.
        private fun decryptString(cipherTextLength: Int, cipherText: CharArray): String {
            // The shared lock is needed because cursor and offset are static fields on
            // StringDecryptor; two threads in this loop at once would overwrite each other's
            // position.
            val retval = synchronized(StringDecryptor.lock) {
                val plaintext = StringDecryptor.decode(decryptionKey, cipherText, cipherTextLength)

                // The first four chars act as a repeating mask. Each char at index i from 4 on is
                // XORed with char i % 4 and with key * (i - 4). For example, index 5 uses char 1
                // and key * 1.
                StringDecryptor.cursor = 4
                while (StringDecryptor.cursor < plaintext.size) {
                    StringDecryptor.offset = StringDecryptor.cursor - 4

                    plaintext[StringDecryptor.cursor] =
                        (plaintext[StringDecryptor.cursor].toLong() xor plaintext[StringDecryptor.cursor % 4].toLong() xor (decryptionKey * StringDecryptor.offset.toLong())).toInt()
                            .toChar()
                    StringDecryptor.cursor++
                }

                // Drops the four mask chars, so an input that decodes to exactly four chars gives
                // an empty string.
                val plain = String(plaintext, 4, plaintext.size - 4)

                plain
            }
            return retval
        }
    }
}
