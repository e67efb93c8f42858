/*
 * Resolves a Pix key taken from an incoming deep link's URI query and opens its detail screen.
 * onCreate registers the state observer before the first validation request. The view model's
 * success, error and loading states then drive routing, the key-check failure screen or the
 * progress view. A result returned from another activity either repeats validation or closes this
 * screen.
 */
package com.daldadex.iti.features.pixkey.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.state
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel
import javax.inject.Inject

class PixPaymentDeepLinkActivity :
    BaseCoreActivity(
        layoutId = R.layout.activity_pix_key,
        inject = true
    ) {

    @Inject
    lateinit var router: DictKeysRouter

    @Inject lateinit var transferPixViewModel: TransferPixInputKeyManualViewModel
    @Inject lateinit var errorHandler: ErrorHandler
    /**
     * Looked up lazily, so the first lookup happens on the first loading state, after
     * super.onCreate has run.
     */
    private val userFlowLoading by lazy { findViewById<LoadingScreenView>(R.id.userFlowLoading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeValidation()
        validateKeyFromIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 300 with RESULT_OK validates the same intent query again; any other
        // code or result, including cancel, finishes the activity.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            validateKeyFromIntent()
        } else {
            finish()
        }
    }

    private fun validateKeyFromIntent() {
        transferPixViewModel.validatePixKey(getPixKeyQuery())
    }

    private fun getPixKeyQuery() : String {
        // With no data URI or no query part, an empty string is sent for validation.
        return intent.data?.query ?: ""
    }

    private fun observeValidation() {
        state(transferPixViewModel.getState(), this) {
            when {
                it is StateSuccess<PixKeyBO> -> navigateToKeyDetail(it.data)
                it is StateError<PixKeyBO> -> handleKeyError()
                it is StateLoading<PixKeyBO> -> showLoading()
            }
        }
    }

    private fun navigateToKeyDetail(bo: PixKeyBO) {
        // Finishing first does not destroy the activity at once, so it can still be passed to the
        // router as the caller.
        finish()

        router.openKeyDetail(
            activity = this,
            pixKey = bo,
            showDetail = false,
            name = bo.owner?.name
        )
    }

    private fun handleKeyError() {
        errorHandler.showKeyCheckFailed(this)
    }

    private fun showLoading() {
        userFlowLoading.setLoading(true)
    }
}
