/*
 * Names analytics events for the offer screen on two levels: a generic page "OfertaADQ" and a
 * per-product page, either "OfertaTapADQ" or "OfertaLinkADQ". The ByProduct methods and the two
 * card taps pass isTapOnPhone through product() to build the page name. The other taps attach to
 * the generic page.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The link and tap on phone offer screen: by product, "Tap" or "Link" names the page. */
object OfferAnalytics {

    /**
     * true gives "Tap" and false gives "Link". For example, backPressedByProduct(true) sends
     * "VoltarOfertaTapADQ" on the page "OfertaTapADQ".
     */
    private fun product(isTapOnPhone: Boolean) = if (isTapOnPhone) "Tap" else "Link"

    private fun offerState() = AccreditationAnalytics.createState("OfertaADQ")

    private fun productState(isTapOnPhone: Boolean) = AccreditationAnalytics.createState("Oferta${product(isTapOnPhone)}ADQ")

    /**
     * offerScreenView and pageView build the same name as offerState, so either view matches the
     * generic taps.
     */
    fun offerScreenView(): State = AccreditationAnalytics.createState("OfertaADQ")

    fun pageView(): State = AccreditationAnalytics.createState("OfertaADQ")

    fun pageViewByProduct(isTapOnPhone: Boolean): State = productState(isTapOnPhone)

    fun backPressed(): Action = AccreditationAnalytics.createAction("VoltarOfertaADQ", offerState())

    fun backPressedByProduct(isTapOnPhone: Boolean): Action =
        AccreditationAnalytics.createAction("VoltarOferta${product(isTapOnPhone)}ADQ", productState(isTapOnPhone))

    fun continueClick(): Action = AccreditationAnalytics.createAction("ContinuarOfertaADQ", offerState())

    fun continueClickByProduct(isTapOnPhone: Boolean): Action =
        AccreditationAnalytics.createAction("ContinuarOferta${product(isTapOnPhone)}ADQ", productState(isTapOnPhone))

    /**
     * The action name is fixed and the flag only picks the page. So linkCardClick(true) sends
     * "CardLinkADQ" on "OfertaTapADQ", and tapOnPhoneCardClick works the same way.
     */
    fun linkCardClick(isTapOnPhone: Boolean): Action =
        AccreditationAnalytics.createAction("CardLinkADQ", productState(isTapOnPhone))

    fun tapOnPhoneCardClick(isTapOnPhone: Boolean): Action =
        AccreditationAnalytics.createAction("CardTapADQ", productState(isTapOnPhone))

    fun viewDeviceOptions(): Action = AccreditationAnalytics.createAction("VerAparelhosCompativeisADQ", offerState())

    fun tapOnPhoneSale(): Action = AccreditationAnalytics.createAction("VendaTapADQ", offerState())

    fun tapOnPhoneSaleLimit(): Action = AccreditationAnalytics.createAction("LimiteVendaTapADQ", offerState())

    fun confirmedErrorWarning(): Action = AccreditationAnalytics.createAction("EntendiAvisoNfcADQ", offerState())

}
