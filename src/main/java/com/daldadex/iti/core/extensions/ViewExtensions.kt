package com.daldadex.iti.core.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

/*
 * Views: showing and hiding, enabling, the keyboard, small animations, lists, and the resources a
 * view reads through its context.
 */

// ---------------------------------------------------------------- visibility

/** Shows the view, or removes it from the layout (GONE) when [visible] is false. */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean = true) = setVisible(visible)

/** Shown (VISIBLE) or not (GONE), as a property. */
var View.visible: Boolean
    @JvmName("visibleGet") get() = visibility == View.VISIBLE
    @JvmName("visibleSet") set(value) = setVisible(value)
fun View.show(visible: Boolean = true) = setVisible(visible)
fun View.gone() = setVisible(false)
fun View.hide() = setVisible(false)
fun View.toGone() = setVisible(false)
fun View.toVisible() = setVisible(true)
fun View.hideView() = setVisible(false)
fun View.showView() = setVisible(true)
fun View.makeVisible() = setVisible(true)
fun View.makeGone() = setVisible(false)
fun View.setGone() = setVisible(false)
fun View.hideLayout() = setVisible(false)
fun View.showLayout() = setVisible(true)
fun View.setShown(visible: Boolean) = setVisible(visible)
fun View.setViewVisible(visible: Boolean) = setVisible(visible)
fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)
fun View.showIf(visible: Boolean) = setVisible(visible)
fun View.visibleIf(visible: Boolean) = setVisible(visible)
fun View.toggleVisibility(visible: Boolean) = setVisible(visible)
fun View.changeVisibility(visible: Boolean) = setVisible(visible)
fun View.setItemVisible(visible: Boolean) = setVisible(visible)
fun View.visibility(visible: Boolean) = setVisible(visible)
fun View.visibilityString(visible: Boolean) = setVisible(visible)
fun View.isVisible(visible: Boolean) = setVisible(visible)

/** A view that shows a load in progress: shown while [loading]. */
fun View.setLoading(loading: Boolean) = setVisible(loading)

