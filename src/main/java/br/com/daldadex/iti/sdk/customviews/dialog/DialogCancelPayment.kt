/*
 * Shows a bottom-sheet dialog asking the user to confirm cancelling a payment, and reports a
 * screen view on creation and an action on each tap through InitCustomViews.analytics. onCreate
 * sets the layout and tracks the screen. onViewCreated then binds the views, which in turn wires
 * the listeners and accessibility, so the lateinit view fields are usable only after the view
 * exists. Two controls dismiss with the same action name, while the cancel-payment button starts
 * an activity whose class is resolved by name at runtime.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.disableAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableAccessibility
import crypto.CipherState3

class DialogCancelPayment : BaseBottomSheetDialogFragment() {
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var btCancelDialog: Button
    private lateinit var btCancelPayment: Button
    private lateinit var tvCloseDialog: TextView
    /**
     * Computed once per instance at construction; the seed adds a platform meta-state mask,
     * truncated to a byte, to 63720.
     */
    private val screenName: String? =
        decrypt(KeyEvent.getModifierMetaStateMask().toByte() + 63720, charArrayOf()).intern()
    private val eventName: String? = "ConfirmaçãoCancelarPagamento"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_cancel_payment)
        // Runs before any view exists, so it may rely only on the screenName and eventName fields
        // set at construction.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    /**
     * Binding must come before setupListeners and setupAccessibility, because both read the
     * lateinit fields and would throw UninitializedPropertyAccessException if run first.
     */
    private fun bindViews(view: View) {
        tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
        tvSubTitle = view.findViewById<View>(R.id.tvSubTitle) as TextView
        btCancelDialog = view.findViewById<View>(R.id.btCancelDialog) as Button
        btCancelPayment = view.findViewById<View>(R.id.btCancelPayment) as Button
        tvCloseDialog = view.findViewById<View>(R.id.tvCloseDialog) as TextView
        setupListeners()
        setupAccessibility()
    }

    private fun setupListeners() {
        btCancelDialog.setOnClickListener {
            trackAction("PagamentoConfirCancel_AgoraNao")
            dismiss()
        }

        tvCloseDialog.setOnClickListener {
            trackAction("PagamentoConfirCancel_AgoraNao")
            dismiss()
        }

        // Unlike the other two controls, this path tracks its action and starts the activity
        // without calling dismiss; Class.forName throws if the resolved name matches no class.
        btCancelPayment.setOnClickListener {
            trackAction("PagamentoConfirCancel_Cancelar")
            startActivity(
                Intent(
                    activity,
                    Class.forName(decrypt(23856 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern())
                            as Class<out Activity>
                )
            )
        }
    }

    private fun setupAccessibility() {
        tvTitle.enableAccessibility()
        tvCloseDialog.contentDescription = tvCloseDialog.context.getString(R.string.close)
        tvCloseDialog.disableAccessibility()
    }

    /**
     * Tags the fragment with the class's simple name and returns this, so callers can show and
     * keep the instance in one expression.
     */
    fun showDialog(fragmentManager: FragmentManager): DialogCancelPayment {
        show(fragmentManager, this::class.simpleName)
        return this
    }

    private fun trackScreenView() {
        if (screenName != null && eventName != null) {
            InitCustomViews.analytics.trackState(screenName, eventName)
        }
    }

    /**
     * Skipped when either name is null; otherwise the action name is passed through
     * formatActionName before it is sent.
     */
    private fun trackAction(actionName: String?) {
        if (screenName != null && actionName != null) {
            InitCustomViews.analytics.trackAction(
                screenName,
                InitCustomViews.analytics.formatActionName(actionName)
            )
        }
    }

    /**
     * Intentionally empty: dismissing this dialog triggers no extra work.
     */
    override fun onDialogDismissed() {
    }

    companion object {
        /**
         * Each char is XORed with this 64-bit key, then toInt().toChar() keeps only its low 16
         * bits.
         */
        private const val STRING_KEY = -8804210654345001584L

        // Decodes an obfuscated string literal.
        private fun decrypt(seed: Int, chars: CharArray): String {
            // The lock is held because seed and position live in the shared CipherState3, and
            // concurrent calls would corrupt each other's index. Each output char is the input
            // code XOR (position * seed), widened to Long, XORed with STRING_KEY and truncated, so
            // the output has the input's length.
            synchronized(CipherState3.lock) {
                CipherState3.seed = seed
                val result = CharArray(chars.size)
                CipherState3.position = 0
                while (CipherState3.position < chars.size) {
                    result[CipherState3.position] =
                        ((chars[CipherState3.position].code xor CipherState3.position * CipherState3.seed).toLong()
                                xor STRING_KEY).toInt().toChar()
                    CipherState3.position++
                }
                return String(result)
            }
        }
    }
}
