/*
 * Shows a full-screen error page by filling an ItiErrorView with one of two content sets, chosen
 * by the activity's runtime class. onCreate picks the error code, and applyErrorState resolves the
 * title, description, action text and icon. showErrorView then pushes these into the view and
 * makes both the back arrow and the button leave the screen.
 */
package br.com.daldadex.iti.notificationcenter.feature.activity.error

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.notificationcenter.R
import br.com.daldadex.iti.notificationcenter.feature.extension.hideView
import com.elrerix.errorview.ItiErrorView

internal open class GenericErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notif_center_generic_error_view)

        // This check runs after setContentView because showErrorView looks the view up with
        // findViewById, which finds nothing before the layout is set.
        when (this) {
            is DisabledErrorActivity -> applyErrorState(ERROR_TOGGLE_DISABLED)
            else -> applyErrorState(ERROR_FALLBACK)
        }
    }

    /**
     * Codes other than the two constants match no branch and leave the view untouched.
     */
    fun applyErrorState(errorType: Int) {
        when (errorType) {
            ERROR_FALLBACK -> {
                val title = getString(R.string.notif_center_title_error_message)
                val desc = getString(R.string.notif_center_description_error_message)
                val action = getString(R.string.notif_center_try_again)
                showErrorView(title, desc, action, R.drawable.ic_error_loading)
            }

            ERROR_TOGGLE_DISABLED -> {
                val title = getString(R.string.notif_center_title_toggle_disabled_message)
                val desc = getString(R.string.notif_center_description_toggle_disabled_message)
                val action = getString(R.string.notif_center_empty)
                showErrorView(title, desc, action, R.drawable.ic_funcao_fora)
            }
        }
    }

    private fun showErrorView(title: String, desc: String, action: String, icon: Int) {
        findViewById<ItiErrorView>(R.id.errorView)?.apply {
            setErrorContent(title, desc, action, icon)
            // Both the back arrow and the action button only call onBackPressed, so nothing is
            // retried here.
            setBackAction { onBackPressed() }
            setButtonAction { onBackPressed() }
            // The button is hidden whenever the resolved action text is blank, whichever error
            // type supplied it.
            if (action.isBlank()) {
                hideView(this,br.com.iti.errorview.R.id.button)
            }
        }
    }

}
