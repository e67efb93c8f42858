package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the consent-flow use cases as singletons. Every entry follows the same pattern, so
 * adding one needs only its class and a resolvable repository.
 */
object OpenBankingUserConsentUseCaseModule {

    /**
     * Each call builds a new Module instance. Load the result alongside a module that provides
     * every repository type these constructors expect, or resolution fails at the first request
     * for the affected use case.
     */
    fun getUseCasesModuleKoin(): Module = module {

        // get() resolves by the type the repository parameter declares, so each use case may
        // receive a different repository. If no definition of that type is loaded, Koin throws
        // when this use case is first requested, not when the module is loaded.
        single { SaveSelectedInstitutionUseCase(repository = get()) }

        // single yields one shared instance per Koin container, created on first request. Any
        // state a use case holds is therefore shared by every screen that injects it, and it
        // persists until the container is stopped.
        single { GetSelectedInstitutionsUseCase(repository = get()) }

        single { DeleteSelectedInstitutionUseCase(repository = get()) }

        single { GetMainInstitutionsUseCase(repository = get()) }

        single { GetPagedInstitutionsUseCase(repository = get()) }

        single { SearchInstitutionsUseCase(repository = get()) }

        single { InstitutionRedirectUseCase(repository = get()) }

        single { ClearInstitutionsUseCase(repository = get()) }

        single { GetCarouselInstitutionsUseCase(repository = get()) }

        single { GetWeTakeCareUseCase(repository = get()) }

        single { GetShowFirstAccessUseCase(repository = get()) }

        single { SaveShowFirstAccessUseCase(repository = get()) }

        single { GetUserInfoUseCase(repository = get()) }

        single { SaveSourceNameUseCase(repository = get()) }

        single { GetEnableV2UseCase(repository = get()) }

        single { GetHomeInformationUseCase(repository = get()) }

        single { GetDeadlineOptionsUseCase(repository = get()) }

        single { SaveDeadlineUseCase(repository = get()) }

        single { GetInstitutionThumbUseCase(repository = get()) }

        single { SendHybridFlowTrankingUseCase(repository = get()) }

        // The draft save, get, list, clear and update use cases are separate singletons. Whether
        // they observe the same data depends only on the repository instances get() supplies.
        single { SaveDraftInfoUseCase(repository = get()) }

        single { GetDraftInfoUseCase(repository = get()) }

        single { GetDraftListUseCase(repository = get()) }

        single { SaveDraftListUseCase(repository = get()) }

        single { ClearDraftListUseCase(repository = get()) }

        single { UpdateDraftListUseCase(repository = get()) }

        single { ClearConsentInfoUseCase(repository = get()) }

        single { GetConsentContextUseCase(repository = get()) }

        single { ListConsentDraftUseCase(repository = get()) }

        single { SendConsentDraftUseCase(repository = get()) }

        single { OAuthValidationUseCase(repository = get()) }

        single { GetReceiptDetailsUseCase(repository = get()) }

        single { SentConsentManagementUseCase(repository = get()) }

        single { GetManagementConsentGroupByIdUseCase(repository = get()) }

        single { RenewConsentUseCase(repository = get()) }

        single { RevokeConsentUseCase(repository = get()) }

        single { ReceivedConsentManagementUseCase(repository = get()) }

        single { DeleteConsentManagementUseCase(repository = get()) }

        single { ResumeDraftUseCase(repository = get()) }
    }
}
