/*
 * Shows a fixed connection-error screen and closes it with a result code passed in by the caller.
 * The title, subtitle, button text and image come from resources, not from the intent. The back
 * action and the button both report the same code the same way.
 */
package br.com.daldadex.iti.feature.ui.error

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.onboarding.R
import com.elrerix.errorview.ItiErrorView

@Deprecated(message = "should use GenericErrorActivity with new design system")
class ErrorActivity : AppCompatActivity() {

    private val errorView by lazy { findViewById<ItiErrorView>(R.id.errorView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob_activity_error)

        // Falls back to 33 when the caller gave no extra. The value goes straight to setResult, so
        // the caller receives it as the resultCode.
        val errorCode = intent.getIntExtra(ERROR_RESULT_CODE, 33)
        val errorTitle = getString(R.string.ob_generic_connection_error_title)
        val errorSubtitle = getString(R.string.ob_generic_connection_error_subtitle)
        val errorButton = getString(R.string.ob_generic_system_error_dialog_try_again)
        val errorDrawable = R.drawable.ob_ic_loading_error

        errorView.setErrorContent(errorTitle, errorSubtitle, errorButton, errorDrawable)

        errorView.setBackAction {
            setResult(errorCode)
            finish()
        }

        errorView.setButtonAction {
            setResult(errorCode)
            finish()
        }

    }

    companion object {
        const val ERROR_RESULT_CODE = "ERROR_RESULT_CODE"
    }
}
