/*
 * Turns density-independent pixels into whole pixels, and reads dimension resources as pixels.
 * Every dp helper goes through one private conversion that uses the system display metrics, not
 * those of a given context, and rounds to the nearest Int. The view holder helpers read the item
 * view's resources instead and keep the Float.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

// Density-independent pixels to pixels, and dimension resources.

private fun Number.dpToPixels(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).roundToInt()

/**
 * With a density of 2.0, 8.dp gives 16. With 1.5, 3.dp is 4.5 and rounds up to 5.
 */
val Int.dp: Int get() = dpToPixels()
fun Int.dp(): Int = dpToPixels()
@JvmName("dpOf")
fun dp(value: Int): Int = value.dpToPixels()

val Int.dpToPx: Int get() = dpToPixels()
fun Int.dpToPx(): Int = dpToPixels()
fun Context.dpToPx(value: Int): Int = value.dpToPixels()
fun View.dpToPx(value: Int): Int = value.dpToPixels()
@JvmName("dpToPxOf")
fun dpToPx(value: Int): Int = value.dpToPixels()

val Number.toPx: Int get() = dpToPixels()
fun Number.toPx(): Int = dpToPixels()
fun Int.toPixels(): Int = dpToPixels()
fun Int.toDp(): Int = dpToPixels()
fun Int.dpToPixel(): Int = dpToPixels()
fun Number.toScaledSize(): Int = dpToPixels()
/**
 * The value is already rounded to an Int before it becomes a Float, so it never has a fraction.
 */
fun convertIntToDp(value: Int): Float = value.dpToPixels().toFloat()

/**
 * getDimension scales by the item view's own display metrics and does not round, so it can differ
 * from the dp helpers above.
 */
private fun RecyclerView.ViewHolder.dimension(@DimenRes id: Int): Float = itemView.resources.getDimension(id)
fun RecyclerView.ViewHolder.toPixels(@DimenRes id: Int): Float = dimension(id)
fun RecyclerView.ViewHolder.dimen(@DimenRes id: Int): Float = dimension(id)
fun RecyclerView.ViewHolder.dimenSize(@DimenRes id: Int): Float = dimension(id)
fun RecyclerView.ViewHolder.dimenToPixels(@DimenRes id: Int): Float = dimension(id)
fun RecyclerView.ViewHolder.getDimension(@DimenRes id: Int): Float = dimension(id)