/** Whether the view is shown. */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, visible: Boolean) = view.setVisible(visible)
fun setControlVisible(view: View, visible: Boolean) = view.setVisible(visible)
fun setLayoutVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** Hides the view but keeps its room in the layout (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setInvisible() = invisible()

/** Shows the view, or hides it keeping its room in the layout. */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

// ---------------------------------------------------------------- enabled

fun View.enable(enabled: Boolean = true) {
    isEnabled = enabled
}

fun View.disable() = enable(false)
fun View.setEnabledState(enabled: Boolean) = enable(enabled)
fun View.setButtonEnabled(enabled: Boolean) = enable(enabled)
fun View.setViewEnabled(enabled: Boolean) = enable(enabled)
fun View.enableIf(enabled: Boolean) = enable(enabled)
fun View.enableView(enabled: Boolean) = enable(enabled)
fun View.updateEnabled(enabled: Boolean) = enable(enabled)
fun View.enableButton(enabled: Boolean) = enable(enabled)
fun View.setLoadingEnabled(enabled: Boolean) = enable(enabled)
fun View.setEnabled(enabled: Boolean, clickable: Boolean = enabled) {
    isEnabled = enabled
    isClickable = clickable
}

/** Enables the view and whether it takes clicks. */
fun View.setClickEnabled(enabled: Boolean) = setEnabled(enabled, enabled)

@JvmName("setButtonEnabledOf")
fun setButtonEnabled(view: View, enabled: Boolean) = view.enable(enabled)

/** A button busy with a request: it takes no clicks until the request ends. */
fun View.showLoading(loading: Boolean) {
    isEnabled = !loading
    isActivated = loading
}

/** Shows or clears the error of an input; with false the error space goes away too. */
fun TextInputLayout.toggleError(enabled: Boolean) {
    if (!enabled) error = null
    isErrorEnabled = enabled
}

// ---------------------------------------------------------------- keyboard

private fun Context.inputMethodManager() = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

/** Closes the soft keyboard of the screen. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    inputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun View.hideKeyboard() {
    context.inputMethodManager()?.hideSoftInputFromWindow(windowToken, 0)
}

/** Focuses the view and opens the keyboard for it ([show] false closes it). */
fun View.showKeyboard(show: Boolean = true) {
    if (!show) return hideKeyboard()
    requestFocus()
    post { context.inputMethodManager()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
}

fun View.focusAndShowKeyboard() = showKeyboard()
fun View.toggleKeyboard(show: Boolean) = showKeyboard(show)
fun View.setKeyboardVisible(visible: Boolean) = showKeyboard(visible)

/** Focuses [view] and opens the keyboard for it. */
fun Activity.focusOnView(view: View) = view.showKeyboard()

/** Whether the soft keyboard is open over the screen. */
fun Activity.isKeyboardOpen(): Boolean {
    val root = window.decorView
    val visible = android.graphics.Rect().also { root.getWindowVisibleDisplayFrame(it) }
    // The keyboard takes more than a quarter of the screen; bars alone never do.
    return root.height - visible.bottom > root.height / 4
}

fun Activity.isKeyboardVisible() = isKeyboardOpen()

// ---------------------------------------------------------------- animation

private const val DEFAULT_ANIMATION_MS = 300L

/** Fades the view in now. */
fun View.fadeIn() {
    alpha = 0f
    setVisible(true)
    animate().alpha(1f).setDuration(DEFAULT_ANIMATION_MS).start()
}

/** A fade-in of [duration] ms, to be started (or played with others) by the caller. */
fun View.fadeIn(duration: Long): Animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(duration)

/** Fades the view out now and then removes it from the layout. */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(DEFAULT_ANIMATION_MS).withEndAction { setVisible(false) }.start()
}

/** A slide from [xAxis] px to the view's place in [duration] ms, to be started by the caller. */
fun View.translate(xAxis: Float, duration: Long): Animator =
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, xAxis, 0f).setDuration(duration)

/** The view's x on the screen. */
fun View.getViewX(): Float = IntArray(2).also { getLocationOnScreen(it) }[0].toFloat()

/** Unfolds the view to its full height. */
fun View.expandView() {
    measure(View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    val target = measuredHeight
    layoutParams.height = 0
    setVisible(true)
    animateHeight(0, target) { layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; requestLayout() }
}

/** Folds the view away. */
fun View.collapseView() {
    animateHeight(height, 0) { setVisible(false) }
}

private fun View.animateHeight(from: Int, to: Int, onEnd: () -> Unit) {
    android.animation.ValueAnimator.ofInt(from, to).apply {
        duration = DEFAULT_ANIMATION_MS
        addUpdateListener { layoutParams.height = it.animatedValue as Int; requestLayout() }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
        start()
    }
}

/** On click the view bounces (shrinks and springs back), then [action] runs. */
fun View.tapWithElasticAnim(action: () -> Unit) {
    setOnClickListener {
        val down = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(this@tapWithElasticAnim, View.SCALE_X, 1f, 0.9f), ObjectAnimator.ofFloat(this@tapWithElasticAnim, View.SCALE_Y, 1f, 0.9f))
            duration = 100L
        }
        val up = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(this@tapWithElasticAnim, View.SCALE_X, 0.9f, 1f), ObjectAnimator.ofFloat(this@tapWithElasticAnim, View.SCALE_Y, 0.9f, 1f))
            interpolator = OvershootInterpolator()
            duration = 200L
        }
        AnimatorSet().apply {
            playSequentially(down, up)
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = action()
            })
            start()
        }
    }
}

/** Turns the view a quarter so its text reads from bottom to top. */
fun View.rotateText() {
    rotation = -90f
}

/** The view's side margins follow the screen: narrow screens get half of them. */
fun View.setMarginInterpolation() {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    if (context.isSmallScreen()) {
        params.leftMargin /= 2
        params.rightMargin /= 2
        layoutParams = params
    }
}

