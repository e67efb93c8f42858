/*
 * Wires the consent flow into Koin in two layers: one module registers each use case as a
 * singleton from its definition, and a second module registers grouping factories whose
 * constructors pull those use cases out of the same container with get(). In three cases they also
 * pull other factories. Data flows one way, from the use-case module into the factory module, so
 * the factories resolve only when both modules are loaded together, which modules() arranges. Koin
 * resolves definitions lazily, at first request, so the order of declarations within a module, or
 * of modules within the list, does not affect resolution.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.core.provider.usecase.ClearConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.CommonUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.ConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.DraftListUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.DraftUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.GetConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.HomeUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.InstitutionUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.LocalInstitutionUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.ManagementUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.UserInfoUseCaseFactoryImpl
import br.com.daldadex.iti.feature.domain.usecase.ClearConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.CommonUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.ConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.DraftListUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.DraftUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.GetConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.HomeUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.InstitutionUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.LocalInstitutionUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.ManagementUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.UserInfoUseCaseFactory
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
 * Registers the consent-flow use cases as singletons, each built by its definition in this package,
 * and the factories that group them.
 */
@Suppress("MaxLineLength")
internal object OpenBankingUserConsentUseCaseModule {
    /**
     * Returns the use-case module and the factory module in one list so both are loaded into Koin
     * together. The factory module alone cannot satisfy its get() calls. Each call builds fresh
     * Module objects, because both functions create a new module { } block.
     */
    fun modules(): List<Module> = listOf(getUseCasesModuleKoin(), getUseCaseFactory())

    /**
     * Each call builds a new Module instance. Load the result alongside a module that provides
     * every repository type these use cases expect, or resolution fails at the first request
     * for the affected use case.
     */
    fun getUseCasesModuleKoin(): Module = module {
        // Kept as an extension on Module so the whole registration list can be applied to any
        // module builder, here the one opened by module { }.
        registerUseCases()
    }

