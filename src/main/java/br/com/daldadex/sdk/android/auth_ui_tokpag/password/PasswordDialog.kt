// Stand-in for the auth SDK's password dialog (a sign-in service, not rebuilt): it only keeps the
// listener a screen sets on it; nothing in the tree opens it.
package br.com.daldadex.sdk.android.auth_ui_tokpag.password

import androidx.fragment.app.DialogFragment

class PasswordDialog : DialogFragment() {

    private var listener: ((Int) -> Unit)? = null

    /** The dialog's outcome goes to [listener] as a code. */
    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
