/*
 * Builds a search header from an inflated layout and switches between two modes. In the default
 * mode, setting a back listener shows the arrow and pins the input's start to it. In full-width
 * mode the input is pinned to the parent's start. Gaining focus runs enterSearchState, and a tap
 * on the arrow runs leaveSearchState before the back listener. inSearchState stops either
 * transition from repeating, and the animation object bound in init handles the arrow animations
 * and constraint changes.
 */
package com.daldadex.ids.components.searchBarHeader

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.R
import com.daldadex.ids.components.inputSearchBar.IdsInputSearchBar
import com.daldadex.ids.components.searchBarHeader.animation.delegate.HeaderSearchBarAnimation

/**
 * A screen header made of a search bar, with a back arrow before it and a divider under it.
 *
 * The back arrow shows once a back listener is set. With the full-width animation on, the bar
 * starts full width without the arrow; focusing it slides the arrow in (the "search state"), and
 * tapping the arrow leaves the search state: the bar loses focus, the arrow slides out and the
 * leave listener is told.
 */
class IdsHeaderSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val icon: IdsIconButton
    private val inputSearchBar: IdsInputSearchBar
    private val divider: IdsDivider
    private val animation = HeaderSearchBarAnimation()
    private var fullWidthAnimation = false
    private var inSearchState = false
    private var focusListener: ((View, Boolean) -> Unit)? = null
    private var leaveSearchStateListener: (() -> Unit)? = null
    private var backClickListener: OnClickListener? = null

    init {
        // The views are found right after inflating, and before bindViews hands them to the
        // animation.
        inflate(context, R.layout.ids_header_search_bar, this)
        icon = findViewById(R.id.ids_header_search_bar_icon)
        inputSearchBar = findViewById(R.id.ids_header_search_bar_input)
        divider = findViewById(R.id.ids_header_search_bar_divider)
        icon.setIcon(context.getString(R.string.ids_header_search_bar_back_icon))
        animation.bindViews(icon, inputSearchBar, divider)
        // Gaining focus enters the search state only when full-width is on and the state is not
        // already entered. The caller's focus listener is then told of every gain and every loss.
        inputSearchBar.setOnFocusListener { view, hasFocus ->
            if (hasFocus && fullWidthAnimation && !inSearchState) enterSearchState()
            focusListener?.invoke(view, hasFocus)
        }
    }

    fun getInputSearchBar(): IdsInputSearchBar = inputSearchBar

    fun setFullWidthAnimation(enabled: Boolean) {
        // Passing false only clears the flag. The arrow's visibility, its listener and the
        // constraints stay as they were.
        fullWidthAnimation = enabled
        if (enabled) {
            icon.visibility = GONE
            // Replaces any listener that setOnBackClickListener set, so the stored back listener
            // is called from here after leaving the state. This also happens for taps made outside
            // the search state, where leaveSearchState returns early.
            icon.setOnClickListener { v ->
                leaveSearchState()
                backClickListener?.onClick(v)
            }
            pinInputStart(toIcon = false)
        }
    }

    fun isFullWidthAnimation(): Boolean = fullWidthAnimation

    fun setInputHintText(hint: String?) = inputSearchBar.setHint(hint)

    fun setInputText(text: String) = inputSearchBar.setText(text)

    fun setDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) VISIBLE else GONE
    }

    /** Shows the back arrow; a tap on it calls [listener]. */
    fun setOnBackClickListener(listener: OnClickListener) {
        backClickListener = listener
        // In full-width mode the listener is only stored. The arrow stays hidden until focus, and
        // its click goes through the wrapper set in setFullWidthAnimation.
        if (!fullWidthAnimation) {
            icon.setOnClickListener(listener)
            icon.visibility = VISIBLE
            pinInputStart(toIcon = true)
        }
    }

    /** Told when the user leaves the search state (full-width animation only). */
    fun setOnLeaveSearchStateListener(listener: () -> Unit) {
        leaveSearchStateListener = listener
    }

    fun setOnInputSearchBarListener(listener: IdsInputSearchBar.OnInputSearchBarListener?) =
        inputSearchBar.setOnInputSearchBarListener(listener)

    fun setOnInputSearchBarFocusListener(listener: (View, Boolean) -> Unit) {
        focusListener = listener
    }

    fun setOnInputSearchBarClearText(listener: () -> Unit) = inputSearchBar.setOnClearTextListener(listener)

    fun setOnMicrophoneClickListener(listener: OnClickListener) = inputSearchBar.setOnMicrophoneClickListener(listener)

    fun setSpeechRecognizerLauncher(launcher: ActivityResultLauncher<Intent>?) =
        inputSearchBar.setSpeechRecognizerLauncher(launcher)

    fun getSpeechRecognizerLauncher(): ActivityResultLauncher<Intent>? = inputSearchBar.getSpeechRecognizerLauncher()

    private fun enterSearchState() {
        inSearchState = true
        // The arrow is made visible before it is animated, so the slide-in can be seen.
        icon.visibility = VISIBLE
        animation.animateIconIn()
        animation.applySearchBarExpandConstraints(this, ConstraintSet())
    }

    private fun leaveSearchState() {
        // Guards against a second run, so the leave listener is told once per search state.
        if (!inSearchState) return
        inSearchState = false
        inputSearchBar.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
        animation.animateIconOut()
        animation.applySearchBarCollapseConstraints(this, ConstraintSet(), paddingStart)
        // The leave listener is told last, after focus, keyboard and constraints have been reset.
        leaveSearchStateListener?.invoke()
    }

    private fun pinInputStart(toIcon: Boolean) {
        ConstraintSet().apply {
            // Cloning the current constraints first keeps every other connection. Applying a fresh
            // set alone would drop them.
            clone(this@IdsHeaderSearchBar)
            if (toIcon) {
                connect(inputSearchBar.id, ConstraintSet.START, icon.id, ConstraintSet.END, 0)
            } else {
                connect(inputSearchBar.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, paddingStart)
            }
            applyTo(this@IdsHeaderSearchBar)
        }
    }
}
