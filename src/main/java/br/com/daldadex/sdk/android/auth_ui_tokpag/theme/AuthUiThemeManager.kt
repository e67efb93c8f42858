/*
 * Supplies one fixed look for the authentication screens from a single lazily built instance.
 * Construction stores the primary and secondary colour resources under keys 1 and 2, which
 * ThemeUtils reads back. Dialogs get one style, backgrounds and loading views get white, and no
 * font names are given. Two checkDialogTheme overloads return the dialog as given, and the third
 * only sets its content layout.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.theme

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.authcore.theme.AuthThemeManager

/**
 * The theme of the authentication screens: the dialogs' theme and the primary/secondary colours that
 * [ThemeUtils] hands to the buttons and loadings.
 */
class AuthUiThemeManager private constructor() : AuthThemeManager() {

    /**
     * Runs in the constructor, so the colours are stored before getInstance first returns.
     */
    init {
        processValues()
    }

    override fun processValues() {
        applyValue(KEY_PRIMARY_COLOR, R.color.itausdkauth_primary)
        applyValue(KEY_SECONDARY_COLOR, R.color.itausdkauth_secondary)
    }

    override fun getDialogTheme(): Int = R.style.ItausdkauthDialogTheme

    override fun checkBackgroundTheme(backgroundView: View) {
        backgroundView.setBackgroundResource(R.color.itausdkcore_white)
    }

    override fun checkLoadingTheme(loadingView: View) {
        loadingView.setBackgroundResource(R.color.itausdkcore_white)
    }

    override fun checkDialogTheme(dialog: AlertDialog): AlertDialog = dialog

    override fun checkDialogTheme(dialog: Dialog, resourceIdLayout: Int): Dialog {
        dialog.setContentView(resourceIdLayout)
        return dialog
    }

    override fun checkDialogTheme(dialog: Dialog): Dialog = dialog

    override fun getFontRegular(): String? = null

    override fun getFontBold(): String? = null

    companion object {
        internal const val KEY_PRIMARY_COLOR = 1
        internal const val KEY_SECONDARY_COLOR = 2

        /**
         * Built on the first getInstance call; Kotlin's lazy synchronizes that first build by
         * default.
         */
        private val themeManager by lazy { AuthUiThemeManager() }

        @JvmStatic
        fun getInstance(): AuthUiThemeManager = themeManager
    }
}
