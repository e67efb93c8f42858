/*
 * An EditText that keeps its content formatted as a currency amount while the user types. Each
 * edit reaches formatEditableValue through the text watcher, which strips the formatting, parses
 * the digits into a BigDecimal, optionally runs the caller's hook and style, then writes the text
 * back through setTextAndSelection. The watcher's onTextChanged records cursor and length data
 * that setTextAndSelection and adjustCursorPosition read afterwards, and isUpdating stops the
 * write-back from formatting itself again. Every constructor reads the XML attributes before
 * applying the initial value to the view.
 */
package br.com.daldadex.iti.managecards.ui.customviews.edittext

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.ui.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.managecards.ui.customviews.utils.TextMonetary
import br.com.daldadex.iti.managecards.ui.customviews.utils.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.parseMoney
import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceWithRegex
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityDescription
import cipher.StringCipher
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import java.math.BigDecimal

/**
 * Custom EditText for monetary value input with formatting.
 */
class EditTextMonetary : AppCompatEditText, TextMonetary {

    private val valueCode: EditTextMonetary? by lazy {
        findViewById(R.id.manageCardsEtValueCode)
    }
    /**
     * Holds the last formatted amount; it is assigned in initFromAttributes before any constructor
     * reads it.
     */
    private lateinit var valueMonetary: String
    private var onAfterTextChanged : ((BigDecimal) -> String?)? = null
    private var formatStyle: ((String) -> SpannableString)? = null
    private var isUpdating = false
    private var oldLength = 0
    /**
     * The text from before the last formatting pass, compared against new text for accessibility
     * and for the cursor rules.
     */
    private var previousText: CharSequence = ""
    /**
     * The start offset of the last edit, captured in onTextChanged and used as the base for cursor
     * placement.
     */
    private var cursorPosition = 0
    private var beforeLength = 0
    private var lastCount = 0
    private var typedArray: TypedArray? = null

