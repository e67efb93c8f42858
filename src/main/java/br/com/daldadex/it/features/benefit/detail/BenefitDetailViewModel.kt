package br.com.daldadex.it.features.benefit.detail

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.benefit.usecases.GetParticipatingStoresUseCase

/** The benefit detail screen's view model: the participating stores come from [getParticipatingStoresUseCase]. */
class BenefitDetailViewModel(private val getParticipatingStoresUseCase: GetParticipatingStoresUseCase) : BaseViewModel()
