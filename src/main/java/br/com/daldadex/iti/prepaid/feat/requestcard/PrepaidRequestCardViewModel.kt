package br.com.daldadex.iti.prepaid.feat.requestcard

import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetAccountHolderUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetBalanceUseCase
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/** The card request's state; its screen is not in the tree. */
internal class PrepaidRequestCardViewModel(
    private val isPrepaidAddressFeatEnabled: Boolean,
    private val cardShownAdvantagesUseCase: PrepaidCardShownAdvantagesUseCase,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val getAccountHolderUseCase: GetAccountHolderUseCase
) : BaseViewModel()
