/*
 * An editor listener that runs the stored action only when the keyboard's Done action fires.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

internal class InputVoucherViewEditorActionListener(
    private val onAction: () -> Unit
) : OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Done; any other action id returns false, so the system handles
        // it as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onAction()
            return true
        }
        return false
    }
}
