/*
 * Supplies each navigation contract the feature modules inject with the app's own implementation,
 * one @Provides method per contract. Each method has a factory class in this package whose get()
 * runs it. Ten of the eleven methods are @Singleton, so the component keeps one instance of each
 * of those bindings; the credit profile routes carry no scope. Every method takes no arguments and
 * builds its router with a plain constructor call, except the prepaid routes, which also take the
 * debit-card migration's internal routes.
 */
package br.com.daldadex.it.router.module

import br.com.daldadex.it.features.loan.implementation.LoanOriginationRouterImpl
import br.com.daldadex.it.router.AfterSalesRoutesImpl
import br.com.daldadex.it.router.CreditCardRoutesImpl
import br.com.daldadex.it.router.CreditProfileRoutesImpl
import br.com.daldadex.it.router.HouseHoldRoutesImpl
import br.com.daldadex.it.router.PixKeyRoutesImpl
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.router.PaymentsModularizationRouterImpl
import br.com.daldadex.it.router.PrepaidV4RoutesImpl
import br.com.daldadex.it.router.TimelineModularizationRouterImpl
import br.com.daldadex.it.router.TransferResponseModularizationRouterImpl
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigration
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.core.router.PrepaidV4ModularizationRouter
import com.daldadex.iti.core.router.TimelineModularizationRouter
import com.daldadex.iti.core.router.TransferResponseModularizationRouter
import com.daldadex.iti.core.router.TransferResponseRouterParams
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes
import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** Binds the app's router implementations to the navigation contracts the feature modules inject. */
@Module
class NavigationModule {

    /**
     * InitCreditCardModule also injects this router and passes it to the credit card feature's
     * external routes, so that feature navigates through the same single instance.
     */
    @Provides
    @Singleton
    fun provideModularizationRouter(): ModularizationRouter = ModularizationRouterImpl()

    @Provides
    @Singleton
    fun provideLoanOriginationRouter(): LoanOriginationRoutes = LoanOriginationRouterImpl()

    @Provides
    @Singleton
    fun provideHouseHoldRoutes(): HouseHoldRoutes = HouseHoldRoutesImpl()

    @Provides
    @Singleton
    fun providePixKeyRoutes(): PixKeyRoutes = PixKeyRoutesImpl()

    @Provides
    fun provideCreditProfileRoutes(): CreditProfileRoutes = CreditProfileRoutesImpl()

    @Provides
    @Singleton
    fun providesAfterSalesRoutes(): AfterSalesRoutes = AfterSalesRoutesImpl()

    /**
     * DebitCardMigration.internalRoutes is read each time this method runs; because the binding is
     * scoped, the first result is the one kept, and every reissue request then goes to that
     * object's createMigrationIntent.
     */
    @Provides
    @Singleton
    fun providesPrepaidV4Routes(): PrepaidV4ModularizationRouter = PrepaidV4RoutesImpl(DebitCardMigration.internalRoutes)

    @Provides
    @Singleton
    fun provideCreditCardRoutes(): CreditCardRoutes = CreditCardRoutesImpl()

    /**
     * The return type has to name all three type arguments, because Dagger matches the full
     * parameterized type as the key; a request with any other arguments would not reach this
     * method.
     */
    @Provides
    @Singleton
    fun provideTransferResponseModularizationRouter():
        TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>> =
        TransferResponseModularizationRouterImpl()

    @Provides
    @Singleton
    fun providePaymentModularizationRouter(): PaymentsModularizationRouter<TransferTypeState> = PaymentsModularizationRouterImpl()

    @Provides
    @Singleton
    fun provideTimelineModularizationRouter(): TimelineModularizationRouter = TimelineModularizationRouterImpl()
}