    constructor(context: Context) : super(context) {
        useDefaultAccessibilityUpdate = true
        initFromAttributes(null)
        applyValueToView(this, valueMonetary, initialValue = true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        useDefaultAccessibilityUpdate = true
        initFromAttributes(attrs)
        applyValueToView(this, valueMonetary, initialValue = true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        useDefaultAccessibilityUpdate = true
        initFromAttributes(attrs)
        applyValueToView(this, valueMonetary, initialValue = true)
    }

    private var useDefaultAccessibilityUpdate = true

    override fun applyValueToView(view: TextView, value: String, initialValue: Boolean) {
        super.applyValueToView(view, value, initialValue)
    }

    fun setUseDefaultAccessbilityUpdate(enable: Boolean) {
        useDefaultAccessibilityUpdate = enable
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        previousText = ""
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ManageCardsEditTextMonetary,
            0,
            0
        )
        typedArray = ta
        // Starts from a decoded default and is replaced by the manageCardsValue attribute when the
        // layout sets one.
        var valueXml = decodeString(1 - View.MeasureSpec.getSize(0), intArrayOf(-1033973580, 767695024)).intern()

        ta?.let {
            val xmlVal = it.getString(R.styleable.ManageCardsEditTextMonetary_manageCardsValue)
            if (xmlVal != null) valueXml = xmlVal
        }

        valueMonetary = valueXml.formatValueToMonetary()

        // Must run before recycle because applyTypeface reads typedArray; clearing the field
        // afterwards keeps a recycled array from being read.
        applyTypeface()
        ta.recycle()
        typedArray = null

        // Number input means the keyboard offers digits, so the text only needs currency symbols
        // and separators stripped.
        inputType = InputType.TYPE_CLASS_NUMBER
        background = null

        setAccessibilityDescription(
            null,
            context.getString(R.string.managecards_payment_value, "")
        )

        setupListeners()
    }

    private fun applyTypeface() {
        val tc = typedArray?.getInt(R.styleable.ManageCardsEditTextMonetary_manageCardsTypefaceItau, 0) ?: 0
        typeface = Typefaces.loadFont(context, tc)
    }

    /**
     * Also public, so callers can reformat an Editable directly; the isUpdating guard makes the
     * afterTextChanged call raised by setText return at once.
     */
    fun formatEditableValue(editable: Editable){
        if (isUpdating || editable.toString().isBlank()) return

        // Removes the R, $, comma, dot, space and newline characters, for example "R$ 1.234,56"
        // becomes "123456".
        val current = editable.toString().replaceWithRegex("[R$,. \n]", "")
        // Caps the digits at 11 by dropping the last one typed, for example the 12 digits
        // "123456789012" become "12345678901".
        val cleaned = if (current.length > 11) {
            current.substring(0, current.length - 1)
        } else current

        if (cleaned.isBlank()) return

        val money = cleaned.parseMoney().amount
        // A hook result replaces the parsed amount before formatting; a null result falls back to
        // the amount's plain string.
        onAfterTextChanged?.let { onAfter ->
            valueMonetary = (onAfter(money) ?: money.toPlainString()).formatValueToMonetary()
        } ?: run {
            valueMonetary = money.formatValueToMonetary()
        }

        val finalText = formatStyle?.invoke(valueMonetary) ?: valueMonetary

        setTextAndSelection(finalText, cursorPosition)

        // previousText only advances here, so turning the default update off also freezes the
        // accessibility and cursor comparisons.
        if (useDefaultAccessibilityUpdate) {
            previousText = editable.toString()
            applyValueToView(this, valueMonetary, initialValue = true)
        }
    }

    private fun setupListeners() {
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                formatEditableValue(editable)
            }

            override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(char, start, before, count)
                cursorPosition = start
                beforeLength = before
                lastCount = count

                // Blank text skips the accessibility update, which leaves the last
                // importantForAccessibility value in place.
                if (char.isNotBlank()) {
                    updateImportantForAccessibility(
                        view = this@EditTextMonetary,
                        beforeText = previousText,
                        currentText = char.toString()
                    )
                }
            }
        })

        valueCode?.let {
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(it) { _, hasFocus ->
                if (hasFocus) {
                    valueCode?.text?.length?.let { textLength -> valueCode?.setSelection(textLength) }
                }
            }
        }

        // Consumes every touch after passing it to onTouchEvent, and on ACTION_UP moves the cursor
        // to the end so typing always appends.
        setOnTouchListener { _, event ->
            onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                Selection.setSelection(text as Spannable, length())
            }
            return@setOnTouchListener true
        }

    }

    /**
     * Only stores the formatted value; it does not call setText, so the displayed text is
     * unchanged.
     */
    fun setValueMonetary(value: Number) {
        valueMonetary = super.formatValue(this, value)
    }

    fun getFormattedValue(): String {
        return super.formatStringValue(valueMonetary)
    }

    fun setOnAfterTextChanged(onAfterTextChanged: (BigDecimal) -> String?) {
        this.onAfterTextChanged = onAfterTextChanged
    }

    fun setFormattedStyleValue(formattedStyleValue: (String) -> SpannableString) {
        formatStyle = formattedStyleValue
    }

    fun setOldLength(length: Int) { oldLength = length }

    /**
     * isUpdating stays true for the whole setText and selection work so the watcher does not
     * reformat text it just wrote.
     */
    private fun setTextAndSelection(text: CharSequence, cursorPosition: Int) {
        isUpdating = true
        setText(text)

        // Worked case: oldLength 8, new text length 6 and cursor 5 give a difference of 2, so the
        // cursor goes to 4.
        if (cursorPosition > 0) {
            when {
                (oldLength - text.length) == 2 -> setSelection(cursorPosition - 1)
                text.length < (cursorPosition + 1) -> setSelection(text.length)
                cursorPosition != text.length -> adjustCursorPosition(text, cursorPosition)
                else -> setSelection(text.length)
            }
        } else {
            setSelection(text.length)
        }

        // Recorded after selection so the next pass compares against this text's length.
        oldLength = text.length
        isUpdating = false
    }

    /**
     * Text two characters longer moves the cursor by 2, text one shorter keeps it in place, and
     * otherwise shouldAdjustSelection decides between staying and moving one position right.
     */
    private fun adjustCursorPosition(text: CharSequence, cursorPosition: Int) {
        if (text.length - oldLength == 2) {
            setSelection(cursorPosition + 2)
        } else if (oldLength - text.length == 1) {
            setSelection(cursorPosition)
        } else if (shouldAdjustSelection(text, cursorPosition)) {
            setSelection(cursorPosition)
        } else {
            setSelection(cursorPosition + 1)
        }
    }

    private fun shouldAdjustSelection(text: CharSequence, cursorPosition: Int): Boolean {
        // Adjusts only when the length is unchanged, both texts hold content, the text is not the
        // decoded constant, the cursor is on one of the last two positions and the amount did not
        // decrease.
        if (text.length != oldLength || text.isBlank() || previousText.isBlank()) return false
        if (text.toString() == decodeString(
                KeyEvent.getDeadChar(0, 0) + 7,
                intArrayOf(-1939481696, 545571973, -1785964934, -969631792)
            ).intern()
        ) return false

        val increasing = isValueIncreasing(text)

        return when {
            cursorPosition == text.length - 1 -> increasing
            cursorPosition == text.length - 2 -> increasing
            else -> false
        }
    }

    /**
     * Compares the two texts as doubles after the same stripping; any parse failure counts as not
     * increasing.
     */
    private fun isValueIncreasing(text: CharSequence): Boolean {
        return try {
            val previous = previousText.toString().replaceWithRegex("[R$,. \n]", "").toDouble()
            val current = text.toString().replaceWithRegex("[R$,. \n]", "").toDouble()
            previous <= current
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Marks the view important for accessibility only when the text differs from previousText, and
     * unimportant otherwise.
     */
    private fun updateImportantForAccessibility(
        view: EditTextMonetary,
        beforeText: CharSequence,
        currentText: CharSequence
    ) {
        val hasChanged = beforeText != currentText
        view.importantForAccessibility = if (hasChanged) {
            IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    companion object {
        /**
         * Eighteen entries: indices 0 to 15 are the round keys and indices 16 and 17 are applied
         * after the rounds.
         */
        private val cipherTable = intArrayOf(
            -1108146666, 1913762439, 1797318526, -1145587149, -1167104429, 1780744448, -1886447426,
            555221170, -647800182, -1062629376, 1857594696, -1810359971, 34049906, 129466432, 892306162, 760315729,
            -1127153110, 990347178
        )

        // Decodes an encoded string block by block with a 16-round Feistel network.
        private fun decodeString(length: Int, data: IntArray): String {
            // The lock is required because index, left and right are shared static fields in
            // StringCipher that every call overwrites.
            synchronized(StringCipher.lock) {
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                // The cloned table is what transformKeys mutates, so the companion table stays
                // unchanged between calls.
                val keys = cipherTable.clone()
                StringCipher.index = 0
                // Each step takes two ints from data, so data needs an even size, and every pair
                // yields four characters of output.
                while (StringCipher.index < data.size) {
                    block[0] = (data[StringCipher.index] shr 16).toChar()
                    block[1] = data[StringCipher.index].toChar()
                    block[2] = (data[StringCipher.index + 1] shr 16).toChar()
                    block[3] = data[StringCipher.index + 1].toChar()
                    StringCipher.left = (block[0].code shl 16) + block[1].code
                    StringCipher.right = (block[2].code shl 16) + block[3].code
                    StringCipher.transformKeys(keys)
                    for (round in 0 until 16) {
                        StringCipher.left = StringCipher.left xor keys[round]
                        StringCipher.right = StringCipher.roundFunction(StringCipher.left) xor StringCipher.right
                        val swap = StringCipher.left
                        StringCipher.left = StringCipher.right
                        StringCipher.right = swap
                    }
                    // Swaps the halves back after the last round, then XORs in the two final keys.
                    val swap = StringCipher.left
                    StringCipher.left = StringCipher.right
                    StringCipher.right = swap
                    StringCipher.right = swap xor keys[16]
                    StringCipher.left = StringCipher.left xor keys[17]
                    block[0] = (StringCipher.left ushr 16).toChar()
                    block[1] = StringCipher.left.toChar()
                    block[2] = (StringCipher.right ushr 16).toChar()
                    block[3] = StringCipher.right.toChar()
                    // The keys are transformed again after each block, so every block is decoded
                    // with a different key state.
                    StringCipher.transformKeys(keys)
                    output[StringCipher.index shl 1] = block[0]
                    output[(StringCipher.index shl 1) + 1] = block[1]
                    output[(StringCipher.index shl 1) + 2] = block[2]
                    output[(StringCipher.index shl 1) + 3] = block[3]
                    StringCipher.index += 2
                }
                // The output is twice data.size long and is cut to length, which must not exceed
                // that size.
                return String(output, 0, length)
            }
        }
    }
}