// ---------------------------------------------------------------- text views

fun TextView.setToBoldWeight() = setTypeface(typeface, Typeface.BOLD)

/** Marks the words between asterisks of the text as bold (the asterisks go away). */
fun TextView.applyBoldStyleAtWords() {
    val marked = Regex("\\*([^*]+)\\*")
    val builder = android.text.SpannableStringBuilder()
    var last = 0
    val source = text.toString()
    marked.findAll(source).forEach { match ->
        builder.append(source, last, match.range.first)
        val start = builder.length
        builder.append(match.groupValues[1])
        builder.setSpan(android.text.style.StyleSpan(Typeface.BOLD), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        last = match.range.last + 1
    }
    builder.append(source, last, source.length)
    text = builder
}

/** The text shrinks to fit its box (12sp at least) on the screen of [activity]. */
fun TextView.setupAutoResizeText(activity: Activity) {
    val max = (textSize / activity.resources.displayMetrics.scaledDensity).toInt().coerceAtLeast(13)
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, max, 1, android.util.TypedValue.COMPLEX_UNIT_SP)
}

// ---------------------------------------------------------------- lists

/** A vertical list showing [adapter]. */
fun RecyclerView.setupRecyclerView(context: Context, adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

fun RecyclerView.setupWithAdapter(context: Context, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(context, adapter)
fun RecyclerView.setupRecycler(context: Context, adapter: RecyclerView.Adapter<*>) = setupRecyclerView(context, adapter)

/**
 * Shows [adapter] in [spanCount] columns (one: a plain vertical list), with fixed size when
 * [hasFixedSize] and [decoration] between items when given.
 */
fun RecyclerView.attachAdapter(
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    hasFixedSize: Boolean,
    decoration: RecyclerView.ItemDecoration?,
    spanCount: Int
) {
    layoutManager = if (spanCount > 1) GridLayoutManager(context, spanCount) else LinearLayoutManager(context)
    setHasFixedSize(hasFixedSize)
    decoration?.let { addItemDecoration(it) }
    this.adapter = adapter
}

/** The list as an ArrayList (a copy unless it already is one). */
fun <T> List<T>.asArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this)

// ---------------------------------------------------------------- resources read through a view

fun View.getString(@StringRes res: Int, vararg args: Any?): String =
    if (args.isEmpty()) context.getString(res) else context.getString(res, *args)

fun View.getStringRes(@StringRes res: Int): String = getString(res)
fun View.getStringResource(@StringRes res: Int): String = getString(res)
fun View.getViewString(@StringRes res: Int): String = getString(res)
fun View.stringOf(@StringRes res: Int): String = getString(res)
fun View.resolveString(@StringRes res: Int): String = getString(res)
fun View.viewString(@StringRes res: Int): String = getString(res)
fun View.stringFromRes(@StringRes res: Int): String = getString(res)
fun View.getStringById(@StringRes res: Int): String = getString(res)
fun View.getStringFromView(@StringRes res: Int): String = getString(res)
fun View.getText(@StringRes res: Int): String = getString(res)
fun View.getFormattedString(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun View.getFormattedStringById(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun View.getStringWithArgs(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun View.stringWithArgs(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun View.viewStringFormat(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun View.getFormattedText(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun View.getViewFormattedString(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun View.formatString(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)

/** [singularId] when [value] is 1 or less, else the plural [pluralId] with the value. */
fun pluralString(value: Int, context: Context, @StringRes singularId: Int, @PluralsRes pluralId: Int): String =
    if (value <= 1) context.getString(singularId, value) else context.resources.getQuantityString(pluralId, value, value)

fun View.getColorRes(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)
fun View.viewColor(@ColorRes res: Int): Int = getColorRes(res)

fun View.getDrawableCompat(@DrawableRes res: Int) = ContextCompat.getDrawable(context, res)

/** The view's string resource formatted with [args]. */
fun View.formatText(@StringRes res: Int, vararg args: Any): String = context.getString(res, *args)
