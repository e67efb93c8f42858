/*
 * Both the create button and the error screen's retry call the view model's createPixKey. The
 * activity collects the resulting state while resumed: loading shows the spinner and disables the
 * button, success opens the receive flow with the returned keys, and a failure launches the error
 * screen, whose result decides between retrying and closing.
 */
package br.com.daldadex.iti.receivepix.ui.pixkey

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.pixkey.ReceivePixCreatePixKeyAnalyticsTag
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import br.com.daldadex.iti.receivepix.enums.StatusEnum
import br.com.daldadex.iti.receivepix.extensions.applyAction
import br.com.daldadex.iti.receivepix.extensions.applyPageState
import br.com.daldadex.iti.receivepix.extensions.openHeaderScreen
import br.com.daldadex.iti.receivepix.routes.ReceivePixRoutes
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixErrorViewResultContract
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixManageError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Offered to a user without a pix key: creates one, then opens the receive flow with the user's
 * keys. A failure shows the error screen, whose retry creates the key again.
 */
class ReceivePixCreatePixKeyActivity :
    BaseComponentCoreActivity(R.layout.activity_receive_pix_create_pix_key),
    ReceivePixKoinComponent {

    private val analyticsTag: ReceivePixCreatePixKeyAnalyticsTag by inject()
    private val routes: ReceivePixRoutes by inject()
    private val manageError: ReceivePixManageError by inject()
    private val viewModel: ReceivePixCreatePixKeyViewModel by viewModel()

    private val createButton: Button by lazy { findViewById(R.id.btnCreatePixKey) }
    private val loading: ProgressBar by lazy { findViewById(R.id.pbLoading) }

    /**
     * A result of "RETRY" creates the key again; any other value, null included, finishes this
     * activity.
     */
    private val errorLauncher = registerForActivityResult(ReceivePixErrorViewResultContract()) { action ->
        if (action == "RETRY") viewModel.createPixKey() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPageState(analyticsTag.screenState)
        // The default property shows an empty title and only the back icon, because showCloseIcon
        // stays false.
        openHeaderScreen(tag = analyticsTag)
        createButton.setOnClickListener {
            applyAction(analyticsTag.buttonAction)
            viewModel.createPixKey()
        }
        // launchWhenResumed suspends handling while another screen covers this one, such as the
        // error screen, and resumes it when this screen is back in front.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collect {
                loading.visibility = if (it.status == StatusEnum.LOADING) View.VISIBLE else View.GONE
                // The button is disabled while loading, so a second tap cannot start another
                // createPixKey while one is running.
                createButton.isEnabled = it.status != StatusEnum.LOADING
                when (it.status) {
                    StatusEnum.SUCCESS -> openReceiveFlow(it.data.orEmpty())
                    // The failure type chooses which error screen opens; its result returns
                    // through errorLauncher.
                    StatusEnum.ERROR -> it.error?.let { failure ->
                        manageError.launchError(errorLauncher, manageError.mapFailureToError(this@ReceivePixCreatePixKeyActivity, failure))
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun openReceiveFlow(userPixKeys: List<UserPixKey>) {
        // Passes false for the pix hub redirection, then finishes, so going back from the receive
        // flow does not return to this screen.
        routes.startReceivePixFlow(this, userPixKeys = userPixKeys, returnToPixRedirection = false)
        finish()
    }
}
