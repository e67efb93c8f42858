/*
 * Shows the review screen from two view models. The checkout view model is shared at activity
 * scope, and the review view model belongs to this fragment. Whenever the checkout data emits, a
 * detail strategy is chosen from the entry mode, and the review model loads the amount and the
 * lines the screen renders. Taps on the message, the date and the transfer button each call a
 * review model method and then send a navigation event through the checkout model. The transfer
 * tap also builds the payment to perform from the parameters, the selected credential, the message
 * and the date. Collectors use launchWhenStarted on the view lifecycle, so they suspend while the
 * view is stopped.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.PaymentDetailManagementStrategy
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.adapter.PaymentCheckoutPlainListItemAdapter
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.PaymentCheckoutComponent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.CheckoutData
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.ReviewViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.PaymentDetailListManagementStrategy
import br.com.daldadex.iti.paymentcheckout.presentation.common.LocaleUtilsProvider
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * The payment review: the amount, the receiver's lines, the message and the date, and the button
 * that performs the payment.
 */
internal class ReviewFragment :
    BaseComponentCoreFragment(R.layout.payment_checkout_fragment_review),
    PaymentCheckoutComponent {

    /**
     * Uses the same instance as the activity and the other fragments, so the message, date and
     * selection survive moves between screens.
     */
    private val checkoutViewModel: PaymentCheckoutViewModel by activityViewModels()
    /**
     * Resolved through Koin and scoped to this fragment.
     */
    private val reviewViewModel: ReviewViewModel by viewModel()
    private val detailsAdapter = PaymentCheckoutPlainListItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<IdsNavigationHeader>(R.id.payment_checkout_review_header).apply {
            setTitleLarge(getString(R.string.payment_checkout_review_title))
            // The review model is notified first, and then the activity-level back event is sent.
            setOnBackClick {
                reviewViewModel.goBack()
                checkoutViewModel.sendEvent(PaymentCheckoutViewEvent.BackButtonPressed)
            }
        }
        view.findViewById<RecyclerView>(R.id.payment_checkout_review_details).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = detailsAdapter
        }
        val amountView = view.findViewById<IdsText>(R.id.payment_checkout_review_amount)
        val messageView = view.findViewById<IdsText>(R.id.payment_checkout_review_message)
        val dateView = view.findViewById<IdsText>(R.id.payment_checkout_review_date)
        val transferButton = view.findViewById<IdsMainButton>(R.id.payment_checkout_review_btn_transfer)

        messageView.setOnClickListener {
            // A blank message calls writeMessage and any other message calls editMessage. Both
            // open the same message screen.
            if (checkoutViewModel.currentMessage.value.isBlank()) reviewViewModel.writeMessage()
            else reviewViewModel.editMessage()
            checkoutViewModel.sendEvent(ReviewViewEvent.OpenCustomMessageFragment)
        }
        dateView.setOnClickListener {
            reviewViewModel.editDate()
            checkoutViewModel.sendEvent(ReviewViewEvent.OpenDatePickerDialog)
        }
        transferButton.setOnClickListener {
            // Does nothing until the checkout parameters exist.
            val params = checkoutViewModel.checkoutData.value.parameters ?: return@setOnClickListener
            val date = checkoutViewModel.paymentDateModel.value.currentDate
            // Today or an empty date means an immediate transfer; any other date schedules it. The
            // same check sets the button label below.
            if (date.isTodayOrEmpty) reviewViewModel.transfer() else reviewViewModel.schedule()
            checkoutViewModel.sendEvent(
                ReviewViewEvent.OpenSimulateEffectivePayment(
                    reviewViewModel.buildPerformPaymentCredentials(
                        params,
                        checkoutViewModel.checkoutData.value.selectedCredential(),
                        checkoutViewModel.currentMessage.value,
                        date
                    )
                )
            )
        }

        // Every checkoutData emission reloads the review. A change to the selected index alone
        // triggers no reload; the new index is read on the next checkoutData emission.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            checkoutViewModel.checkoutData.collect { data ->
                data.parameters?.let { params ->
                    reviewViewModel.load(strategyFor(params), params, data.selectedCredential())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The amount arrives already formatted as currency.
            reviewViewModel.amount.collect { amountView.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each detail line is turned into a list item, and the adapter's items are replaced.
            reviewViewModel.paymentDetails.collect { details ->
                detailsAdapter.updateItems(details.map { it.toListItemModel() })
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A blank message shows the placeholder text instead.
            checkoutViewModel.currentMessage.collect { message ->
                messageView.text = message.ifBlank { getString(R.string.payment_checkout_review_write_message) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            checkoutViewModel.paymentDateModel.collect { model ->
                val date = model.currentDate
                // An empty date shows today, taken from the locale calendar, in the locale's
                // schedule date format.
                dateView.text = getString(
                    R.string.payment_checkout_review_payment_date,
                    LocaleUtilsProvider.getLocaleScheduleDateFormat().format(
                        if (date.isEmpty) LocaleUtilsProvider.getLocaleCalendar().time else date.date
                    )
                )
                // The label switches between transfer and schedule using the same today-or-empty
                // check as the click handler.
                transferButton.text = getString(
                    if (date.isTodayOrEmpty) R.string.payment_checkout_review_transfer
                    else R.string.payment_checkout_review_schedule
                )
            }
        }
    }

    /**
     * Uses the same getOrNull lookup as the checkout view model, so -1 or an out-of-range index
     * gives null, and load then refreshes the details without a credential.
     */
    private fun CheckoutData.selectedCredential() =
        entity?.credentials?.list?.getOrNull(checkoutViewModel.selectedPaymentMethodIndex.value)

    /**
     * A static QR code and a dynamic QR code each get their own strategy; every other entry mode
     * uses the key or participant strategy.
     */
    private fun strategyFor(params: PaymentCheckoutParameters): PaymentDetailListManagementStrategy {
        val strategy = when (params.entryMode) {
            EntryMode.QRCODE_PIX_E -> PaymentDetailManagementStrategy.STATIC_QR_CODE_PIX_DETAIL_MANAGEMENT_STRATEGY
            EntryMode.QRCODE_PIX_D -> PaymentDetailManagementStrategy.DYNAMIC_QR_CODE_PIX_DETAIL_MANAGEMENT_STRATEGY
            else -> PaymentDetailManagementStrategy.KEY_OR_PARTICIPANT_PIX_DETAIL_MANAGEMENT_STRATEGY
        }
        // Resolves the Koin definition named after the enum constant; Koin's get throws if no such
        // definition exists.
        return getKoin().get(named(strategy.name))
    }
}
