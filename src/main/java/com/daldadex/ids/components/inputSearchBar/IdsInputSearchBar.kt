/*
 * Search field built from an inflated layout holding an edit text, a clear button and a microphone
 * button, all found once at construction. A text watcher keeps the clear button visible only while
 * there is text. The clear button empties the field and then calls the clear listener. A search is
 * reported only through the keyboard's search action, once a listener is set. setType controls
 * whether the microphone shows, and the speech launcher is only stored and returned here.
 */
package com.daldadex.ids.components.inputSearchBar

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.R

/**
 * The IDS search field: a text field that searches on the keyboard's search action, a button that
 * clears it and, for [InputSearchBarType.SEARCH_MICROPHONE], a microphone button.
 */
class IdsInputSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class InputSearchBarType { SEARCH, SEARCH_MICROPHONE }

    /** Told when the user searches (keyboard search action) with the typed text. */
    interface OnInputSearchBarListener {
        fun onSearch(search: String)
    }

    private val input: EditText
    private val clearButton: IdsIconButton
    private val microphoneButton: IdsIconButton
    private var speechRecognizerLauncher: ActivityResultLauncher<Intent>? = null
    private var clearTextListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Attaches the layout's views to this bar; the lookups below need this to happen first.
        inflate(context, R.layout.ids_input_search_bar, this)
        input = findViewById(R.id.ids_input_search_bar_input)
        clearButton = findViewById(R.id.ids_input_search_bar_clear)
        microphoneButton = findViewById(R.id.ids_input_search_bar_microphone)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Runs on every change, including setText and the clear button, so the button
                // hides as soon as the field is empty.
                clearButton.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
            }
        })
        clearButton.setOnClickListener {
            // Setting null empties the field; the watcher above then hides this button before the
            // clear listener runs.
            input.text = null
            clearTextListener?.invoke()
        }
    }

    fun setHint(hint: String?) {
        input.hint = hint
    }

    fun setText(text: String) {
        input.setText(text)
    }

    /**
     * Never null: a missing text gives an empty string.
     */
    fun getText(): String = input.text?.toString().orEmpty()

    fun setType(type: InputSearchBarType) {
        // Any type other than SEARCH_MICROPHONE hides the microphone, and the hidden button takes
        // no space.
        microphoneButton.visibility = if (type == InputSearchBarType.SEARCH_MICROPHONE) VISIBLE else GONE
    }

    fun addTextChangedListener(watcher: TextWatcher) = input.addTextChangedListener(watcher)

    fun setOnInputSearchBarListener(listener: OnInputSearchBarListener?) {
        // Each call replaces the previous editor action listener. Returning false for other
        // actions, or when the listener is null, leaves them to default handling; returning true
        // marks the search action as consumed.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH || listener == null) return@setOnEditorActionListener false
            listener.onSearch(getText())
            true
        }
    }

    fun setSpeechRecognizerLauncher(launcher: ActivityResultLauncher<Intent>?) {
        speechRecognizerLauncher = launcher
    }

    fun getSpeechRecognizerLauncher(): ActivityResultLauncher<Intent>? = speechRecognizerLauncher

    fun setOnMicrophoneClickListener(listener: OnClickListener) = microphoneButton.setOnClickListener(listener)

    /**
     * The lambda receives the edit text and whether it now has focus.
     */
    fun setOnFocusListener(listener: (View, Boolean) -> Unit) = input.setOnFocusChangeListener(listener)

    fun setOnClearTextListener(listener: () -> Unit) {
        clearTextListener = listener
    }
}
