/*
 * Resolves the SellingDetailViewModel through Koin's getViewModel each time it is invoked,
 * forwarding the qualifier, state producer, owner producer and parameters it was built with. As a
 * () -> ViewModel, it can be passed wherever a ViewModel factory function is expected.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provides the [SellingDetailViewModel] of [fragment]
 * @param fragment fragment from which the ViewModel is obtained
 */
internal class SellingDetailViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The requested class is fixed, so the constructor values only shape how this one type is
     * resolved.
     */
    override fun invoke(): ViewModel = fragment.getViewModel(
        qualifier,
        stateProducer,
        ownerProducer,
        SellingDetailViewModel::class,
        parametersProducer
    )
}
