/*
 * Shows a fixed cancellation error in an ItiErrorView, with title, description, button label and
 * icon taken from resources. Back closes the screen without setting a result, while the button
 * reports INVALID_TOKEN to the caller before closing.
 */
package br.com.daldadex.iti.deleteaccount.presentation.error

import android.os.Bundle
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import com.elrerix.errorview.ItiErrorView

class ErrorActivity : BaseComponentCoreActivity(
    layoutId =  R.layout.da_activity_error

), DeleteAccountKoinComponent {

    private val errorView: ItiErrorView by lazy { findViewById(R.id.errorView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    private fun initViews() {
        errorView.setErrorContent(
            title = getString(R.string.da_cancellation_error_title),
            description = getString(R.string.da_cancellation_error_description),
            action = getString(R.string.da_cancellation_error_button),
            iconRes = R.drawable.da_il_pencil_error
        )

        errorView.setBackAction { finish() }

        errorView.setButtonAction {
            // Setting the result before finish is what lets the caller see it. Without this call,
            // as on the back path, the caller gets the default RESULT_CANCELED.
            setResult(INVALID_TOKEN)
            finish()
        }
    }

    companion object{
        /**
         * Result code a caller can compare against in its activity-result handling.
         */
        const val INVALID_TOKEN = 1000
    }

}
