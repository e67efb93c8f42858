/*
 * A search bar that filters text as the user types and switches between a collapsed state and an
 * expanded editing state. The constructor inflates the layout and applies the styled attributes,
 * and setup must run next because it stores the listeners and wires the text, focus and click
 * handlers. Every keystroke goes to FilterTextWatcher, which either posts a delayed
 * SearchFilterAction callback or hands the text straight to the adapter's filter. Focus, the
 * cancel button and reset all go through applyAnimationState, which toggles filterShown and shows
 * or hides the cancel button, the search icon, the clear icon and the anchor view.
 */
package br.com.daldadex.iti.sdk.customviews.search

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyInputAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromAttr
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.textAsString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toggleSoftKeyboard
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class SearchFilterView @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private lateinit var animationListener: SearchFilterAnimationListener
    private var anchorView: View? = null
    private var searchFilterAction: SearchFilterAction? = null
    private var clearAction: SearchClearAction? = null

    /**
     * Holds true while the bar is collapsed and false once SHOW has run, so isFilterShown returns
     * its negation.
     */
    private var filterShown = true

    val etFilter: EditText by lazy { findViewById(R.id.etFilter) as EditText }
    private val tviSearchClean: TextViewIcon by lazy { findViewById(R.id.tviSearchClean) as TextViewIcon }
    val tviSearchIcon: TextViewIcon by lazy { findViewById(R.id.tviSearchIcon) as TextViewIcon }
    val btnCancel: TextView by lazy { findViewById(R.id.tviSearchCancel) as TextView }
    private var tintColor: Int? = null
    private var hint = ""

    private val handler = Handler()

    /**
     * When no attributes are given, obtainAttributes returns null, tintColor stays null and the
     * theme's gradientStart color is used instead.
     */
    init {
        inflate(context, R.layout.view_search_filter, this)
        val defaultColor = context.getColorFromAttr(R.attr.gradientStart)
        obtainAttributes()?.apply {
            // The field stays enabled unless the XML sets filterEnabled to false.
            etFilter.isEnabled = getBoolean(R.styleable.SearchFilterView_filterEnabled, true)
            tintColor = getColor(
                R.styleable.SearchFilterView_filterContentColor,
                context.getColorFromAttr(R.attr.gradientStart)
            )
            recycle()
        }

        setFilterContentColor(tintColor ?: defaultColor)

        // Consumes every long press, so the EditText's default long-press handling never runs.
        etFilter.setOnLongClickListener { true }
    }

    fun setFilterContentColor(color: Int) {
        with(tviSearchIcon) {
            setTextColor(color)
        }

        with(btnCancel) {
            setTextColor(color)
        }
    }

    private fun obtainAttributes(): TypedArray? =
        attributes?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.SearchFilterView,
                0, 0
            )
        }

    /**
     * Must be called before any focus, cancel or reset, because applyAnimationState reads the
     * lateinit animationListener and would throw if it were still unset.
     */
    fun setup(
        clearAction: SearchClearAction? = null,
        animationListener: SearchFilterAnimationListener,
        adapterListener: SearchFilterAdapterListener,
        hintFilter: String,
        anchorView: View? = null,
        regexFilter: Regex? = null,
        filterAction: SearchFilterAction? = null
    ) {
        this.animationListener = animationListener
        this.clearAction = clearAction
        this.anchorView = anchorView
        this.searchFilterAction = filterAction
        this.hint = hintFilter

        regexFilter?.let { applyRegexFilter(it) }

        setupTextListeners(adapterListener)

        etFilter.apply {
            this.hint = hintFilter
            isFocusableInTouchMode = true
            applyInputAccessibility()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, {
            reset()
        })

        setupClearIcon()
    }

    private fun setupClearIcon() {
        tviSearchClean.applyAccessibility()
        // Clearing the text runs FilterTextWatcher first, which hides the clear icon and the
        // anchor view, and only then notifies clearAction.
        InstrumentationCallbacks.setOnClickListenerCalled(tviSearchClean, {
            etFilter.text.clear()
            clearAction?.onClear()
        })
    }

    /**
     * CANCEL already restores the hint, but only when the text is empty at that point. Clearing
     * afterwards and setting the hint again makes the stored hint show even if text was present.
     */
    fun reset() {
        applyAnimationState(AnimationState.CANCEL)
        with(etFilter) {
            text.clear()
            this.hint = this@SearchFilterView.hint
        }
    }

    /**
     * InputFilter receives only the inserted chunk in source, not the whole field, so each
     * insertion is checked on its own. With regex [0-9]+, typing "a" returns "" and nothing is
     * inserted, while a deletion arrives as "" and is always allowed.
     */
    private fun applyRegexFilter(regex: Regex) {
        // Accepts the typed input only when it is empty or fully matches the regex
        etFilter.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source == "" || regex.matches(source.toString())) source else ""
        })
    }

    private fun setupTextListeners(adapterListener: SearchFilterAdapterListener) {
        with(etFilter) {
            // The filterShown check means focus expands the bar only from the collapsed state, so
            // focusing again while expanded does nothing.
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(this, { _, hasFocus ->
                if (hasFocus && filterShown) {
                    applyAnimationState(AnimationState.SHOW)
                    toggleSoftKeyboard(true)
                }
            })
            addTextChangedListener(FilterTextWatcher(adapterListener))
        }
    }

    /**
     * Restores focusability after toggleFocusable and registers the same expand-on-focus behaviour
     * as setup.
     */
    fun enableFocusHandling() {
        with(etFilter) {
            isFocusable = true
            isFocusableInTouchMode = true
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(this, { _, hasFocus ->
                if (hasFocus && filterShown) {
                    applyAnimationState(AnimationState.SHOW)
                    toggleSoftKeyboard(true)
                }
            })
        }
    }

    /**
     * Only ever turns focusability off; enableFocusHandling is the way back.
     */
    fun toggleFocusable() {
        etFilter.isFocusable = false
    }

    inner class FilterTextWatcher(
        private val adapterListener: SearchFilterAdapterListener
    ) : SimpleTextWatcher() {

        /**
         * When a SearchFilterAction is set, the adapter's filter is never called, so the two paths
         * are exclusive.
         */
        override fun afterTextChanged(editable: Editable) {
            if (searchFilterAction != null) {
                notifyTextChanged(editable)
            } else {
                adapterListener.getFilter().filter(editable.toString())
            }
            if (editable.isNotEmpty()) {
                tviSearchClean.run {
                    setVisible(true)
                    bringToFront()
                }

                anchorView?.setVisible(true)
            } else {
                tviSearchClean.setVisible(false)
                anchorView?.setVisible(false)
            }
        }
    }

    /**
     * Every change posts its own callback and none are cancelled, so typing "ab" produces two
     * onFilter calls about 600 ms after each keystroke. Each call reads the shared Editable when
     * it runs, so both report the text as it is at that moment.
     */
    private fun notifyTextChanged(s: Editable) {
        postDelayed({ searchFilterAction?.onFilter(s.toString()) }, 600)
    }

    /**
     * SHOW expands the bar, and HIDE and CANCEL collapse it; CANCEL additionally hides the clear
     * icon, drops focus and closes the keyboard.
     */
    fun applyAnimationState(state: AnimationState) {
        when (state) {
            AnimationState.SHOW -> {
                filterShown = false
                animationListener.onShowFilter()
                anchorView?.setVisible(false)

                with(btnCancel) {
                    bringToFront()
                    setVisible(true)
                }

                // The left inset shrinks to default_margin_16 while the search icon is hidden.
                // HIDE and CANCEL put back margin_40 when the icon returns.
                etFilter.setPadding(
                    resources.getDimensionPixelSize(R.dimen.default_margin_16),
                    etFilter.paddingTop,
                    etFilter.paddingRight,
                    etFilter.paddingBottom
                )

                tviSearchIcon.setVisible(false)

                tviSearchClean.run {
                    // The clear icon reappears only if text is already present, for example after
                    // expanding the bar again over text that was kept.
                    setVisible(etFilter.text.isNotEmpty())
                }

                btnCancel.applyAccessibility()
            }
            AnimationState.HIDE -> {
                filterShown = true
                animationListener.onHideFilter()
                anchorView?.setVisible(true)
                btnCancel.setVisible(false)

                etFilter.setPadding(
                    resources.getDimensionPixelSize(R.dimen.margin_40),
                    etFilter.paddingTop,
                    etFilter.paddingRight,
                    etFilter.paddingBottom
                )

                tviSearchIcon.run {
                    setVisible(true)
                    bringToFront()
                }

                etFilter.run {
                    updateHint(this)
                }
            }
            AnimationState.CANCEL -> {
                filterShown = true

                animationListener.onHideFilter()
                anchorView?.setVisible(true)

                tviSearchClean.setVisible(false)
                btnCancel.setVisible(false)

                etFilter.setPadding(
                    resources.getDimensionPixelSize(R.dimen.margin_40),
                    etFilter.paddingTop,
                    etFilter.paddingRight,
                    etFilter.paddingBottom
                )

                tviSearchIcon.run {
                    setVisible(true)
                    bringToFront()
                }

                etFilter.clearFocus()

                etFilter.run {
                    updateHint(this)
                    toggleSoftKeyboard(false)
                }
            }
        }
    }

    /**
     * Every caller uses the default false, so this only restores the stored hint when the field is
     * empty. Because an empty text is always blank, the isBlank check never changes the outcome.
     */
    private fun updateHint(editText: EditText, isFilterVisible: Boolean = false) {
        val text = editText.text
        if (isFilterVisible) {
            if (text.isEmpty() && text.isBlank()) {
                editText.hint = ""
            }
        } else {
            if (text.isEmpty() && text.isBlank()) {
                editText.hint = hint
            }
        }
    }

    /**
     * Installs the same lambda on both the container and the inner EditText, so a tap on either
     * one runs it.
     */
    fun setOnClickListener(lambda: () -> Unit) {
        super.setOnClickListener { lambda() }
        InstrumentationCallbacks.setOnClickListenerCalled(etFilter, { lambda() })
    }

    fun setTextInputType(inputType: Int) {
        etFilter.inputType = inputType
    }

    /**
     * Leading and trailing spaces are removed, so a field that holds only spaces yields an empty
     * string.
     */
    fun getFilterText(): String {
        return etFilter.textAsString().trim()
    }

    fun isFilterShown(): Boolean = !filterShown

    enum class AnimationState {
        SHOW, HIDE, CANCEL
    }

    companion object
}
