/*
 * Forwards each throwable as a toggle error to the held CommonViewModel, whose viewModel must be
 * set first.
 */
package com.daldadex.iti.features.onboarding

import io.reactivex.functions.Consumer

class CommonViewModelLambda2 : Consumer<Throwable> {

    lateinit var viewModel: CommonViewModel

    override fun accept(th: Throwable) {
        CommonViewModel.publishToggleError(this.viewModel, th)
    }
}
