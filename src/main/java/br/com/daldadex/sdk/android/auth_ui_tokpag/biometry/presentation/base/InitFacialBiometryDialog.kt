/*
 * Provides a base dialog for facial biometry screens, with each subclass supplying the layout
 * resource to inflate. In onCreate, the fragment arguments are read into biometricId and
 * screenStateFlow before any view exists. Creating the dialog applies the theme manager's dialog
 * theme and a status bar colour. Back presses pop child fragments before the dialog itself handles
 * back. Token actions are forwarded to a listener registered through setOnTokenAction, and closing
 * hides the keyboard and then dismisses.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.states.FlowBiometry
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.AuthUiThemeManager
import br.com.daldadex.sdk.android.authcore.BaseDialog

import o.DecodeState4

open class InitFacialBiometryDialog(@LayoutRes private val layoutRes: Int) : BaseDialog() {

    /**
     * Stays null when there are no arguments or the key is absent; if the key maps to a null
     * value, getString falls back to an empty string.
     */
    var biometricId: String? = null
        private set

    /**
     * Remains TRANSACTIONAL unless the arguments carry the flow key, whose value is cast to
     * FlowBiometry.
     */
    var screenStateFlow: FlowBiometry = FlowBiometry.TRANSACTIONAL
        private set

    /**
     * Until setOnTokenAction is called, onTokenAction drops every action without effect.
     */
    private var onTokenAction: BaseDialog.OnTokenAction? = null

    fun setOnTokenAction(onTokenAction: BaseDialog.OnTokenAction) {
        this.onTokenAction = onTokenAction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupArgs(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateDialog, so the dialog window already exists here.
        dialog?.window?.attributes?.windowAnimations = R.style.CustomDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeManager = AuthUiThemeManager.getInstance()
        // The framework shows the dialog returned by checkDialogTheme, not this raw one.
        val dialog = super.onCreateDialog(themeManager.dialogTheme)
        setStatusBarColor(dialog, R.color.itausdkcore_white)
        return themeManager.checkDialogTheme(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(layoutRes, container)
    }

    private fun setupArgs(args: Bundle?) {
        // Null arguments leave both fields at their defaults.
        args ?: return
        if (args.containsKey(decodeString(12, 233, true, charArrayOf(), 11))) {
            biometricId = args.getString(decodeString(12, 233, true, charArrayOf(), 11), "")
        }
        if (args.containsKey(decodeString(15, 236, true, charArrayOf(), 7))) {
            screenStateFlow = args.getSerializable(decodeString(15, 236, true, charArrayOf(), 7)) as FlowBiometry
        }
    }

    override fun onBackPressed() {
        // Child fragments are unwound one entry per back press.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    fun onTokenAction(action: Int) {
        onTokenAction?.onAction(action)
    }

    fun safeOnBackPressed() = onBackPressed()

    fun onCloseButtonClick() {
        hideKeyboard()
        // Close and a finished capture end through the same dismissal.
        onCaptureFinished()
    }

    fun onCaptureFinished() {
        // Allowing state loss lets dismissal go through even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    companion object {
        const val EXTRA_BIOMETRIC_ID =  "biometric_id"
        const val EXTRA_SCREEN_BIOMETRY_FLOW = "screen_biometry"

        private const val DECODE_SHIFT = 129

        // Shifts each char, rotates the array left by `rotation` and optionally reverses it.
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, encoded: CharArray, rotation: Int): String {
            // The lock is held for the whole build; with length 4 and rotation 1, shifted chars a,
            // b, c, d become b, c, d, a before any reversal.
            return synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                for (index in 0 until length) {
                    result[index] = encoded[index] + offset - DECODE_SHIFT
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - rotation, rotation)
                    System.arraycopy(copy, rotation, result, 0, length - rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    for (index in 0 until length) {
                        reversed[index] = result[length - index - 1]
                    }
                    result = reversed
                }
                String(result)
            }
        }
    }

}
