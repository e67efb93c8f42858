/*
 * Supplies the management consent use cases through the ManagementUseCaseFactory interface. The
 * six use case instances arrive through the constructor, and each getter returns the stored
 * instance, so every call gives back the same object. Nothing is created, cached or checked here.
 * ManagementUseCaseObject forwards its calls to an injected ManagementUseCaseFactory, which is how
 * these getters are reached.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.ManagementUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase

/**
 * The constructor parameters are also the returned values. The last one is named after brand
 * consent groups, but it is the GetManagementConsentGroupByIdUseCase that
 * getManagementConsentGroupByIdUseCase returns.
 */
internal class ManagementUseCaseFactoryImpl(
    private val deleteConsentManagementUseCase: DeleteConsentManagementUseCase,
    private val receivedConsentManagementUseCase: ReceivedConsentManagementUseCase,
    private val renewConsentUseCase: RenewConsentUseCase,
    private val saveShowFirstAccessUseCase: SaveShowFirstAccessUseCase,
    private val sentConsentManagementUseCase: SentConsentManagementUseCase,
    private val getBrandConsentGroupConsentGroupByIdUseCase: GetManagementConsentGroupByIdUseCase
) : ManagementUseCaseFactory {

    override fun getDeleteConsentUseCase(): DeleteConsentManagementUseCase {
        return deleteConsentManagementUseCase
    }

    override fun getReceivedConsentManagementUseCase(): ReceivedConsentManagementUseCase {
        return receivedConsentManagementUseCase
    }

    override fun getRenewConsentUseCase(): RenewConsentUseCase {
        return renewConsentUseCase
    }

    override fun getSaveShowFirstAccessUseCase(): SaveShowFirstAccessUseCase {
        return saveShowFirstAccessUseCase
    }

    override fun getSentConsentManagementUseCase(): SentConsentManagementUseCase {
        return sentConsentManagementUseCase
    }
    /**
     * The return type is inferred from the constructor parameter. Changing that parameter's type
     * therefore changes this override's declared type, which must still match the interface.
     */
    override fun getManagementConsentGroupByIdUseCase() = getBrandConsentGroupConsentGroupByIdUseCase
}
