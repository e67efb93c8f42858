/*
 * Resolves each of my business's requests for a foreign screen in one of two ways. Either it hands
 * off to another feature's navigation object, which starts the screen itself, or it asks the app's
 * router for an intent and starts it with the given context. Navigation objects are created fresh
 * on each call: accreditation and manage are getters that build a new instance on every access,
 * and the others are constructed inline. Nullable fantasy names and NSUs are turned into empty
 * strings before they are passed on.
 */
package br.com.daldadex.it.sdkinitializer.features.mybusiness

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.benefitsstore.routes.BenefitsStoreRoutesImpl
import br.com.daldadex.iti.contratacao.navigation.AccreditationNavigationImpl
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackInternalRoutesImpl
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageInternalRoutesImpl
import br.com.daldadex.iti.receivepix.routes.ReceivePixRoutesImpl
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutesImpl
import br.com.daldadex.iti.salepix.routes.SalePixRoutesImpl
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The screens of the other features my business opens: the accreditation's (link, machine, contract, manual,
 * orders, order details; the new tracking flow opens the hub's orders), the chargeback, my business manage
 * (statement, selling detail, cancellation, charges), sale link, sale pix, sale simulator, receive pix, the
 * benefits store, and the app's own (chat, FAQ, home, loan, add money) through its router. The tap-on-phone SDK is
 * not in the tree: its entries open the nearest screens (card sales, the selling detail, the attendance FAQ).
 */
class MyBusinessExternalRoutesImpl(private val router: ModularizationRouter) : MyBusinessExternalRoutes {

    /**
     * A getter, not a stored property: every access builds a new AccreditationNavigationImpl, so
     * this class keeps no instance between calls.
     */
    private val accreditation get() = AccreditationNavigationImpl()
    /**
     * Created on each access, the same way as accreditation.
     */
    private val manage get() = MyBusinessManageInternalRoutesImpl()

    override fun openAccreditation(context: Context, fantasyName: String?) =
        accreditation.startLinkFlowActivity(context, fantasyName.orEmpty())

    override fun openAccreditationCardMachine(context: Context, fantasyName: String?) =
        accreditation.startMachineFlowActivity(context, fantasyName.orEmpty())

    override fun openAccreditationContract(context: Context) = accreditation.startContractActivity(context)

    override fun openAccreditationMachineGuide(context: Context) = accreditation.startMachineManualActivity(context)

    /**
     * newTrackingFlow picks the screen: true opens the orders screen, false the my-orders screen;
     * both get merchantId.
     */
    override fun openAccreditationOrders(context: Context, merchantId: String, newTrackingFlow: Boolean) =
        if (newTrackingFlow) accreditation.startOrdersActivity(context, merchantId)
        else accreditation.startMyOrdersActivity(context, merchantId)

    /**
     * newTrackingFlow does not change the target: both flows open the requested-order screen with
     * the same ids.
     */
    override fun openAccreditationPendingPayment(
        context: Context,
        merchantId: String,
        orderId: String,
        newTrackingFlow: Boolean
    ) = accreditation.startOrderRequested(context, merchantId, orderId)

    /**
     * With newTrackingFlow true, the hub's order details open; otherwise the accreditation's own
     * order details open. Both get merchantId and orderId.
     */
    override fun openAccreditationOrderDetail(
        context: Context,
        merchantId: String,
        orderId: String,
        newTrackingFlow: Boolean
    ) = if (newTrackingFlow) accreditation.startHubOrderDetailsActivity(context, merchantId, orderId)
    else accreditation.startOrderDetailsActivity(context, merchantId, orderId)

    override fun openCardSales(context: Context) = accreditation.startCardSalesActivity(context)

    override fun openAttendanceChat(context: Context) = context.startActivity(router.openChat(context, null))

    override fun openAttendanceFaq(context: Context, title: String) =
        context.startActivity(router.openAttendanceFaq(context, title))

    /**
     * Add money is opened directly through its initializer activity, not through the router.
     */
    override fun openAddMoneyTransfer(context: Context) =
        context.startActivity(Intent(context, AddMoneyRoutesInitializerActivity::class.java))

    override fun openItiHome(context: Context) = context.startActivity(router.homeIntent(context))

    override fun openChargeBack(context: Context) =
        MyBusinessChargebackInternalRoutesImpl().startMyBusinessChargebackFlow(context)

    /**
     * Chargeback cancellation is handled by the manage module and keyed by statementId.
     */
    override fun openChargeBackCancellation(context: Context, statementId: String) =
        manage.startMyBusinessCancellation(context, statementId)

    /**
     * defaultTab is forwarded unchanged.
     */
    override fun openMyBusinessManageCharge(context: Context, defaultTab: Int) =
        manage.startManageCharge(context, defaultTab)

    override fun openMyBusinessStatement(context: Context) = manage.startMyBusinessManageFlow(context)

    override fun openMyBusinessSellingDetail(context: Context, statementId: String) =
        manage.startMyBusinessSellingDetail(context, statementId)

    override fun openSaleLink(context: Context) = SaleLinkRoutesImpl().startSaleLinkFlow(context)

    override fun openSaleLinkRateAndDeadline(context: Context) =
        SaleLinkRoutesImpl().startMyBusinessRatesAndDeadlinesScreen(context)

    override fun openSalePix(context: Context) = SalePixRoutesImpl().startSalePixFlow(context)

    override fun openFaceToFaceSalePix(context: Context) = SalePixRoutesImpl().startFaceToFaceSalePixFlow(context)

    /**
     * Navigation runs inside the initializer's callback, so the simulator starts only when
     * navigate invokes that lambda.
     */
    override fun openSaleSimulator(context: Context) =
        SaleSimulatorInitializer.navigate { it.startSaleSimulator(context, 0) }

    /**
     * Opens the same screen as openCardSales.
     */
    override fun openTapOnPhone(context: Context) = accreditation.startCardSalesActivity(context)

    /**
     * A null NSU becomes an empty statement id; date and isAccredited do not affect which selling
     * detail opens.
     */
    override fun openTapOnPhoneDetailStatementReceipt(
        context: Context,
        nsu: String?,
        date: String?,
        isAccredited: Boolean
    ) = manage.startMyBusinessSellingDetail(context, nsu.orEmpty())

    /**
     * Both the allowlist error and the release notes fall back to the main attendance FAQ intent.
     */
    override fun openTapOnPhoneErrorAllowlist(context: Context) =
        context.startActivity(router.openMainAttendanceFaq(context))

    override fun openTapOnPhoneReleaseNotes(context: Context) =
        context.startActivity(router.openMainAttendanceFaq(context))

    /** No context and no screen: the tap-on-phone SDK's capture versions are not in the tree. */
    override fun openTapOnPhoneCaptureVersions() = Unit

    /**
     * Starts receive pix in its variant without a pix key.
     */
    override fun openReceivePix(context: Context) = ReceivePixRoutesImpl().startReceivePixFlowWithoutPixKey(context)

    override fun openItiLoan(context: Context) = context.startActivity(router.createLoadingIntent(context))

    /**
     * The benefits store routes are built on each call with the context and only supply the
     * intent, which is started here.
     */
    override fun openItiBenefits(context: Context) = context.startActivity(BenefitsStoreRoutesImpl(context).createIntent())
}
