package com.daldadex.ids.components.dotIndicator

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsPaginationAccessibility
import com.daldadex.ids.components.dotIndicator.internal.IdsDots
import com.daldadex.ids.components.ids_pagination.R
import com.daldadex.ids.components.listener.OnPageChangeListener

/**
 * IdsDotIndicator is a component to employ indicators of steps or pages and helps to
 * contextualize the content to indicate the step.
 */
class IdsDotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsDotIndicatorStyle,
    defStyleRes: Int = R.style.Ids_DotIndicator_Default,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IdsPaginationAccessibility {

    /**
     * Interface for receiving changes to the selected index.
     *
     */
    @Deprecated("use OnPageChangeListener instead", ReplaceWith("OnPageChangeListener"))
    interface OnChangeListener {
        /**
         * Called when the selected index is changed.
         * @param indicator: indicator where the selected index was changed.
         * @param idx: new index.
         */
        fun onSelectedChanged(indicator: IdsDotIndicator, idx: Int)
    }

    private var previousContentDescription: String? = null
    private var nextContentDescription: String? = null

    private val styleAttr: Int = defStyleAttr

    /**
     * These views are looked up lazily because they exist only after initView inflates the layout.
     * The first access caches the result.
     */
    private val dotsLazy: Lazy<IdsDots> = lazy {
        findViewById(R.id.ids_internal_dots)
    }

    private val leftButtonLazy: Lazy<IdsIconButton> = lazy {
        findViewById<IdsIconButton>(R.id.ids_icon_left).apply {
            setOnClickListener {
                // The decrement goes through the selectedIndex setter and may be rejected. The
                // setter's updateButtons also recomputes both buttons afterwards.
                selectedIndex--
                if (!isLastPage) {
                    rightButton.isEnabled = true
                }
                if (isFirstPage) {
                    leftButton.isEnabled = false
                }
            }
        }
    }

    private val rightButtonLazy: Lazy<IdsIconButton> = lazy {
        findViewById<IdsIconButton>(R.id.ids_icon_right).apply {
            setOnClickListener {
                // The increment may likewise be rejected by the setter, which leaves the index
                // unchanged.
                selectedIndex++
                if (!isFirstPage) {
                    leftButton.isEnabled = true
                }
                if (isLastPage) {
                    rightButton.isEnabled = false
                }
            }
        }
    }

    private val dots
        get() = dotsLazy.value

    private val leftButton
        get() = leftButtonLazy.value

    private val rightButton
        get() = rightButtonLazy.value

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IdsDotIndicator, defStyleAttr, defStyleRes)
        initView(a)
        a.recycle()
    }

    private val isFirstPage
        inline get() = selectedIndex == 0

    private val isLastPage
        /**
         * With length 5 the last page is index 4. With length 0 this is never true, so the right
         * button stays enabled.
         */
        inline get() = selectedIndex == length - 1

    private fun updateButtons() {
        // Both buttons are derived only from the current index, so either can be called again at
        // any time.
        leftButton.isEnabled = !isFirstPage
        rightButton.isEnabled = !isLastPage
    }

    private fun initView(a: TypedArray) = inflate(context, R.layout.ids_dot_indicator, this).run {
        applyDotsStyle(a)
        applyAttributes(a)
    }

    private fun applyDotsStyle(a: TypedArray) {
        dots.setIdsStyle(a.getResourceId(R.styleable.IdsDotIndicator_ids_di_dotsAppearance, 0))
        // The attribute length is used only while no positive length has been set, so a later
        // setIdsStyle keeps an existing count.
        if (length <= 0) {
            length = a.getInt(R.styleable.IdsDotIndicator_ids_di_length, 0)
        }
    }

    private fun applyAttributes(a: TypedArray) {
        val buttonStyle = a.getResourceId(R.styleable.IdsDotIndicator_ids_di_buttonAppearance, 0)
        leftButton.setIdsStyle(buttonStyle)
        rightButton.setIdsStyle(buttonStyle)
        updateButtons()
        setPreviousContentDescription(a.getString(R.styleable.IdsDotIndicator_ids_di_previousContentDescription))
        setNextContentDescription(a.getString(R.styleable.IdsDotIndicator_ids_di_nextContentDescription))
        a.getString(R.styleable.IdsDotIndicator_ids_di_dotsContentDescription)?.let {
            setDotsContentDescription(it)
        }
        a.getString(R.styleable.IdsDotIndicator_ids_di_indicatorContentDescription)?.let {
            setIndicatorContentDescription(it)
        }
    }

    /**
     * The content description of the previous button.
     * Content descriptions help users with disabilities of finding components that help them achieve their goals using their assistive technologies.
     */
    override fun setPreviousContentDescription(value: String?) {
        previousContentDescription = value
        // A null description is stored as null but shown on the button as an empty string.
        leftButton.contentDescription = value ?: ""
    }

    /**
     * The content description of the next button.
     * Content descriptions help users with disabilities of finding components that help them achieve their goals using their assistive technologies.
     */
    override fun setNextContentDescription(value: String?) {
        // A null description is stored as null but shown on the button as an empty string.
        nextContentDescription = value
        rightButton.contentDescription = value ?: ""
    }

    /**
     * The overall content description of the indicator.
     * Content descriptions help users with disabilities of finding components that help them achieve their goals using their assistive technologies.
     */
    override fun setIndicatorContentDescription(value: CharSequence?) {
        // A null value is ignored, and the dots keep their current description.
        value?.let {
            dots.contentDescription = it
        }
    }

    /**
     * The content description of the dots.
     * Content descriptions help users with disabilities of finding components that help them achieve their goals using their assistive technologies.
     */
    fun setDotsContentDescription(value: String) {
        setIndicatorContentDescription(value)
    }

    /**
     * Applies a style set by [R.attr.idsDotIndicatorStyle].
     *
     * @param styleRes - the resource identifier of the style to apply.
     */
    fun setIdsStyle(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(
            styleRes,
            R.styleable.IdsDotIndicator
        ).run {
            applyDotsStyle(this)
            applyAttributes(this)
            dots.invalidate()
            // The typed array is recycled only after both apply steps have finished reading from
            // it.
            recycle()
        }
    }

    /**
     * The number of dots in the indicator.
     */
    var length: Int = 0
        set(value) {
            // The dots receive the count before the field changes, so the dots are updated before
            // isLastPage sees the new length.
            dots.length = value
            field = value
        }

    /**
     * The index of the currently selected item.
     */
    var selectedIndex: Int = 0
        set(value) {
            // The new value is applied only while the dots report isAnimating and it lies in 0
            // until length; otherwise the field, the dots and both listeners stay unchanged.
            if (dots.isAnimating && value in 0 until length) {
                dots.setSelectedIndex(value)
                field = value
                onChangeListener?.onSelectedChanged(indicator = this, idx = value)
                onPageChangeListener?.onPageChanged(this, value)
            }
            // This runs even when the value was rejected, so the buttons always match the stored
            // index.
            updateButtons()
        }

    /**
     * Provides the ability to register a listener to get the selected index based on the page
     * changed.
     */
    var onPageChangeListener: OnPageChangeListener<View>? = null

    /**
     * Provides the ability to register a lister to get the selected index.
     */
    var onChangeListener: OnChangeListener? = null

}
