/*
 * Builds and shows a bottom sheet with a title, one text field and a save button, all set up from
 * a Builder. The Builder collects text, limits and callbacks, and build() runs the optional
 * configuration block before calling the private constructor. The constructor binds the views
 * first, then shows the sheet, then fills the title, input and button from the Builder's getters.
 * The save click and the sheet's dismiss callback share the saveEnabled flag, which decides
 * whether the top arrow action runs. A companion routine turns int arrays into strings under a
 * shared lock; getTitle's error message is built this way.
 */
package com.elrerix.itiupdatefieldbottomsheet

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.itibutton.ItiButton
import crypto.CipherState2

class ItiUpdateFieldBottomSheet private constructor(
    context: Context,
    tag: String,
    builder: Builder
) {

    private val container: ViewGroup? = null

    /**
     * Passing a null root returns the inflated layout without attaching it to any parent, so the
     * sheet can take it through setView.
     */
    private val view = LayoutInflater.from(context).inflate(
        R.layout.bottom_sheet_iti_update_field,
        container
    )

    private lateinit var tvTitle: TextView
    private lateinit var ilText: TextInputLayout
    private lateinit var edtText: TextInputEditText
    private lateinit var btnSave: ItiButton
    /**
     * Holds the value returned by show(tag); the dismiss callback reads it, and it is reassigned
     * only inside this class.
     */
    var bottomSheet: BottomSheetView? = null
        private set

    // Cleared when the sheet is closed via the save button, so the dismiss callback skips the top arrow action
    private var saveEnabled = true

    /**
     * bindViews must run before the setup calls below, because they use the lateinit views. A
     * required Builder getter with no value set throws UninitializedPropertyAccessException here,
     * so construction fails if the title, hint, save action, top arrow action or focus action is
     * missing.
     */
    init {
        bindViews()
        bottomSheet = BottomSheetProvider(context) {
            setCancelable { false }
            setView { this@ItiUpdateFieldBottomSheet.view }
            setShowHideIndicator { true }
            // This also runs after a save click, but saveEnabled is false by then, so the top
            // arrow action is skipped.
            setOnDismiss {
                if (saveEnabled) {
                    builder.getTopArrowIconAction().invoke()
                    bottomSheet?.dismiss()
                }
            }
            setTheme(R.style.ItiMaliaUpdateFieldBottomSheet)
        }.show(tag)
        setTitle(builder.getTitle())
        setupInput(builder.getHintText(), builder.getInitialText(), builder.getMaxLength(), builder.getTextFocusAction())
        setupSaveButton(builder.getSaveText(), builder.getSaveButtonAction())
    }

    private fun bindViews() = view.run {
        tvTitle = findViewById(R.id.tvTitle)
        ilText = findViewById(R.id.ilText)
        // The edit text is looked up inside the text input layout, not the whole sheet view.
        edtText = ilText.findViewById(R.id.edtText)
        btnSave = findViewById(R.id.btnSave)
    }

    private fun setTitle(title: String) {
        tvTitle.text = title
        tvTitle.setAccessibility(isHeading = true)
    }

    private fun setupInput(
        hintText: String,
        initialText: String?,
        maxLength: Int?,
        textFocusAction: () -> Unit
    ) {
        // The filters are read before applyMaxLength can replace them; when no max length is
        // given, the count comes from this earlier array.
        val filters = edtText.filters
        val count = applyMaxLength(filters, maxLength)

        // With no initial text, the hint and the character count go into the content description.
        // For example, a hint "Name" with a count of 20 fills both format arguments, and 20 also
        // picks the plural form.
        if (initialText.isNullOrEmpty()) {
            edtText.hint = hintText
            edtText.setAccessibility(
                contentDescription = edtText.context.getString(
                    R.string.itimalia_update_field_bottom_sheet_input_text,
                    hintText,
                    edtText.resources.getQuantityString(
                        R.plurals.itimalia_update_field_bottom_sheet_character,
                        count,
                        count
                    )
                )
            )
        } else {
            edtText.setText(initialText)
            edtText.setAccessibility(text = initialText)
        }

        // This keeps the accessibility text in step with every edit, not just the initial value.
        edtText.doAfterTextChanged { editable ->
            edtText.setAccessibility(text = editable.toString())
        }

        // The action fires only when the field gains focus, never when it loses it.
        edtText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) textFocusAction.invoke()
        }
    }

    private fun setupSaveButton(
        saveText: String?,
        saveButtonAction: (String) -> Unit
    ) {
        saveText?.let { btnSave.text = saveText }
        btnSave.setOnClickListener {
            // The flag must be cleared before dismiss so the dismiss callback sees false.
            saveEnabled = false
            // Leading and trailing spaces are removed, so "  abc " is passed on as "abc".
            saveButtonAction.invoke(edtText.text.toString().trim())
            bottomSheet?.dismiss()
        }
    }

    /**
     * With a max length, it sets the counter limit and replaces every existing filter with a
     * single LengthFilter. Given 20, the filters become [LengthFilter(20)] and 20 is returned.
     * With null, it returns the max of the first LengthFilter in the passed array. first() throws
     * NoSuchElementException if there is none.
     */
    private fun applyMaxLength(filters: Array<InputFilter>, maxLength: Int?): Int {
        if (maxLength != null) {
            ilText.counterMaxLength = maxLength

            edtText.filters = arrayOf(
                InputFilter.LengthFilter(maxLength)
            )
        } else {
            val lengthFilters = ArrayList<InputFilter.LengthFilter>()

            filters.forEach {
                if (it is InputFilter.LengthFilter) {
                    lengthFilters.add(it)
                }
            }

            return lengthFilters.first().max
        }

        return maxLength
    }

    /**
     * This adds to the current filters instead of replacing them, so a length filter set earlier
     * stays in force.
     */
    fun disableEmoji() {
        val filters = edtText.filters
        val mutableFilters = filters.toMutableList()

        mutableFilters.add(InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // 19 and 28 are Character.SURROGATE and Character.OTHER_SYMBOL. If any char in the
                // inserted range has either type, returning "" drops the whole insertion, while
                // null keeps it unchanged.
                when (Character.getType(source[i])) {
                    19, 28 -> return@InputFilter ""
                }
            }
            null
        })
        edtText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        val mutableFiltersArray = mutableFilters.toTypedArray()
        edtText.filters = mutableFiltersArray
    }

    /**
     * The block is optional and is applied in build(), so setters called on the instance directly
     * and setters in the block both take effect. The value the block returns is ignored.
     */
    class Builder(private val builderBlock: (Builder.() -> Builder)? = null) {

        private var title: String? = null
        private var hintText: String? = null
        private var saveText: String? = null
        private var initialText: String? = null
        private var maxLength: Int? = null

        private var saveButtonAction: ((text: String) -> Unit)? = null
        private var topArrowIconAction: (() -> Unit)? = null
        private var textFocusAction: (() -> Unit)? = null

        fun getTitle() = title
            ?: throw UninitializedPropertyAccessException(
                "lateinit property " + decryptString(5, intArrayOf(
                    2131476430, 773077617, -2097618958, -1514782374
                )).intern() + " has not been initialized"
            )

        fun getHintText() = hintText
            ?: throw UninitializedPropertyAccessException("lateinit property hintText has not been initialized")
        /**
         * The save text, initial text and max length may stay null; their getters never throw.
         */
        fun getSaveText() = saveText
        fun getInitialText() = initialText

        fun getSaveButtonAction() = saveButtonAction
            ?: throw UninitializedPropertyAccessException("lateinit property saveButtonAction has not been initialized")

        fun getTopArrowIconAction() = topArrowIconAction
            ?: throw UninitializedPropertyAccessException("lateinit property topArrowIconAction has not been initialized")

        fun getTextFocusAction() = textFocusAction
            ?: throw UninitializedPropertyAccessException("lateinit property textFocusAction has not been initialized")

        fun getMaxLength() = maxLength

        fun setTitle(text: String) : Builder {
            title = text
            return this
        }

        /**
         * This sets the hint, initial text, max length and focus action in one call, so the
         * input's required values are filled together.
         */
        fun setHintAndFocus(
            hintText: String,
            text: String?,
            maxLengthValue: Int?,
            focusAction: () -> Unit
        ) : Builder {
            this.hintText = hintText
            initialText = text
            maxLength = maxLengthValue
            textFocusAction = focusAction
            return this
        }

        fun setSaveButton(saveTextValue: String?, action: (text: String) -> Unit) : Builder {
            saveText = saveTextValue
            saveButtonAction = action
            return this
        }

        fun setTopArrowIconAction(action: () -> Unit) : Builder {
            this.topArrowIconAction = action
            return this
        }

        fun build(context: Context, tag: String): ItiUpdateFieldBottomSheet {
            builderBlock?.invoke(this)
            return ItiUpdateFieldBottomSheet(context, tag, this)
        }
    }


    companion object {
        /**
         * Each call to decryptString works on a copy of this array, so whatever expandKey does to
         * its argument never reaches the table.
         */
        private val keyTable by lazy {
            intArrayOf(
                -424339229, -1921367941, -1735004303, 253335829, 1182340468, -1317693628, -1796057350, -224863353
                , 944204206, 731110265, 1298035177, 1663968643, -647309908, -917123262, 396375560, -1587475285
                , 1814292057, 685597847
            )
        }

        private fun decryptString(length: Int, data: IntArray): String {
            // The lock is needed because index, left and right live on CipherState2 and are shared
            // between calls. Without it, two threads would overwrite each other's block state.
            return synchronized(CipherState2.lock) {
                val output = CharArray(4)
                // Each int gives two 16-bit chars, so four ints fill eight chars. The final String
                // keeps only the first length chars, five for getTitle's call.
                val result = CharArray(data.size shl 1)
                val roundKeys = keyTable.copyOf()
                CipherState2.index = 0


                // The loop reads data two ints at a time, so data must have an even size;
                // otherwise data[index + 1] goes out of bounds.
                while (CipherState2.index < data.size) {
                    output[0] = (data[CipherState2.index] shr 16).toChar()
                    output[1] = data[CipherState2.index].toChar()
                    output[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    output[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (output[0].code shl 16) + output[1].code
                    CipherState2.right = (output[2].code shl 16) + output[3].code
                    CipherState2.expandKey(roundKeys)

                    // Each round XORs left with the next round key, mixes roundFunction(left) into
                    // right, then swaps the two halves.
                    for (i in 0 until 16) {
                        CipherState2.left = CipherState2.left xor roundKeys[i]
                        CipherState2.right = CipherState2.right xor CipherState2.roundFunction(CipherState2.left)
                        val temp = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = temp
                    }
                    // This swap undoes the last round's swap before the final XOR with keys 16 and
                    // 17.
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                    CipherState2.right = CipherState2.right xor roundKeys[16]
                    CipherState2.left = CipherState2.left xor roundKeys[17]

                    output[0] = (CipherState2.left ushr 16).toChar()
                    output[1] = CipherState2.left.toChar()
                    output[2] = (CipherState2.right ushr 16).toChar()
                    output[3] = CipherState2.right.toChar()

                    CipherState2.expandKey(roundKeys)
                    // Block index i writes chars 2i to 2i+3, so the two blocks in the getTitle
                    // call fill positions 0–3 and 4–7.
                    result[CipherState2.index shl 1] = output[0]
                    result[(CipherState2.index shl 1) + 1] = output[1]
                    result[(CipherState2.index shl 1) + 2] = output[2]
                    result[(CipherState2.index shl 1) + 3] = output[3]

                    CipherState2.index += 2
                }


                String(result, 0, length)
            }
        }
    }
}
