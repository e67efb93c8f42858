/*
 * Hands each toggle response to the held CommonViewModel's LiveData; viewModel must be set before
 * the first accept.
 */
package com.daldadex.iti.features.onboarding

import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import io.reactivex.functions.Consumer

class CommonViewModelLambda0 : Consumer<ToggleResponse> {
    lateinit var viewModel: CommonViewModel

    override fun accept(response: ToggleResponse) {
        CommonViewModel.publishToggleResponse(viewModel, response)
    }
}
