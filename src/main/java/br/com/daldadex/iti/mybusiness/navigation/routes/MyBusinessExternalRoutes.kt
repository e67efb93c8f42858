/*
 * Declares the calls through which this feature opens screens that other features own, so the
 * feature needs no direct link to those screens. Every method except openTapOnPhoneCaptureVersions
 * takes the Context to start from. The other parameters carry the data the target screen needs.
 * The method names largely follow the same destinations as the ExternalNavigationHost constants,
 * and the NavigationHandler chooses which call a constant leads to.
 */
package br.com.daldadex.iti.mybusiness.navigation.routes

import android.content.Context

/**
 * The screens of other features that this feature opens; the app hands an implementation to
 * MyBusinessInitializer.
 */
interface MyBusinessExternalRoutes {
    /**
     * fantasyName may be null, so an implementation has to open accreditation without a name as
     * well.
     */
    fun openAccreditation(context: Context, fantasyName: String?)
    fun openAccreditationCardMachine(context: Context, fantasyName: String?)
    fun openAccreditationContract(context: Context)
    fun openAccreditationMachineGuide(context: Context)
    /**
     * The three order calls all take a non-null merchantId. Fragment.navigateTo supplies the
     * merchant id to the NavigationHandler as AccreditationOrdersNavParams for the orders host and
     * as AccreditationNavParams for every other host.
     */
    fun openAccreditationOrders(context: Context, merchantId: String, newTrackingFlow: Boolean)
    fun openAccreditationPendingPayment(context: Context, merchantId: String, orderId: String, newTrackingFlow: Boolean)
    fun openAccreditationOrderDetail(context: Context, merchantId: String, orderId: String, newTrackingFlow: Boolean)
    fun openCardSales(context: Context)
    fun openAttendanceChat(context: Context)
    fun openAttendanceFaq(context: Context, title: String)
    fun openAddMoneyTransfer(context: Context)
    fun openItiHome(context: Context)
    fun openChargeBack(context: Context)
    fun openChargeBackCancellation(context: Context, statementId: String)
    fun openMyBusinessManageCharge(context: Context, defaultTab: Int)
    fun openMyBusinessStatement(context: Context)
    fun openMyBusinessSellingDetail(context: Context, statementId: String)
    fun openSaleLink(context: Context)
    fun openSaleLinkRateAndDeadline(context: Context)
    fun openSalePix(context: Context)
    fun openFaceToFaceSalePix(context: Context)
    fun openSaleSimulator(context: Context)
    fun openTapOnPhone(context: Context)
    /**
     * nsu and date may be null, so an implementation must cope with a receipt that is opened
     * without them.
     */
    fun openTapOnPhoneDetailStatementReceipt(context: Context, nsu: String?, date: String?, isAccredited: Boolean)
    fun openTapOnPhoneErrorAllowlist(context: Context)
    fun openTapOnPhoneReleaseNotes(context: Context)
    fun openTapOnPhoneCaptureVersions()
    fun openReceivePix(context: Context)
    fun openItiLoan(context: Context)
    fun openItiBenefits(context: Context)
}
