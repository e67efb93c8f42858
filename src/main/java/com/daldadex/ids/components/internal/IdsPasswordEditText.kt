/*
 * Turns an AppCompatEditText into a fixed row of password cells. It draws one background drawable
 * per allowed character and paints each entered character, through IdsPasswordCharacterDrawer,
 * either in plain form or as a hidden icon, without calling the superclass draw. Styled attributes
 * are read in init, cell geometry first, so that the passwordLength setter can size the view and
 * cap input with a length filter. onMeasure fixes the row's top and bottom in the shared
 * cellBounds rect, and onDraw sets each cell's left and right in it. Typing briefly reveals the
 * newest character until a delayed block hides it again; the scope's child jobs are cancelled on
 * detach.
 */
package com.daldadex.ids.components.internal

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.daldadex.ids.components.base.utils.CoroutinesUtil
import com.daldadex.ids.components.extension.applyFontStyle
import com.daldadex.ids.components.ids_password_code.R
import com.daldadex.ids.extensions.applyIconStyle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

class IdsPasswordEditText
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {
    // Setting the length resizes minWidth, replaces every input filter with a single LengthFilter
    // of this size, and redraws; with 0, onDraw draws nothing.
    var passwordLength: Int = 0
        set(value) {
            field = value
            updateMinWidth()
            applyLengthFilter()
            invalidate()
        }

    var error = false
        set(value) {
            field = value
            invalidate()
        }

    // Built in applyTextStyles during init; onDraw uses it for every filled cell, so it must exist
    // before the first draw.
    private lateinit var passwordDrawer: IdsPasswordCharacterDrawer

    var showPassword: Boolean = false
        set(value) {
            // Resetting the reveal flag ensures no character is left in plain form after toggling;
            // the transformation is then re-evaluated.
            field = value
            lastCharVisible = true
            updateTransformation()
            invalidate()
        }

    var protectedPassword: Boolean = false
        set(value) {
            // When true, onDraw never draws a plain character, whatever showPassword or the reveal
            // flag say.
            field = value
            updateTransformation()
            invalidate()
        }

    private var cellBackground: Drawable? = null

    private var cellMargin = 0
    private var cellHeight = 0
    private var cellWidth = 0
    private var containerWidth = 0
    private var containerHeight = 0
    private var paddingHorizontal = 0
    private var paddingVertical = 0
    // Reused for every cell: onMeasure sets its top and bottom, and updateCellBounds moves its
    // left and right for each index while drawing.
    private val cellBounds = Rect()

    // Handed to the debounce helper; onDetachedFromWindow cancels its children but leaves the
    // scope itself active, so a reattached view can schedule again.
    private val scope = MainScope()
    // False means the last filled cell is drawn as its actual character (unless protected); true
    // means it shows the hidden icon.
    private var lastCharVisible = true
    // Invoked on every attached text change; its block sets the flag back to true and redraws,
    // which hides a revealed character.
    private val hideDelayAction =
        CoroutinesUtil.debounce(1500, scope) {
            lastCharVisible = true
            invalidate()
        }

    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.IdsPasswordEditText,
                defStyleAttr,
                0,
            )

        // applyCellAttributes must run before applyPasswordAttributes, because the passwordLength
        // setter computes minWidth from cellWidth and cellMargin; the array is recycled only after
        // every read.
        attributes.apply {
            applyCellAttributes(this)
            applyPasswordAttributes(this)
            applyTextStyles(this)
            applyStateAttributes(this)
            applyMinHeight(this)
            recycle()
        }
    }

    private fun applyMinHeight(attributes: TypedArray) {
        minHeight =
            attributes.getDimensionPixelSize(
                R.styleable.IdsPasswordEditText_android_minHeight,
                0,
            )
    }

    private fun applyStateAttributes(attributes: TypedArray) {
        isEnabled =
            attributes.getBoolean(
                R.styleable.IdsPasswordEditText_android_enabled,
                true,
            )
        error =
            attributes.getBoolean(
                R.styleable.IdsPasswordEditText_ids_pet_state_error,
                false,
            )
        // Removing the movement method leaves no MovementMethod to handle key or touch navigation
        // of the selection.
        movementMethod = null
    }

    private fun applyPasswordAttributes(attributes: TypedArray) {
        passwordLength =
            attributes.getInt(
                R.styleable.IdsPasswordEditText_ids_pet_length,
                0,
            )
        // Each of these setters runs updateTransformation; protection defaults to on, so
        // characters stay hidden unless the attribute turns it off.
        protectedPassword =
            attributes.getBoolean(
                R.styleable.IdsPasswordEditText_ids_pet_protected_password,
                true,
            )
        showPassword =
            attributes.getBoolean(
                R.styleable.IdsPasswordEditText_ids_pet_show_password,
                false,
            )
    }

    private fun applyCellAttributes(attributes: TypedArray) {
        containerWidth =
            attributes.getDimensionPixelSize(
                R.styleable.IdsPasswordEditText_ids_pet_cell_container_width,
                0,
            )
        containerHeight =
            attributes.getDimensionPixelSize(
                R.styleable.IdsPasswordEditText_ids_pet_cell_container_height,
                0,
            )
        paddingHorizontal =
            attributes.getDimensionPixelSize(
                R.styleable.IdsPasswordEditText_ids_pet_cell_padding_horizontal,
                0,
            )
        paddingVertical =
            attributes.getDimensionPixelSize(
                R.styleable.IdsPasswordEditText_ids_pet_cell_padding_vertical,
                0,
            )
        cellBackground =
            attributes.getDrawable(
                R.styleable.IdsPasswordEditText_ids_pet_cell_background,
            )
        cellMargin =
            attributes.getDimensionPixelSize(
                R.styleable.IdsPasswordEditText_ids_pet_cell_margin,
                0,
            )

        // A cell is the content box plus padding on both sides; for example, a 24 px container
        // with 8 px horizontal padding gives a 40 px cell.
        cellWidth = containerWidth + (paddingHorizontal * 2)
        cellHeight = containerHeight + (paddingVertical * 2)
    }

    private fun applyTextStyles(attributes: TypedArray) {
        val textStylePaint = TextPaint()
        val iconStylePaint = TextPaint()
        applyFontStyle(
            textStylePaint,
            context,
            attributes,
            R.styleable.IdsPasswordEditText_ids_pet_textStyle,
        )
        iconStylePaint.applyIconStyle(
            context,
            attributes,
            R.styleable.IdsPasswordEditText_ids_pet_iconStyle,
        )

        val hiddenIcon =
            attributes.getString(
                R.styleable.IdsPasswordEditText_ids_pet_hidden_icon,
            )
                ?: ""
        passwordDrawer = IdsPasswordCharacterDrawer(iconStylePaint, textStylePaint, hiddenIcon)
    }

    private fun applyLengthFilter() {
        filters = arrayOf(InputFilter.LengthFilter(passwordLength))
    }

    private fun updateMinWidth() {
        // Margins sit only between cells: four 40 px cells with 8 px margins need 4*40 + 3*8 = 184
        // px.
        minWidth =
            (cellWidth * passwordLength) + (cellMargin * (passwordLength - 1))
    }

    private fun updateTransformation() {
        // PasswordTransformationMethod is used whenever the password is hidden or protected; only
        // showPassword with protection off shows plain text.
        transformationMethod =
            if (!showPassword || protectedPassword) {
                PasswordTransformationMethod()
            } else {
                null
            }
        // Passing start 0 makes onSelectionChanged move the caret back to the end whenever the
        // text is not empty.
        onSelectionChanged(0, textLength)
    }

    private fun updateCellBounds(it: Int) {
        // Adding scrollX offsets the canvas scroll translation so the cells stay in place; index 2
        // with 40 px cells and 8 px margins spans scrollX + 96 to scrollX + 136.
        cellBounds.left = scrollX + ((cellWidth * it) + (cellMargin * it))
        cellBounds.right = cellBounds.left + cellWidth
    }

    private val textLength: Int
        get() = text?.length ?: 0

    private val isFull: Boolean
        get() = textLength == passwordLength

    private fun getCellState(it: Int): IntArray =
        when {
            // Disabled outranks error, and error outranks focus. A focused field activates the
            // next empty cell: with length 4 and two characters, cell 2. When the field is full
            // there is no cell at textLength, so the last cell (index 3) is activated instead.
            !isEnabled -> stateDisabled
            error -> stateEnabledError
            (isFocused && it == textLength) -> stateActivated
            (isFocused && isFull && it == textLength - 1) -> stateActivated
            else -> stateEnabled
        }

    private fun drawCell(
        canvas: Canvas,
        index: Int,
    ) {
        // With no background drawable nothing is drawn for the cell, but onDraw still draws its
        // character.
        cellBackground?.also {
            it.state = getCellState(index)
            it.bounds = cellBounds
            it.draw(canvas)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The height from super is overridden: the view is exactly paddingTop plus one cell tall,
        // e.g. 4 + 24 + 2*8 = 44 px, while super's measured width, bounded by minWidth, is kept.
        cellBounds.top = scrollY + paddingTop
        cellBounds.bottom = containerHeight + (paddingVertical * 2) + paddingTop

        setMeasuredDimension(
            measuredWidth,
            cellBounds.bottom,
        )
    }

    override fun onDraw(canvas: Canvas?) {
        // super.onDraw is never called, so the EditText's own text and caret are not painted; only
        // the cells and the drawer output appear.
        if (passwordLength == 0 || canvas == null) return

        repeat(passwordLength) { index ->
            updateCellBounds(index)
            drawCell(canvas, index)
            // Only cells below textLength hold a character; the rest keep just their background.
            if (textLength > index) {
                val isLastCell = index == textLength - 1
                val shouldShowActualCharacter = showPassword && !protectedPassword
                when {
                    shouldShowActualCharacter -> {
                        passwordDrawer.drawPasswordCharacter(
                            canvas,
                            text.toString(),
                            cellBounds,
                            index,
                            paddingTop,
                        )
                    }

                    // The last typed character stays visible until the delayed hide runs
                    isLastCell && !lastCharVisible && !protectedPassword -> {
                        passwordDrawer.drawPasswordCharacter(
                            canvas,
                            text.toString(),
                            cellBounds,
                            index,
                            paddingTop,
                        )
                    }

                    else -> {
                        passwordDrawer.drawHiddenIcon(canvas, cellBounds, paddingTop)
                    }
                }
            }
        }
    }

    // Keeps the cursor pinned at the end of the text
    override fun onSelectionChanged(
        start: Int,
        end: Int,
    ) {
        // When the caret is anywhere but the end, setSelection moves it there and re-enters this
        // method with both ends at the length, and that call reaches super; null text goes
        // straight to super.
        val checked =
            text?.let {
                if (start != it.length || end != it.length) {
                    setSelection(it.length, it.length)
                    true
                } else {
                    false
                }
            }

        if (checked != true) super.onSelectionChanged(start, end)
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The guard keeps text set before attachment from revealing a character or scheduling the
        // hide. Growing text (e.g. 2 to 3 characters) sets the flag false, revealing the new last
        // character; a deletion or a same-length replacement sets it true.
        if (isAttachedToWindow) {
            lastCharVisible = lengthAfter <= lengthBefore
            hideDelayAction()
        }
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing focus while not in show mode hides a revealed character at once instead of
        // waiting for the delayed hide.
        if (showPassword.not()) {
            if (focused.not()) {
                lastCharVisible = true
                invalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
        // A cancelled hide would never reset the flag, so it is reset here directly.
        lastCharVisible = true
    }

    // Separates the digits with spaces so accessibility services read them one by one
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.let {
            AccessibilityNodeInfoCompat.wrap(it)?.run {
                // Skipped for password nodes and when the node shows its hint. For example, "1234"
                // becomes "1 2 3 4", and maxTextLength 2n - 1 is 7 for four digits, matching that
                // spaced length.
                if (!isPassword && text != hintText) {
                    text = text.replace(Regex("(\\d)(?=\\d)"), "$1 ")
                    maxTextLength = passwordLength * 2 - 1
                }
            }
        }
    }

    companion object
}
