package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.widgets.hintview.Hint
import kotlin.math.max
import kotlin.math.roundToInt

// Enabling buttons, touch areas, layout helpers, animations and images.

fun View.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
}
fun View.setEnabledState(enabled: Boolean) = setButtonEnabled(enabled)
fun View.setEnableState(enabled: Boolean) = setButtonEnabled(enabled)
fun View.changeEnabled(enabled: Boolean) = setButtonEnabled(enabled)
fun View.enableButton(enabled: Boolean) = setButtonEnabled(enabled)
@JvmName("enableButtonOf")
fun enableButton(view: View, enabled: Boolean) = view.setButtonEnabled(enabled)
fun View.enable() = setButtonEnabled(true)

/** A view that can be tapped and focused only when [interactive]. */
fun View.setInteractive(interactive: Boolean) {
    isClickable = interactive
    isFocusable = interactive
    importantForAccessibility =
        if (interactive) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/** The view's top on the screen, in pixels. */
fun View.getViewCoordinateY(): Float {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1].toFloat()
}

private const val MIN_TOUCH_SIZE_DP = 48

/** Grows the area that takes this view's taps to 48dp on each side, through its parent. */
fun View.increaseTouchArea() {
    val parentView = parent as? View ?: return
    parentView.post {
        val area = Rect()
        getHitRect(area)
        val minSize = MIN_TOUCH_SIZE_DP.dp
        val extraWidth = max(0, minSize - area.width()) / 2
        val extraHeight = max(0, minSize - area.height()) / 2
        area.inset(-extraWidth, -extraHeight)
        parentView.touchDelegate = TouchDelegate(area, this)
    }
}
fun View.applyMaxTouchArea() = increaseTouchArea()

fun View.refreshLayout() {
    requestLayout()
    invalidate()
}

/** The ripple of the theme when tapped. */
fun View.applyTouchFeedback() {
    val value = TypedValue()
    if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
        foreground = context.getDrawableCompat(value.resourceId)
    }
    isClickable = true
}

/** Ready to come in: transparent and a little below its place. */
fun View.prepareForAnimation() {
    alpha = 0f
    translationY = 24.dp.toFloat()
}

/** Tests that compare screenshots need still views: no layout animations, no running animation. */
fun View.enableSnapshotTest() {
    (this as? ViewGroup)?.layoutTransition = null
    clearAnimation()
}

fun View.setupView() = setUpClickableAccessibility()

/** [hasFixedSize], and a list of one column or a grid of [spanCount] columns. */
fun RecyclerView.bindAdapter(context: Context, adapter: RecyclerView.Adapter<*>, hasFixedSize: Boolean = false, spanCount: Int = 1) {
    setHasFixedSize(hasFixedSize)
    layoutManager = if (spanCount > 1) GridLayoutManager(context, spanCount) else LinearLayoutManager(context)
    this.adapter = adapter
}

/** This image scaled, keeping its proportions, to fit a canvas of the given size. */
fun Bitmap.fit(canvasHeight: Int, canvasWidth: Int): Bitmap {
    if (canvasHeight <= 0 || canvasWidth <= 0 || width <= 0 || height <= 0) return this
    val scale = minOf(canvasWidth.toFloat() / width, canvasHeight.toFloat() / height)
    return Bitmap.createScaledBitmap(this, max(1, (width * scale).roundToInt()), max(1, (height * scale).roundToInt()), true)
}
/** The image with 8 bits for each color and alpha, as views draw it. */
fun Bitmap.normalize(): Bitmap = if (config == Bitmap.Config.ARGB_8888) this else copy(Bitmap.Config.ARGB_8888, false)

/** Shapes drawn with a clearing paint cut through only when the view draws on its own layer. */
fun View.drawCleanMask() {
    if (layerType == View.LAYER_TYPE_NONE) setLayerType(View.LAYER_TYPE_HARDWARE, null)
}
/** Back to drawing straight on the window, with nothing cut out. */
fun View.clearMask() {
    if (layerType != View.LAYER_TYPE_NONE) setLayerType(View.LAYER_TYPE_NONE, null)
}

/** Shows [message] in a hint anchored to this view; tapping it or outside it dismisses it. */
fun View.showHint(message: String, @StyleRes styleResId: Int): Hint = Hint.Builder(this, styleResId)
    .setText(message)
    .setCancelable(true)
    .setOnClickListener { it.dismiss() }
    .show()

fun View.showTooltip(message: String, @StyleRes styleResId: Int): Hint = showHint(message, styleResId)
