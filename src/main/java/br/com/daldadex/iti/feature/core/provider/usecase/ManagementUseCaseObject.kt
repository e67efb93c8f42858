/*
 * Gives feature code the management use cases without making it handle the factory. It implements
 * FeatureComponent so that Koin's inject() extension can resolve a ManagementUseCaseFactory. Every
 * getter forwards to that factory and returns whatever instance it supplies.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.ManagementUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase
import br.com.daldadex.iti.feature.presentation.FeatureComponent
import org.koin.core.component.inject

internal class ManagementUseCaseObject : FeatureComponent {

    /**
     * inject() is lazy, so the factory is looked up on the first getter call, not at construction.
     * A missing Koin definition therefore fails at that first call, and after it the same factory
     * is reused for all later calls.
     */
    private val useCaseFactory : ManagementUseCaseFactory by inject()

    fun getDeleteConsentUseCase(): DeleteConsentManagementUseCase = useCaseFactory.getDeleteConsentUseCase()
    fun getReceivedConsentManagementUseCase(): ReceivedConsentManagementUseCase =
        useCaseFactory.getReceivedConsentManagementUseCase()

    fun getRenewConsentUseCase(): RenewConsentUseCase = useCaseFactory.getRenewConsentUseCase()
    fun getSaveShowFirstAccessUseCase(): SaveShowFirstAccessUseCase = useCaseFactory.getSaveShowFirstAccessUseCase()
    fun getSentConsentManagementUseCase(): SentConsentManagementUseCase =
        useCaseFactory.getSentConsentManagementUseCase()

    fun getManagementConsentGroupByIdUseCase(): GetManagementConsentGroupByIdUseCase =
        useCaseFactory.getManagementConsentGroupByIdUseCase()

}
