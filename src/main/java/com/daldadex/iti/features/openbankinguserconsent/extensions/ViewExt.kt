/*
 * Gives views small reusable behaviours: accessibility focus, short translation animations, export
 * of the rendered view to the shared pictures collection, logo loading through a chain of
 * fallbacks, and work deferred until layout or a delay. The helpers share no state, and each acts
 * on its receiver view. Several defer their work: focus is posted to the message queue, animations
 * wait the platform short animation time, and the lifecycle and layout helpers wait for a delay or
 * a sized layout pass.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import br.com.daldadex.iti.feature.extension.decodeImageBase64
import com.daldadex.iti.core.extensions.applyAccessibilityFocus
import com.daldadex.iti.features.openbankinguserconsent.R
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sends the framework accessibility-focus action and then also calls applyAccessibilityFocus, one
 * after the other.
 */
private fun View.performAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    applyAccessibilityFocus()
}

fun View.focusAccessibility() {
    // Posting runs the focus request after work already queued on the view's thread, such as a
    // pending layout.
    post {
        performAccessibilityFocus()
    }
}

/**
 * Animates translationX through three keyframes; for example 0, -20, 0 moves out and back. Despite
 * their names, pointY and pointZ are the second and third x values, not other axes.
 */
internal fun View.animateTranslationXKeyframes(
    pointX: Float,
    pointY: Float,
    pointZ: Float,
    duration: Long,
    interpolatorAnim: TimeInterpolator
) {
    this.let {
        val animator =
            ObjectAnimator.ofFloat(it, "translationX", pointX, pointY, pointZ)
        animator.interpolator = interpolatorAnim
        animator.duration = duration
        // The start delay is the platform's short animation duration, read from resources on each
        // call, so duration covers only the motion itself.
        animator.startDelay = resources.getInteger(android.R.integer.config_shortAnimTime)
            .toLong()
        animator.start()
    }
}

/**
 * Two-value form of the keyframe animation above: moves translationX from pointX to pointY with
 * the same start delay.
 */
internal fun View.animateTranslationX(
    pointX: Float,
    pointY: Float,
    duration: Long,
    interpolatorAnim: TimeInterpolator
) {
    this.let {
        val animator =
            ObjectAnimator.ofFloat(it, "translationX", pointX, pointY)
        animator.interpolator = interpolatorAnim
        animator.duration = duration
        animator.startDelay = resources.getInteger(android.R.integer.config_shortAnimTime)
            .toLong()
        animator.start()
    }
}

/**
 * Inserts an image row in MediaStore, writes the view's pixels to it as JPEG at quality 90, and
 * returns whether that worked. The first try only obtains the stream and swallows failures. The
 * second writes only if the view has been laid out. Any path that leaves saved false deletes the
 * inserted row in finally, so a failed or skipped write leaves no empty entry.
 */
fun View.saveViewAsImage(fileName: String, context: Context): Boolean {
    var outputStream: OutputStream? = null
    var uri: Uri? = null
    try {
        context.contentResolver?.run {
            outputStream = this.let { cr ->
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                // RELATIVE_PATH exists only from API 29, so older versions omit it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                }
                uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null uri from insert leaves outputStream null, and the function then returns
                // false.
                uri?.let { cr.openOutputStream(it) }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    var saved = false
    return try {
        outputStream?.run {
            // drawToBitmap needs a laid-out view, so a view that has not been laid out returns
            // false and its inserted row is deleted.
            if (ViewCompat.isLaidOut(this@saveViewAsImage)) {
                val bitmap = drawToBitmap()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                outputStream?.flush()
                outputStream?.close()
                saved = true
                return true
            }
            return false
        } ?: run {
            return false
        }
    } catch (e: Exception) {
        return false
    } finally {
        // Closing again covers the failure paths, and runCatching keeps a close error from
        // replacing the returned result.
        runCatching { outputStream?.close() }
        if (!saved) uri?.let { runCatching { context.contentResolver?.delete(it, null, null) } }
    }
}

/**
 * Uses the first image that is available: decoded rawImageBase64, then the logo's bitmap, then its
 * drawable resource, then the decoded port string, and finally the placeholder. Each step runs
 * only when the one before yields nothing.
 */
fun AppCompatImageView.setBrandLogo(logo: IBrandLogo, port: String? = null) {
    // Validate if has a rawImage and try to decode, the control case
    decodeImageBase64(logo.rawImageBase64)?.let {
        this.setImageBitmap(it)
    } ?: run {
        // If the fails try bitmap
        logo.bitmapImage?.let {
            this.setImageBitmap(it)
            // Returns from the whole function, which skips the drawable and port checks.
            return
        }

        // If the fails try drawable
        val hasSetDrawable = logo.drawableRes?.let {
            this.setImageResource(it)
            true
        } ?: kotlin.run { false }
        if (!hasSetDrawable) {

            val bannerImage: Bitmap? =
                if (port != null) decodeImageBase64(port)?.let {
                    this.setImageBitmap(it)
                    it
                } else null

            // If all fails, placeholder
            if (bannerImage == null) {
                this.setImageResource(
                    R.drawable.ic_institution_placeholder
                )
            }
        }
    }
}

/**
 * Launches block after duration milliseconds in the lifecycle coroutine scope of the view's tree
 * owner, so it is cancelled when that lifecycle is destroyed. Returns null and runs nothing when
 * no lifecycle owner is found, for example on a view with no owner set.
 */
fun View.delayOnLifecycle(
    duration: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job? = findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
    lifecycleOwner.lifecycle.coroutineScope.launch(dispatcher) {
        delay(duration)
        block()
    }
}

fun View.runWhenLaidOut(callback: () -> Unit) {
    // Waits for the first global layout in which the view has non-zero width and height, then runs
    // callback once. Passes that leave either size at 0 keep the listener waiting, so a view that
    // never gets a size never runs callback.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredHeight > 0 && measuredWidth > 0) {
                // The listener is removed before the callback, so a layout triggered inside
                // callback cannot run it again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        }
    })
}