    /**
     * single yields one shared instance per Koin container, created on first request. Any state a
     * use case holds is therefore shared by every screen that injects it.
     */
    private fun Module.registerUseCases() {
        // Three registration styles follow. Here an object is passed straight in as the Koin
        // definition. The explicit type argument fixes the key it is stored under, so get() for
        // SaveSelectedInstitutionUseCase finds it even if the object builds a subtype.
        single<SaveSelectedInstitutionUseCase>(definition = SaveSelectedInstitutionUseCaseFactory)
        // Lambda style: the Scope (this) and the ParametersHolder are forwarded to a factory
        // function. Because this is a single, parameters take effect only on the first resolution.
        // Later get calls with different parametersOf values receive the cached instance
        // unchanged.
        single { params -> GetSelectedInstitutionsUseCaseFactory.createGetSelectedInstitutionsUseCase(this, params) }
        // Property style: the definition is a stored function value. With no type argument, the
        // key is the return type that value declares, which must equal the type consumers request
        // with get(), or lookups fail.
        single(definition = DeleteSelectedInstitutionUseCaseDefinition.createDeleteSelectedInstitutionUseCase)
        single { params -> GetMainInstitutionsUseCaseFactory.createGetMainInstitutionsUseCase(this, params) }
        single { params -> GetPagedInstitutionsUseCaseFactory.createGetPagedInstitutionsUseCase(this, params) }
        single(definition = SearchInstitutionsUseCaseDefinition.createSearchInstitutionsUseCase)
        single<InstitutionRedirectUseCase>(definition = InstitutionRedirectUseCaseFactory)
        single<ClearInstitutionsUseCase>(definition = ClearInstitutionsUseCaseFactory)
        single(definition = GetCarouselInstitutionsUseCaseDefinition.createGetCarouselInstitutionsUseCase)
        single { params -> GetWeTakeCareUseCaseFactory.createGetWeTakeCareUseCase(this, params) }
        single { params -> GetShowFirstAccessUseCaseFactory.createGetShowFirstAccessUseCase(this, params) }
        // SaveShowFirstAccessUseCase is injected into ManagementUseCaseFactoryImpl, while the
        // getter registered just above goes to HomeUseCaseFactoryImpl.
        single(definition = SaveShowFirstAccessUseCaseDefinition.createSaveShowFirstAccessUseCase)
        single { params -> GetUserInfoUseCaseFactory.createGetUserInfoUseCase(this, params) }
        single(definition = SaveSourceNameUseCaseDefinition.createSaveSourceNameUseCase)
        single { params -> GetEnableV2UseCaseFactory.createGetEnableV2UseCase(this, params) }
        single { params -> GetHomeInformationUseCaseFactory.createGetHomeInformationUseCase(this, params) }
        // Stored under the return type of this definition. UserInfoUseCaseFactoryImpl requests it
        // through its getDeadlineOptionsUseCase parameter's type, so the two types must agree.
        single { params -> DeadlineOptionsUseCaseDefinition.createDeadlineOptionsUseCase(this, params) }
        single<SaveDeadlineUseCase>(definition = SaveDeadlineUseCaseFactory)
        single { params -> GetInstitutionThumbUseCaseFactory.createGetInstitutionThumbUseCase(this, params) }
        // ConsentUseCaseFactoryImpl resolves this by the SendHybridFlowTrankingUseCase type given
        // here, not by the name of the definition object passed in.
        single<SendHybridFlowTrankingUseCase>(definition = SendHybridFlowTrackingUseCaseFactory)
        single<SaveDraftInfoUseCase>(definition = SaveDraftInfoUseCaseFactory)
        // Consumed by DraftUseCaseFactoryImpl, while SaveDraftInfoUseCase above goes to
        // UserInfoUseCaseFactoryImpl, so reading and saving draft info reach screens through
        // different factories.
        single<GetDraftInfoUseCase>(definition = GetDraftInfoUseCaseDefinition)
        single { params -> GetDraftListUseCaseFactory.createGetDraftListUseCase(this, params) }
        single<SaveDraftListUseCase>(definition = SaveDraftListUseCaseFactory)
        single { params -> ClearDraftListUseCaseFactory.createClearDraftListUseCase(this, params) }
        single(definition = UpdateDraftListUseCaseDefinition.createUpdateDraftListUseCase)
        single<ClearConsentInfoUseCase>(definition = ClearConsentInfoUseCaseDefinition)
        single(definition = GetConsentContextUseCaseDefinition.createGetConsentContextUseCase)
        single<ListConsentDraftUseCase>(definition = ListConsentDraftUseCaseFactory)
        single(definition = SendConsentDraftUseCaseDefinition.createSendConsentDraftUseCase)
        single<OAuthValidationUseCase>(definition = OAuthValidationUseCaseFactory)
        single { params -> GetReceiptDetailsUseCaseFactory.createGetReceiptDetailsUseCase(this, params) }
        single(definition = SentConsentManagementUseCaseDefinition.createSentConsentManagementUseCase)
        single(definition = GetManagementConsentGroupByIdUseCaseDefinition.createGetManagementConsentGroupByIdUseCase)
        single<RenewConsentUseCase>(definition = RenewConsentUseCaseFactory)
        single(definition = RevokeConsentUseCaseDefinition.createRevokeConsentUseCase)
        single<ReceivedConsentManagementUseCase>(definition = ReceivedConsentManagementUseCaseFactory)
        single(definition = DeleteConsentManagementUseCaseDefinition.createDeleteConsentManagementUseCase)
        // Reaches callers only through DraftUseCaseFactoryImpl in the factory module below.
        single<ResumeDraftUseCase>(definition = ResumeDraftUseCaseFactory)
    }

