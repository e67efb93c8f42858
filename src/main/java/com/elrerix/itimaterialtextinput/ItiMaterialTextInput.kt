/*
 * A compound input view that inflates a layout holding a Material text field, an optional
 * checkbox, a shimmer placeholder and a loading label, and configures them from an InputItem.
 * setData binds a full editable item: hint, state, text settings, checkbox, rules, loading label
 * and colors, in that order. setSelectionBoxData binds a read-only, clickable variant instead.
 * Rules tagged REALTIME validate on every edit, and rules tagged LOSEFOCUS validate when focus
 * leaves. Error state is stored in inputItem.errorShown and reported to the OnValidationListener.
 * Most members read inputItem, so one of the two binding methods must run first, or the notNull
 * delegate throws IllegalStateException.
 */
package com.elrerix.itimaterialtextinput

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elrerix.core.extensions.accessibilityFocus
import com.elrerix.core.extensions.beGone
import com.elrerix.core.extensions.beVisible
import com.elrerix.core.extensions.doPropertyAnimation
import com.elrerix.core.extensions.getColor
import com.elrerix.core.extensions.shouldActAsTalkbackScreenReader
import com.elrerix.core.extensions.unmask
import com.elrerix.core.utils.doAfterTextChanged
import com.elrerix.icon.ItiIcon
import com.elrerix.itimaterialtextinput.data.CheckBoxItem
import com.elrerix.itimaterialtextinput.data.InputAction
import com.elrerix.itimaterialtextinput.data.InputItem
import com.elrerix.itimaterialtextinput.data.InputState
import com.elrerix.itimaterialtextinput.data.LoadingLabel
import com.elrerix.itimaterialtextinput.data.Rule
import com.elrerix.itimaterialtextinput.utils.applyMask
import com.elrerix.itimaterialtextinput.utils.managerInputTextWatcher
import br.com.iti.materialtextinput.R
import kotlin.properties.Delegates

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class ItiMaterialTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every child view is resolved lazily with findViewById, so none may be touched before init
     * has inflated the layout.
     */
    private val inputLayout: TextInputLayout by lazy { findViewById(R.id.materialTextInputLayout) }
    private val editText: TextInputEditText by lazy { findViewById(R.id.materialTextInputEditText) }
    private val checkBox: MaterialCheckBox by lazy { findViewById(R.id.materialTextInputCheckBox) }
    private val loadingLabelText: AppCompatTextView by lazy { findViewById(R.id.materialTextInputLoadingLabel) }
    private val loadingLabelIcon: ItiIcon by lazy { findViewById(R.id.materialTextInputLoadingIcon) }
    private val loadingLabelContainer: LinearLayout by lazy { findViewById(R.id.materialTextInputLoadingLabelContainer) }
    private val shimmerView: ShimmerFrameLayout by lazy { findViewById(R.id.materialTextInputShimmer) }
    private val checkBoxPlaceHolder: View by lazy { findViewById(R.id.material_text_input_check_box_placeholder) }
    private val containerInput: ConstraintLayout by lazy { findViewById(R.id.materialTextInputContainer) }

    /**
     * These internal getters and runUpdateBoxBackground let code elsewhere in the module reach the
     * private views and the background refresh.
     */
    internal val getInputLayoutOf: TextInputLayout get() = inputLayout
    internal val getEditTextOf: TextInputEditText get() = editText
    internal fun runUpdateBoxBackground() = updateBoxBackground()

    /**
     * Starts false and is set true only while handling a LOSEFOCUS rule; the focus listener
     * validates only when it is true.
     */
    private var ignoreFocusChange = false
    private var focusListener: OnFocusListener? = null
    private var validationListener: OnValidationListener? = null

    /**
     * Throws IllegalStateException if read before setData or setSelectionBoxData assigns it.
     */
    private var inputItem: InputItem by Delegates.notNull()
    /**
     * Observable delegates do not fire for their initial value, so the EditText keeps its XML
     * setting until this is assigned.
     */
    var isSingleLine: Boolean by Delegates.observable(true) { _, _, singleLine ->
        editText.setSingleLine(singleLine)
    }
    /**
     * Enabling or disabling the field also refreshes the box background. Setting this to false
     * before any item is bound reaches inputItem and throws.
     */
    var enable: Boolean by Delegates.observable(true) { _, _, isEnable ->
        inputLayout.isEnabled = isEnable
        updateBoxBackground()
    }


    init {
        // Inflation must happen here, before any lazy view is first read.
        inflate(context, R.layout.itimalia_material_text_input, this)
        inputLayout.setHintTextAppearance(R.style.ItiMaterialTextInputHintAppearance)
    }

    var hint: String?
        get() = inputLayout.hint?.toString()
        set(value) {
            inputLayout.hint = value
        }

    var placeHolder: String?
        get() = inputLayout.placeholderText?.toString()
        set(value) {
            inputLayout.placeholderText = value
        }

    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }

    val textInputLayout: TextInputLayout
        get() = inputLayout

    var errorText: String?
        get() = inputLayout.error?.toString()
        set(value) {
            inputLayout.error = value
        }


    /**
     * Material's isErrorEnabled becomes true once a non-null error is set and false again in
     * applyClearState, so it reflects whether an error is on screen.
     */
    val hasErrorShown: Boolean
        get() = inputLayout.isErrorEnabled

    var selection: Int
        get() = editText.selectionStart
        set(value) {
            editText.setSelection(value)
        }

    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    var text: String?
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    private fun updateBoxBackground() {
        // A disabled field gets a gray box and a tinted icon, and its error is cleared. Because
        // enable is false, setError records no error flag.
        if (!enable) {
            inputLayout.boxBackgroundColor = getColor(R.color.iti_c_gray)
            applyIconColor()
            clearError()
        } else {
            inputLayout.boxBackgroundColor = getColor(android.R.color.transparent)
        }
    }

    private fun applyIconColor() {
        // Tints the end icon only when the item defines one.
        val icon = inputItem.icon ?: return
        setupIconColor(R.color.iti_c_medium_dark_gray)
    }

    val filters: Array<InputFilter>
        get() = editText.filters

    fun addFilters(filters: List<InputFilter>) {
        // Appends to the existing filters: the array plus the list builds a new array, which is
        // then assigned, so filters set earlier stay active.
        editText.filters += filters
    }


    fun addTextWatcher(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
    }

    fun setOnValidationListener(listener: OnValidationListener?) {
        this.validationListener = listener
    }

    fun setData(item: InputItem) {
        inputItem = item
        applyItemToViews()
    }

    /**
     * Order matters: applyItemHintAndState sets enable first, so the later setError calls already
     * see the disabled state.
     */
    private fun applyItemToViews() {
        applyItemHintAndState()
        applyItemTextConfig()
        applyCheckBox()
        setupTextUpdate()
        applyRules()
        applyLoadingLabel()
        applyColors()
    }


    fun setInputState(inputState: InputState) {
        // The state change runs inside doPropertyAnimation. Any InputState other than DONE or
        // LOADING is ignored.
        doPropertyAnimation {
            when (inputState) {
                InputState.DONE -> setupDoneState()
                InputState.LOADING -> setupLoadingState()
                else -> Unit
            }
        }
    }

    private fun setupDoneState() {
        applyState(::hideShimmerShowInput, ::hideLoadingLabel)
    }

    private fun setupLoadingState() {
        applyState(::showShimmerHideInput, ::showLoadingLabel)
    }

    // Runs the shimmer change only for items with a shimmer and the label change only for items with a loading label
    private fun applyState(shimmerAction: () -> Unit, loadingLabelAction: () -> Unit) {
        if (inputItem.shimmerLoad) {
            shimmerAction()
        }
        if (inputItem.labelLoad != null) {
            loadingLabelAction()
        }
    }

    private fun showShimmerHideInput() {
        // The input container and the shimmer swap visibility, so only one of them shows at a
        // time.
        containerInput.beGone()
        shimmerView.beVisible()
    }

    private fun hideShimmerShowInput() {
        containerInput.beVisible()
        shimmerView.beGone()
    }

    private fun setupTextUpdate() {
        // Keeps inputItem.currentText in step with every edit, so rebinding the same item restores
        // what was typed.
        addTextWatcher(doAfterTextChanged {
            inputItem.currentText = it.toString()
        })
    }

    private fun showLoadingLabel() {
        // While loading, the field loses focus and stops taking touches, clicks and the cursor, so
        // the user cannot edit it. hideLoadingLabel restores all five flags.
        editText.clearFocus()
        setEditTextFocusable(isFocusable = false)
        loadingLabelContainer.beVisible()

        postLabelAnimation()
    }


    private fun postLabelAnimation() {
        val labelLoad = inputItem.labelLoad ?: return
        if (labelLoad.shouldGetAccessibilityFocusWhenVisible) {
            // The 50 ms delay lets the newly visible label be laid out before accessibility focus
            // moves to it.
            postDelayed({ loadingLabelText.accessibilityFocus() }, 50)
        }
    }

    private fun hideLoadingLabel() {
        setEditTextFocusable(isFocusable = true)
        loadingLabelContainer.beGone()
    }

    private fun setEditTextFocusable(isFocusable: Boolean) {
        editText.apply {
            setFocusable(isFocusable)
            setFocusableInTouchMode(isFocusable)
            setCursorVisible(isFocusable)
            setClickable(isFocusable)
            setLongClickable(isFocusable)
        }
    }

    private fun applyLoadingLabel() {
        inputItem.labelLoad?.let { itemLabel ->
            applyLoadingLabelGravity(itemLabel)

            applyLoadingLabelText(itemLabel)

            // Apply Icon
            val icon = itemLabel.icon ?: return
            loadingLabelIcon.beVisible()
            loadingLabelIcon.apply {
                setAppearance(
                    id = icon,
                    sizeDimension = R.dimen.iti_material_text_input_loading_label_icon_size,
                    colorId = itemLabel.color
                )
            }
        }
    }

    private fun applyLoadingLabelText(itemLabel: LoadingLabel) {
        loadingLabelText.apply {
            // textId is a string resource id. The same string is used as the content description,
            // so screen readers read the visible label.
            val labelText = resources.getString(itemLabel.textId)
            text = labelText
            contentDescription = labelText
            itemLabel.color?.let { setTextColor(getColor(it)) }
        }
    }

    private fun applyLoadingLabelGravity(itemLabel: LoadingLabel) {
        loadingLabelContainer.gravity = itemLabel.gravity
    }

    private fun applyItemHintAndState() {
        inputItem.let { item ->
            hint = item.label
            // disable is inverted because the view's property is named enable.
            enable = !item.disable
            inputLayout.contentDescription = inputItem.label
            placeHolder = inputItem.placeholder
            // Restores the item's stored error (errorShown and errorMessenger) whenever the item
            // is bound again.
            setError(hasError = inputItem.errorShown, message = inputItem.errorMessenger)

        }
    }

    private fun applyItemTextConfig() {
        inputItem.textInputTextWatcher?.let { textWatcher ->
            managerInputTextWatcher(textWatcher)
        }
        inputItem.inputFilters?.let { filter ->
            addFilters(filter)
        }
        // The text is set before the input type and mask. The cursor is then moved to the end of
        // that text.
        text = inputItem.currentText
        inputType = inputItem.inputType

        isSingleLine = inputItem.singleLine
        inputItem.maxLines?.let { editText.maxLines = it }
        applyHorizontalScrolling()
        applyCursorAtEnd()
        setupFocusListener()
        applyMask(inputItem.mask)

    }

    private fun applyHorizontalScrolling() {
        // Horizontal scrolling is on only when maxLines is exactly 1. A null maxLines leaves it
        // off.
        editText.setHorizontallyScrolling(inputItem.maxLines == 1)
    }

    private fun applyCursorAtEnd() {
        // The text getter always returns a String, so the cursor goes to its length; for example,
        // "abc" places it at 3.
        text?.let { editText.setSelection(it.length) }
    }

    private fun applyCheckBox() {
        inputItem.checkBox?.let { item ->
            bindCheckBox(checkBox, item)
        }
    }

    private fun bindCheckBox(checkBox: MaterialCheckBox, item: CheckBoxItem) {

        // checkBoxTextId is a string resource id. The checkbox and its placeholder become visible
        // only when the item has a checkbox.
        val text = checkBox.resources.getString(item.checkBoxTextId)
        checkBox.beVisible()
        checkBoxPlaceHolder.beVisible()
        checkBox.apply {
            this.text = text
            isChecked = item.checkBoxSelected
            contentDescription = text
        }

        setupCheckBoxAction(checkBox, item)
    }

    private fun setupCheckBoxAction(checkBox: MaterialCheckBox, item: CheckBoxItem) {
        // With no action, no listener is set, and the listener passes both the checked state and
        // this view to the action.
        item.checkBoxAction?.let { action ->
            checkBox.setOnCheckedChangeListener { _, checked ->
                action.onCheckChanged(checkBox, checked, this)
            }
        }
    }


    private fun applyRules() {
        // The flag is reset on every bind, so a LOSEFOCUS rule from an earlier item does not carry
        // over.
        ignoreFocusChange = false
        inputItem.rules?.let { rules ->
            rules.map { it.inputAction }.sorted().toSet().forEach { handleAction(it) }
        }
    }

    private fun handleAction(action: InputAction) {
        when (action) {
            // LOSEFOCUS always turns on focus-driven validation. The editor-action hook is added
            // only when shouldActAsTalkbackScreenReader returns true.
            InputAction.LOSEFOCUS -> {
                val actsAsScreenReader = context.shouldActAsTalkbackScreenReader()
                resetFocusFlag()
                if (!actsAsScreenReader) {
                    return
                } else {
                    setupEditorActionListener()
                }
            }

            InputAction.REALTIME -> {
                setupRealTimeValidation()
            }

            else -> return
        }
    }

    private fun setupEditorActionListener() {
        // On IME NEXT or DONE, with no error shown and validate returning true, the event is
        // consumed and the same action is dispatched again after EDITOR_ACTION_DELAY ms. Any other
        // case returns false, leaving the default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if ((actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)
                && !hasErrorShown && validate()
            ) {
                postDelayed({ editText.onEditorAction(actionId) }, EDITOR_ACTION_DELAY)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Re-runs the rule checks and returns true when an error is displayed afterwards, not when the
     * input is valid.
     */
    fun validate(): Boolean {
        updateErrorState()
        return hasErrorShown
    }


    private fun setupRealTimeValidation() {
        addTextWatcher(doAfterTextChanged { editable ->
            val rule = findRule(editable.toString(), InputAction.REALTIME)
            setError(hasError = rule != null, message = rule?.message)
        })
    }


    private fun resetFocusFlag() {
        ignoreFocusChange = true
    }

    private fun setupFocusListener() {
        editText.setOnFocusChangeListener { _, focused ->
            focusListener?.onFocusChanged(focused)
            // Outside listener always hears focus changes; validation runs only when a LOSEFOCUS
            // rule set the flag.
            if (ignoreFocusChange) {
                handleFocusChange(focused)
            }
        }
    }

    private fun handleFocusChange(focused: Boolean) {
        // Gaining focus with an error shown arms a watcher that clears it on the next edit. Losing
        // focus re-validates, and gaining focus without an error does nothing.
        if (maybeClearErrorOnFocus(focused)) return
        if (!focused) {
            updateErrorState()
        }
    }

    /**
     * Returns true only when the field gained focus while an error was recorded, telling the
     * caller to skip validation.
     */
    private fun maybeClearErrorOnFocus(focused: Boolean): Boolean {
        if (focused) {
            if (!inputItem.errorShown) return false
            addErrorClearWatcher()
            return true
        }
        return false
    }

    private fun addErrorClearWatcher() {
        addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                this@ItiMaterialTextInput.clearError()
            }
        })
    }

    /**
     * Checks both rule kinds against the current text. If no LOSEFOCUS rule fails and an error is
     * already shown, the existing error stays.
     */
    private fun updateErrorState() {
        val failedOnInputRule = findRule(text.toString(), InputAction.LOSEFOCUS)
        val failedRealtimeRule = findRule(text.toString(), InputAction.REALTIME)
        if (failedOnInputRule == null && inputItem.errorShown) {
            return
        }
        // When a LOSEFOCUS rule and a REALTIME rule both fail, the second setError wins, so the
        // REALTIME message is shown.
        if (failedOnInputRule != null) {
            setError(message = failedOnInputRule.message)
        }
        if (failedRealtimeRule != null) {
            setError(message = failedRealtimeRule.message)
        }
    }

    private fun findRule(text: String, action: InputAction): Rule? {
        // Returns the first rule of the given action whose regex fails to match the whole text,
        // since Regex.matches needs a full match. Null means every rule passed or there are none.
        return inputItem.rules?.filter { it.inputAction == action }?.firstOrNull { rule ->
            !rule.regex.matches(text.transformText())
        }
    }

    private fun String.transformText(): String {
        // When the item has a textInputTextWatcher, the string goes through unmask("", "") before
        // matching; otherwise it is matched unchanged.
        return inputItem.textInputTextWatcher?.let { unmask("", "") } ?: this
    }

    fun clearError() {
        setError(hasError = false)
    }

    /**
     * The recorded flag is hasError && enable, so a disabled field never records an error. The
     * listener receives that stored flag after the views update.
     */
    fun setError(hasError: Boolean = true, message: String? = "") {
        setErrorFlag(hasError && enable)
        showErrorIfNeeded(hasError, message)
        notifyValidation()
    }

    private fun showErrorIfNeeded(hasError: Boolean, message: String?) {
        if (hasError && enable) {
            setErrorState(message)
        } else {
            applyClearState()
        }
    }

    private fun setErrorState(message: String?) {
        // The message is also set as the error's content description for accessibility.
        errorText = message
        inputLayout.setErrorContentDescription(message)
    }

    private fun applyClearState() {
        inputLayout.isErrorEnabled = false
    }

    private fun setErrorFlag(isVisible: Boolean) {
        inputItem.errorShown = isVisible
    }

    private fun notifyValidation() {
        validationListener?.onValidationResult(inputItem.errorShown)
    }


    /**
     * Binds only hint, text, icon and colors. Rules, checkbox, loading label and focus validation
     * are not set up.
     */
    fun setSelectionBoxData(item: InputItem) {
        inputItem = item
        applySelectionHint()
        applySelectionText()
        applySelectionIcon()
        applyColors()
    }

    private fun applySelectionHint() {
        hint = inputItem.label
        inputLayout.contentDescription = inputItem.label
    }

    private fun applySelectionText() {
        text = inputItem.currentText
        isSingleLine = inputItem.singleLine
        editText.apply {
            // A non-focusable field with TYPE_NULL opens no keyboard, and taps reach the click
            // listener from setEndIconClickListener.
            isClickable = true
            isFocusable = false
            inputType = InputType.TYPE_NULL
        }
    }

    private fun applySelectionIcon() {
        val icon = inputItem.icon ?: return
        // Mode -1 is Material's END_ICON_CUSTOM, which lets the item's drawable resource be used
        // as the end icon.
        inputLayout.endIconMode = -1
        inputLayout.endIconDrawable = AppCompatResources.getDrawable(context, icon)
    }

    fun setEndIconClickListener(clickListener: View.OnClickListener) {
        // The same listener is set on the end icon and the EditText, so tapping either one
        // triggers it.
        inputLayout.setEndIconOnClickListener(clickListener)
        editText.setOnClickListener(clickListener)
    }

    fun setFocusListener(listener: OnFocusListener) {
        this.focusListener = listener
    }

    private fun applyColors() {
        // Each color is applied only when the item sets it, so unset colors keep the layout
        // defaults.
        inputItem.labelColor?.let {
            setupLabelColor(it)
        }
        inputItem.borderColor?.let {
            setupBorderColor(it)
        }
        inputItem.placeholderColor?.let {
            setupPlaceHolderColor(it)
        }
        inputItem.iconColor?.let {
            setupIconColor(it)
        }
    }

    fun setupLabelColor(color: Int) {
        // The setup*Color methods take color resource ids. Label, placeholder and icon colors load
        // as ColorStateLists, while the border loads as a single color.
        inputLayout.setHintTextColor(AppCompatResources.getColorStateList(context, color))
    }

    fun setupBorderColor(color: Int) {
        inputLayout.setBoxStrokeColor(ContextCompat.getColor(context, color))
    }

    fun setupPlaceHolderColor(color: Int) {
        inputLayout.setPlaceholderTextColor(AppCompatResources.getColorStateList(context, color))
    }

    fun setupIconColor(color: Int) {
        inputLayout.setEndIconTintList(AppCompatResources.getColorStateList(context, color))
    }

    companion object {
        /**
         * Milliseconds to wait before an IME action consumed in setupEditorActionListener is
         * dispatched again.
         */
        private const val EDITOR_ACTION_DELAY = 50L
    }

}
