package com.daldadex.iti.features.loan

import android.app.Application
import android.content.Intent
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.data.LoanRepository
import com.daldadex.iti.features.loan.di.LoanModule
import com.daldadex.iti.features.loan.domain.model.GenericTermsRequest
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes
import com.daldadex.iti.features.loan.ui.BaseLoanActivity
import com.daldadex.iti.features.loan.ui.BaseLoanActivity_MembersInjector
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity
import com.daldadex.iti.features.loan.ui.LoanLoadingActivity_MembersInjector
import com.daldadex.iti.features.loan.ui.contractandterms.ContractAndTermsActivity
import com.daldadex.iti.features.loan.ui.contractandterms.ContractAndTermsActivity_MembersInjector
import com.daldadex.iti.features.loan.ui.openloan.OpenLoanLoadingActivity
import com.daldadex.iti.features.loan.ui.openloan.OpenLoanLoadingActivity_MembersInjector
import com.daldadex.iti.features.loan.ui.startupinfo.BaseContractNotAllowedActivity
import com.daldadex.iti.features.loan.ui.startupinfo.BaseContractNotAllowedActivity_MembersInjector
import com.daldadex.iti.features.loan.ui.terms.TermsActivity
import com.daldadex.iti.features.loan.ui.terms.TermsActivity_MembersInjector
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity_MembersInjector
import com.daldadex.iti.features.loan.ui.wayout.LoanWayoutActivity
import com.daldadex.iti.features.loan.ui.wayout.LoanWayoutActivity_MembersInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.lang.reflect.Proxy

/**
 * Injects the loan screens as the app component does (the MembersInjectors with LoanModule's
 * providers); the app's routers answer with an Intent named after the member called.
 */
class LoanTestApplication : Application(), HasAndroidInjector {
    val termsRequests = mutableListOf<GenericTermsRequest>()
    var termsAnswer: Single<GenericTermsResponse> = Single.just(GenericTermsResponse("[]"))

    private val repository = object : LoanRepository {
        override fun getTerms(request: GenericTermsRequest): Single<GenericTermsResponse> {
            termsRequests += request
            return termsAnswer
        }
    }

    private inline fun <reified T> routes(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            Intent("loan.test.${method.name}").putExtra("args", args?.drop(1)?.joinToString())
        } as T

    private val router = routes<ModularizationRouter>()
    private val afterSalesRoutes = routes<AfterSalesRoutes>()
    private val loanOriginationRoutes = routes<LoanOriginationRoutes>()
    private val module = LoanModule.ProvidingModule()

    private fun injectBase(target: BaseLoanActivity) {
        BaseLoanActivity_MembersInjector.injectRouter(target, router)
        BaseLoanActivity_MembersInjector.injectAfterSalesRoutes(target, afterSalesRoutes)
    }

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is ContractAndTermsActivity -> {
                injectBase(target)
                ContractAndTermsActivity_MembersInjector.injectTracker(target, module.provideLoanTracker())
            }
            is BaseContractNotAllowedActivity -> {
                injectBase(target)
                BaseContractNotAllowedActivity_MembersInjector.injectTracker(target, module.provideLoanTracker())
            }
            is TermsActivity -> {
                injectBase(target)
                TermsActivity_MembersInjector.injectTracker(target, module.provideLoanTracker())
            }
            is TermsLoadingActivity -> {
                TermsLoadingActivity_MembersInjector.injectViewModel(
                    target, module.provideTermsLoadingViewModel(module.provideTermsUseCase(repository))
                )
                TermsLoadingActivity_MembersInjector.injectTracker(target, module.provideLoanTracker())
                TermsLoadingActivity_MembersInjector.injectRouter(target, router)
            }
            is LoanLoadingActivity -> LoanLoadingActivity_MembersInjector.injectLoanOriginationRoutes(target, loanOriginationRoutes)
            is OpenLoanLoadingActivity -> OpenLoanLoadingActivity_MembersInjector.injectLoanOriginationRoutes(target, loanOriginationRoutes)
            is LoanWayoutActivity -> LoanWayoutActivity_MembersInjector.injectRouter(target, router)
        }
    }
}
