/*
 * Shows a bottom-sheet error dialog whose texts, image, buttons and cancel behaviour come from an
 * ErrorDialogVO read from the fragment arguments, with defaults when it is absent. onCreate picks
 * the layout; onViewCreated fills the views, then applyViewState hides or shows parts and moves
 * the image and button. Confirm dismisses and then runs the callback given to setListener; close
 * and minimize only dismiss. A back or outside cancel runs onBackPressedListener instead, so each
 * exit path reaches at most one of the two callbacks.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.drawableFrom
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import cipher.CipherState3
import kotlin.math.sign

class SystemErrorDialog : BaseBottomSheetDialogFragment() {

    /**
     * Starts as a no-op, so confirming before setListener is called still only dismisses.
     */
    private var listener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which the fragment lifecycle runs before onViewCreated looks up views
        // by id in this layout.
        setLayoutResId(R.layout.legacy_dialog_generic_error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing entry both fall back to a default ErrorDialogVO; the
        // lookup key comes from decode.
        val vo: ErrorDialogVO =
            arguments?.getParcelable(
                decode(ExpandableListView.getPackedPositionForChild(0, 0).sign + 10194, charArrayOf()).intern()
            ) ?: ErrorDialogVO()
        // Each null text field in the VO falls back to a string resource, so no label is ever left
        // empty by a null.
        requireView().findViewById<TextView>(R.id.tvDialogSystemErrorTitle).text =
            vo.title ?: getString(R.string.generic_system_error_dialog_title)
        setAccessibilityHeading(requireView().findViewById<TextView>(R.id.tvDialogSystemErrorTitle))
        requireView().findViewById<TextView>(R.id.tvDialogSystemErrorSubtitle).text =
            vo.subtitle ?: getString(R.string.generic_system_error_dialog_subtitle)

        // Without an illustration resource the image keeps whatever the layout defines.
        vo.illustrationResource?.let {
            requireView().findViewById<ImageView>(R.id.imgSystemError)
                .setImageDrawable(drawableFrom(it))
        }

        applyViewState(
            vo.shouldShowSubtitle,
            vo.shouldShowCloseButton,
            vo.shouldShowMinimizeButton
        )
        // When false, back and outside taps no longer cancel, so onCancel and
        // onBackPressedListener are not reached that way.
        isCancelable = vo.isDialogCancellable
        requireView().findViewById<Button>(R.id.btnSystemError).apply {
            text = vo.buttonText ?: getString(R.string.got_it)
            setOnClickListener { onConfirmClicked() }
        }
    }

    /**
     * The three flags act independently. No subtitle gives a compact layout. Either icon button,
     * when shown, also zeroes the image's top margin, so with both flags set the same margin is
     * written twice.
     */
    private fun applyViewState(
        shouldShowSubtitle: Boolean,
        shouldShowCloseButton: Boolean,
        shouldShowMinimizeButton: Boolean
    ) {
        if (!shouldShowSubtitle) {
            with(requireView()) {
                // TextView.setTextSize(float) reads this value as scaled pixels.
                findViewById<TextView>(R.id.tvDialogSystemErrorTitle).textSize = 18f
                setVisible(findViewById<TextView>(R.id.tvDialogSystemErrorSubtitle), false)
                findViewById<Button>(R.id.btnSystemError).apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = 48.dp()
                        // Reassigning the params makes the view request a new layout; only
                        // changing fields on the existing object would not.
                        layoutParams = this
                    }
                }

                findViewById<ImageView>(R.id.imgSystemError).apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = 100.dp()
                        width = 100.dp()
                        layoutParams = this
                    }
                }
            }
        }

        if (shouldShowCloseButton) {
            requireView().findViewById<ButtonIcon>(R.id.btiCloseSystemError).apply {
                setVisible(this, true)
                setOnClickListener { onCloseClicked() }
            }

            requireView().findViewById<ImageView>(R.id.imgSystemError).apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                    layoutParams = this
                }
            }
        }

        if (shouldShowMinimizeButton) {
            requireView().findViewById<ButtonIcon>(R.id.btiMinimizeSystemError).apply {
                setVisible(this, true)
                setOnClickListener { onMinimizeClicked() }
            }

            requireView().findViewById<ImageView>(R.id.imgSystemError).apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                    layoutParams = this
                }
            }
        }
    }

    /**
     * Intentionally empty: dismissal triggers neither callback.
     */
    override fun onDialogDismissed() {}

    /** Called when the dialog is left with back. */
    var onBackPressedListener: () -> Unit = {}

    /**
     * Reached only through a cancel; the dismiss() calls from the buttons do not cancel, so they
     * never run onBackPressedListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBackPressedListener()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Dismiss is requested first, so the listener runs while the dialog is already closing.
     */
    private fun onConfirmClicked() {
        dismiss()
        listener()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onMinimizeClicked() {
        dismiss()
    }

    companion object {
        /**
         * XORed into every character together with the per-index term.
         */
        private const val STRING_KEY = -3859403632131282426L

        // Decodes an encoded string using the shared cipher state
        private fun decode(key: Int, chars: CharArray): String {
            // CipherState3's key and index are shared mutable fields, so the lock keeps concurrent
            // decodes from overwriting each other's position or key mid-loop.
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val result = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    // Each output char is the input code XOR index*key XOR STRING_KEY, kept to its
                    // low 16 bits; at index 0 the index term is zero, so only STRING_KEY applies.
                    result[CipherState3.index] = (chars[CipherState3.index].code.toLong() xor
                            (CipherState3.index * CipherState3.key).toLong() xor
                            STRING_KEY).toInt().toChar()
                    CipherState3.index++
                }
                return String(result)
            }
        }
    }
}
