/*
 * A bottom bar with a custom layout, built through make(). make() inflates view_custom_snackbar,
 * wraps it, sets the duration and title, and strips the base container's margins, padding and
 * background. dismiss() does not hide the bar right away; it posts the real dismissal to a
 * main-looper Handler 250 ms later. show() cancels any pending dismissal, so calling show() again
 * within that window keeps the same bar on screen.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews.temporary

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes

import br.com.daldadex.iti.reinsertion.R

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * [ReinsertionSnackbar] custom snackbar.
 */
class ReinsertionSnackbar(
    parent: ViewGroup,
    content: View,
    callback: ContentViewCallback
) : BaseTransientBottomBar<ReinsertionSnackbar>(parent, content, callback) {

    companion object {

        /**
         * No-op callback for the content animations.
         */
        private val callback = object : ContentViewCallback {
            // Both animation hooks do nothing, so the content view gets no in or out animation of
            // its own.
            override fun animateContentIn(delay: Int, duration: Int) {
                // EMPTY
            }

            override fun animateContentOut(delay: Int, duration: Int) {
                // EMPTY
            }
        }

        /**
         * Function to make the custom snackbar with style.
         */
        fun make(parent: ViewGroup, text: CharSequence, duration: Int): ReinsertionSnackbar {
            // The content is inflated with attachToRoot false; the base class places it into its
            // own container.
            return ReinsertionSnackbar(
                parent = parent,
                content = inflateContent(parent),
                callback = callback
            ).apply {
                // setDuration is inherited from BaseTransientBottomBar; setTitle fills the lazily
                // found title view.
                setDuration(duration)
                setTitle(text)
            }
        }

        /**
         * Function to inflate the view content.
         */
        private fun inflateContent(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.view_custom_snackbar
        ) = LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    /**
     * Lazy instances.
     */
    private val titleTextView by lazy { content.findViewById<TextView>(R.id.text_view_title) }

    /**
     * Overridden functions; dismissal is delayed and cancelled by a new show.
     */
    override fun dismiss() {
        // Example: dismiss() at t=0 schedules hiding at 250 ms. If show() runs at 100 ms, it
        // removes that runnable and the bar stays visible. A show() at 300 ms comes after the bar
        // has already been dismissed.
        this.handler.postDelayed(
            this.hideRunnable,
            250
        )
    }

    override fun show() {
        // Removes a pending delayed dismissal before showing, so an earlier dismiss() cannot hide
        // this show.
        this.handler.removeCallbacks(this.hideRunnable)
        super.show()
    }

    /**
     * Private properties and variables.
     */
    private val hideRunnable: Runnable = Runnable { super.dismiss() }
    /**
     * Tied to the main looper, so the delayed dismissal runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Runs after hideRunnable and handler are initialized, because Kotlin runs property
        // initializers and init blocks in declaration order.
        hideDefaultLayout()
    }

    /**
     * Public function to set the title text.
     */
    fun setTitle(title: CharSequence) {
        this.titleTextView.text = title
    }

    /**
     * Private function to hide default layout.
     */
    private fun hideDefaultLayout() {
        with(this@ReinsertionSnackbar.view) {
            // Margins are zeroed only when the params are MarginLayoutParams; other param types
            // are left unchanged.
            val lp = this.layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
    }
}
