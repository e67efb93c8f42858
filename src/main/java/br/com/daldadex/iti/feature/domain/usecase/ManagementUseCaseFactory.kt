/*
 * Unlike the other factories here, hands out its use cases through getter functions instead of
 * properties, so an implementor may build a new instance on each call or return a shared one;
 * callers should not rely on either.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase

/** Supplies the use cases of the consent management screens. */
internal interface ManagementUseCaseFactory {
    fun getDeleteConsentUseCase(): DeleteConsentManagementUseCase
    fun getReceivedConsentManagementUseCase(): ReceivedConsentManagementUseCase
    fun getRenewConsentUseCase(): RenewConsentUseCase
    /**
     * The returned type declares no members; its implementation only holds a
     * ManagementConsentRepository.
     */
    fun getSaveShowFirstAccessUseCase(): SaveShowFirstAccessUseCase
    fun getSentConsentManagementUseCase(): SentConsentManagementUseCase
    fun getManagementConsentGroupByIdUseCase(): GetManagementConsentGroupByIdUseCase
}
