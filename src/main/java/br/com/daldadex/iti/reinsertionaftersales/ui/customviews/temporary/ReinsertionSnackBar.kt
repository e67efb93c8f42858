/*
 * A custom transient bottom bar whose content is a title text view inflated from its own layout.
 * make inflates that content, builds the bar with a shared no-op content callback, and sets
 * duration and message. show is deferred by 250 ms on the main looper. dismiss cancels any pending
 * deferred show first, so a bar dismissed within that window never appears.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.customviews.temporary

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.daldadex.iti.reinsertionaftersales.R

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class ReinsertionSnackBar(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<ReinsertionSnackBar>(parent, content, contentViewCallback) {

    /**
     * Looked up on first use, which is normally the setMessage call inside make.
     */
    private val titleTextView: TextView by lazy {
        content.findViewById(R.id.text_view_title)
    }

    init {
        // Clears margins, background color and padding on the bar's root view so only the inflated
        // content's own styling shows.
        hideDefaultLayout()
    }

    private fun hideDefaultLayout() {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
    }

    fun setMessage(charSequence: CharSequence) {
        titleTextView.text = charSequence
    }

    /**
     * Captures super.show(), so the delayed call runs the base show and does not repost itself
     * through the override.
     */
    private val showRunnable = Runnable { super.show() }
    private val handler = Handler(Looper.getMainLooper())
    override fun show() {
        handler.postDelayed(showRunnable, 250)
    }

    override fun dismiss() {
        // Removes every pending post of showRunnable, including ones queued by repeated show
        // calls.
        handler.removeCallbacks(showRunnable)
        super.dismiss()
    }

    companion object {
        fun make(
            parent: ViewGroup,
            text: CharSequence,
            duration: Int
        ): ReinsertionSnackBar {
            val content = getContent(parent)
            val customSnackBar = ReinsertionSnackBar(
                parent,
                content,
                callback
            )

            customSnackBar.setDuration(duration)
            customSnackBar.setMessage(text)

            return customSnackBar
        }

        /**
         * Both animation hooks are empty, so this callback does not animate the content in or out.
         * One instance is shared by every bar that make builds.
         */
        val callback = object : ContentViewCallback {
            override fun animateContentIn(delay: Int, duration: Int) {
            }

            override fun animateContentOut(delay: Int, duration: Int) {
            }

        }

        /**
         * attachToRoot is false, so the parent only supplies layout params and the inflated view
         * is not added to it here.
         */
        private fun getContent(
            parent: ViewGroup,
            layoutId: Int = R.layout.view_custom_snackbar
        ) = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    }
}