    /**
     * Each factory is a singleton whose constructor arguments are all resolved with get(), which
     * infers the requested type from each parameter's declared type. A missing registration throws
     * when the factory is first requested, not when the module is loaded.
     */
    fun getUseCaseFactory(): Module = module {
        // Wraps only the source-name use case.
        single<CommonUseCaseFactory> {
            CommonUseCaseFactoryImpl(
                saveSourceNameUseCase = get()
            )
        }
        // Depends on two factories declared further down this module plus three use cases. Lazy
        // resolution means the later declarations are still found, and resolving this factory
        // first builds ClearConsentUseCaseFactory and GetConsentUseCaseFactory if they do not
        // exist yet.
        single<ConsentUseCaseFactory> {
            ConsentUseCaseFactoryImpl(
                clearConsentUseCaseFactory = get(),
                getConsentUseCaseFactory = get(),
                revokeConsentUseCase = get(),
                oAuthValidationUseCase = get(),
                sendHybridFlowTrankingUseCase = get()
            )
        }
        // Created the first time ConsentUseCaseFactoryImpl or any other consumer asks for it. The
        // same instance is then shared by all of them.
        single<ClearConsentUseCaseFactory> {
            ClearConsentUseCaseFactoryImpl(
                clearConsentInfoUseCase = get()
            )
        }
        // Groups the receipt-details and consent-context use cases. Both are singles, so every
        // holder of this factory sees the same two instances.
        single<GetConsentUseCaseFactory> {
            GetConsentUseCaseFactoryImpl(
                receiptDetailsUseCase = get(),
                consentContextUseCase = get()
            )
        }
        // Needs DraftListUseCaseFactory, declared next. For example, the first request for
        // DraftUseCaseFactory builds that factory, which in turn builds the four draft-list use
        // cases, before this constructor runs.
        single<DraftUseCaseFactory> {
            DraftUseCaseFactoryImpl(
                draftListUseCaseFactory = get(),
                getDraftInfoUseCase = get(),
                listConsentDraftUseCase = get(),
                resumeDraftUseCase = get(),
                sendConsentDraftUseCase = get()
            )
        }
        // Gathers the clear, get, save and update draft-list use cases. Screens that receive this
        // factory and ones that inject those use cases directly share the same four instances.
        single<DraftListUseCaseFactory> {
            DraftListUseCaseFactoryImpl(
                clearDraftListUseCase = get(),
                getDraftListUseCase = get(),
                saveDraftListUseCase = get(),
                updateDraftListUseCase = get()
            )
        }
        // Parameters are matched by declared type, not by name. A parameter name that differs from
        // the registered use case names, as with getBrandConsentGroupConsentGroupByIdUseCase,
        // therefore has no effect on which instance is injected.
        single<ManagementUseCaseFactory> {
            ManagementUseCaseFactoryImpl(
                deleteConsentManagementUseCase = get(),
                receivedConsentManagementUseCase = get(),
                renewConsentUseCase = get(),
                saveShowFirstAccessUseCase = get(),
                sentConsentManagementUseCase = get(),
                getBrandConsentGroupConsentGroupByIdUseCase = get()
            )
        }
        // Mixes deadline, user-info and draft-info use cases. A change to SaveDraftInfoUseCase's
        // registration affects this factory, not DraftUseCaseFactoryImpl.
        single<UserInfoUseCaseFactory> {
            UserInfoUseCaseFactoryImpl(
                getDeadlineOptionsUseCase = get(),
                getUserInfoUseCase = get(),
                saveDeadlineUseCase = get(),
                saveDraftInfoUseCase = get()
            )
        }
        // Combines the four use cases read when building the home screen state, including the
        // first-access flag whose saving side lives in ManagementUseCaseFactoryImpl.
        single<HomeUseCaseFactory> {
            HomeUseCaseFactoryImpl(
                enableV2UseCase = get(),
                homeInformationUseCase = get(),
                showFirstAccessUseCase = get(),
                weTakeCareUseCase = get()
            )
        }
        // Takes LocalInstitutionUseCaseFactory, declared next, alongside five remote-facing
        // institution use cases. The first request therefore builds both factories and all their
        // use cases.
        single<InstitutionUseCaseFactory> {
            InstitutionUseCaseFactoryImpl(
                localInstitutionFactory = get(),
                carouselInstitutionsUseCase = get(),
                mainInstitutionsUseCase = get(),
                pagedInstitutionsUseCase = get(),
                institutionRedirectUseCase = get(),
                searchInstitutionsUseCase = get()
            )
        }
        // Holds the five use cases that manage selected institutions and thumbnails. It is
        // reachable both directly and through InstitutionUseCaseFactoryImpl, which receives this
        // same singleton.
        single<LocalInstitutionUseCaseFactory> {
            LocalInstitutionUseCaseFactoryImpl(
                clearInstitutionsUseCase = get(),
                deleteSelectedInstitutionUseCase = get(),
                institutionThumbUseCase = get(),
                selectedInstitutionsUseCase = get(),
                saveSelectedInstitutionUseCase = get()
            )
        }
    }
}
