/*
 * Provides a search bar view that inflates its layout and reads its icons, hint, undo text, length
 * limit and end-icon description from styled attributes. It switches between two looks: the idle
 * look shows the start icon and hides the undo and clear buttons, and the typing look reverses
 * this and gives the input a 16dp start margin. Callers attach behaviour through
 * onSearchableClick, onTextTyped, onEnter and onCancelClick. Gaining focus switches to the typing
 * look, while cancel clears focus and text, restores the idle look and hides the keyboard.
 */
package br.com.daldadex.iti.feature.presentation.components.searchable

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import br.com.daldadex.iti.openbankinguserconsent.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

import com.elrerix.icon.ItiIcon

private const val ADJUST_MARGIN_START = 16

internal class SearchableView(viewContext: Context, attrs: AttributeSet? = null): LinearLayoutCompat(viewContext, attrs) {
    /**
     * These lazy lookups resolve on first use, so init must inflate the layout before it touches
     * any of them.
     */
    private val icon by lazy { findViewById<ItiIcon>(R.id.iconSearchable) }
    private val input by lazy { findViewById<AppCompatEditText>(R.id.searchableInput) }
    private val undoSearchableButton by lazy { findViewById<AppCompatTextView>(R.id.undoSearchable) }
    private val endSearchableButton by lazy { findViewById<ItiIcon>(R.id.endSearchable) }

    init {
        inflate(context, R.layout.opbc_searchable_view, this)
        // Attributes missing from the XML come back as null strings.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchableView)
        icon.setText(attributes.getString(R.styleable.SearchableView_startIcon))
        endSearchableButton.setText(attributes.getString(R.styleable.SearchableView_endIcon))
        input.setHint(attributes.getString(R.styleable.SearchableView_hintText))
        undoSearchableButton.setText(attributes.getString(R.styleable.SearchableView_undoText))
        undoSearchableButton.setupAccessibility()
        limitSearchCharacters(
            attributes.getInteger(R.styleable.SearchableView_searchLimitSize, DEFAULT_SEARCH_LIMIT)
        )
        endSearchableButton.setOnClickListener { clear() }
        endSearchableButton.contentDescription =
            attributes.getString(R.styleable.SearchableView_endIconContentDescription)
        useDefaultSearchableAppearance()
        // The TypedArray is recycled only after every attribute has been read.
        attributes.recycle()
    }

    fun type(characters: String) {
        input.setText(characters)
    }

    fun onEnter(onEnterKeyListener: (String) -> Unit) {
        // Only the Enter key-down is consumed and reported with the current text. Key-up and all
        // other keys return false, so their default handling still runs.
        input.setOnKeyListener { _, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN -> {
                    onEnterKeyListener(input.text.toString())
                    return@setOnKeyListener true
                }

                else -> return@setOnKeyListener false
            }
        }
    }

    fun clear() {
        // Both steps notify any watcher added by onTextTyped, so its callbacks can receive empty
        // text.
        input.editableText.clear()
        input.setText(null)
    }

    fun currentTypedText(): String = input.text.toString()

    /**
     * If the button were INVISIBLE, both checks would return false. This class itself sets only
     * VISIBLE or GONE.
     */
    fun isCancelInvisible(): Boolean = undoSearchableButton.visibility == View.GONE
    fun isCancelVisible(): Boolean = undoSearchableButton.visibility == View.VISIBLE

    fun onSearchableClick(onClickListener: () -> Unit) {
        // This replaces any earlier focus listener. Losing focus is ignored, so clearFocus in
        // cancel does not switch back to the typing look.
        input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            useSearchableTypeAppearance()
            onClickListener()
        }
    }

    fun onTextTyped(
        onFirstChar: (Char) -> Unit,
        onWord: (String) -> Unit
    ) {
        // This adds a watcher instead of replacing one, so calling it twice makes both watchers
        // fire.
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, counter: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text reports a space. For example, deleting the last letter calls
                // onFirstChar(' ').
                val firstChar = if (sequence.isNotEmpty()) sequence[INDEX_FIRST_CHAR] else ' '
                onFirstChar(firstChar)
            }
            override fun afterTextChanged(editable: Editable) {
                onWord(editable.toString())
            }
        })
    }

    fun limitSearchCharacters(limitSize: Int) {
        // Replaces all existing filters with one length filter. With a limit of 50, a 60-character
        // paste is cut to 50.
        input.filters = arrayOf(InputFilter.LengthFilter(limitSize))
    }

    private fun useDefaultSearchableAppearance() {
        undoSearchableButton.visibility = View.GONE
        endSearchableButton.visibility = View.GONE
        icon.visibility = View.VISIBLE
        // HIDE_FLAG is 0, so the idle input gets a 0px start margin and a weight of 0.
        adjustInputStartMargin(HIDE_FLAG, 0f)
    }

    fun useSearchableTypeAppearance() {
        undoSearchableButton.visibility = View.VISIBLE
        endSearchableButton.visibility = View.VISIBLE
        icon.visibility = View.GONE
        adjustInputStartMargin(ADJUST_MARGIN_START)
    }

    private fun adjustInputStartMargin(dp: Int, weight: Float = 1f) {
        // Each call installs fresh layout params and discards earlier margins. The margin is
        // converted from dp to pixels, so 16dp at density 2.0 becomes 32px.
        input.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = (dp * context.resources.displayMetrics.density).toInt()
            this.weight = weight
        }
    }

    private fun hideSoftKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(applicationWindowToken, HIDE_FLAG)
    }

    fun onCancelClick(onCancel: () -> Unit) {
        undoSearchableButton.setOnClickListener {
            cancel()
            // cancel runs first, so onCancel sees cleared text and the idle look.
            onCancel()
        }
    }

    fun cancel() {
        input.clearFocus()
        clear()
        useDefaultSearchableAppearance()
        hideSoftKeyboard()
    }

    companion object {
        const val INDEX_FIRST_CHAR = 0
        const val DEFAULT_SEARCH_LIMIT: Int = 50
        /**
         * HIDE_FLAG is used both as the keyboard-hide flags and as the zero idle margin.
         */
        const val HIDE_FLAG: Int = 0
    }
}
