package com.elrerix.core.extensions

import android.content.Context
import android.content.SharedPreferences
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elrerix.core.R
import java.io.File

// What a context, a screen or a view offers beyond colours and texts: its fragment manager, its
// preferences, the network, toasts, the keyboard, images, and fields painted in error.

// ---- fragments and storage -------------------------------------------------------------------

/** The support fragment manager of the activity behind this context, if it is a FragmentActivity. */
fun Context.findFragmentManager(): FragmentManager? = (findActivity() as? FragmentActivity)?.supportFragmentManager

fun Context.getFragmentManager(): FragmentManager? = findFragmentManager()

fun Context.fragmentManager(): FragmentManager? = findFragmentManager()

/** The app's default preferences file. */
fun Context.preferences(): SharedPreferences =
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun Context.sharedPreferences(): SharedPreferences = preferences()

@Suppress("DEPRECATION")
fun Context.isConnected(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

fun Context.showToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

// ---- views -----------------------------------------------------------------------------------

/** Shows the soft keyboard for this view; the caller gives it focus. */
fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.refreshView() {
    invalidate()
    requestLayout()
}

/** Back to its resting look: opaque, unmoved, unscaled. */
fun View.resetView() {
    animate().cancel()
    alpha = 1f
    translationX = 0f
    translationY = 0f
    scaleX = 1f
    scaleY = 1f
}

fun View.instanced() = show()

/** Text shrinks to fit the view instead of being cut. */
fun TextView.fitTextToView() =
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

fun TextView.setSecondaryAccessibleColor() = setTextColor(ContextCompat.getColor(context, R.color.itimalia_gray_dark))

/** Paints the text (an icon glyph) with the brand gradient, orange to pink, left to right. */
fun TextView.applyGradient() {
    val width = paint.measureText(text.toString()).takeIf { it > 0f } ?: textSize
    paint.shader = LinearGradient(
        0f, 0f, width, textSize,
        ContextCompat.getColor(context, R.color.california_start_EC7000),
        ContextCompat.getColor(context, R.color.california_end_FF5592),
        Shader.TileMode.CLAMP,
    )
    invalidate()
}

fun TextView.applyGradientColor() = applyGradient()

fun TextView.setTextGradient() = applyGradient()

/** Calls [onPageChanged] with the position of the first fully shown item each time scrolling stops. */
fun RecyclerView.onBannerPageScrolling(onPageChanged: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val position = manager.findFirstCompletelyVisibleItemPosition()
                .takeIf { it != RecyclerView.NO_POSITION } ?: manager.findFirstVisibleItemPosition()
            if (position != RecyclerView.NO_POSITION) onPageChanged(position)
        }
    })
}

// ---- images ----------------------------------------------------------------------------------

/** An http(s) address loads from the network, any other name from the app's assets. */
fun LottieAnimationView.loadImage(url: String) {
    if (url.startsWith("http")) setAnimationFromUrl(url) else setAnimation(url)
    playAnimation()
}

fun ImageView.loadImageWith(url: String?, config: ImageView.() -> Unit = {}) {
    config()
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadImageFromPath(path: String) {
    Glide.with(this).load(File(path)).into(this)
}

// ---- fields in error -------------------------------------------------------------------------

/** Paints [view] in [valueColor]: the text of a TextView, or every text inside a group. */
fun Context.tintView(view: View, valueColor: Int) {
    val color = ContextCompat.getColor(this, valueColor)
    fun paint(target: View) {
        when (target) {
            is TextView -> target.setTextColor(color)
            is ViewGroup -> for (i in 0 until target.childCount) paint(target.getChildAt(i))
        }
    }
    paint(view)
}

fun setTintColor(context: Context, first: View, second: View, colorRes: Int) {
    context.tintView(first, colorRes)
    context.tintView(second, colorRes)
}

/** The value field and the text that explains the limit, both in the error colour. */
fun Context.highlightInvalidValue(valueView: TextView, disclaimerView: TextView, colorRes: Int) {
    tintView(valueView, colorRes)
    tintView(disclaimerView, colorRes)
}

fun Context.highlightError(field: View, counter: View) {
    tintView(field, R.color.itimalia_error_light)
    tintView(counter, R.color.itimalia_error_light)
}

fun Context.clearFocusOnError(field: View, counter: View) {
    field.clearFocus()
    highlightError(field, counter)
}
