/*
 * A custom LinearLayoutCompat that inflates a payment-card layout into itself and switches between
 * three states: a shimmer placeholder while loading, the card content, and a try-again error view.
 * It starts in the loading state. setupCard fills in the name, number, brand icon and detail list,
 * then leaves loading. setErrorState hides the shimmer and shows either the content or the retry
 * view. Clicking the retry view, once retry has wired it, goes back to loading and runs the
 * supplied callbacks.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.*
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.*
import com.elrerix.core.extensions.announceForAccessibility
import com.elrerix.core.extensions.gone
import com.elrerix.iticardthemeview.PlasticCardBrand
import com.elrerix.iticardthemeview.PlasticCardResources
import com.elrerix.iticardthemeview.PlasticCardTheme

/**
 * Card centraliza visualmente o cartão e suas respectivas descrições.
 */
private typealias RetryCallback = (String) -> Unit
private typealias RetryNoOpCallback = () -> Unit

class CardPaymentInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(
    context,
    attrs,
    defStyleAttr
) {

    //Views Fields
    private val tvFlagCardNumber: AppCompatTextView by lazy {
        findViewById(R.id.tv_flag_card_number)
    }

    private val tvFlagCardName: AppCompatTextView by lazy {
        findViewById(R.id.tv_flag_card_name)
    }

    private val viewTryAgain: View by lazy {
        findViewById(R.id.view_error_try_again)
    }

    private val rvInformation: RecyclerView by lazy {
        findViewById(R.id.rv_list_informations)
    }

    private val llTitleCreditCard: LinearLayoutCompat by lazy {
        findViewById(R.id.ll_title_credit_card)
    }

    private val groupLayout: Group by lazy {
        findViewById(R.id.group_shimmer_load)
    }

    private val shimmer: ShimmerFrameLayout by lazy {
        findViewById(R.id.sv_load_card_payment_information)
    }

    private val itiFlagPlasticCard: AppCompatImageView by lazy {
        findViewById(R.id.iv_flag_plastic_card)
    }

    private val tvTitleCard: AppCompatTextView by lazy {
        // This and layoutErrorButton are searched only inside viewTryAgain, so both views must be
        // children of the error layout.
        viewTryAgain.findViewById(R.id.tv_title_card)
    }

    private val layoutErrorButton: View by lazy {
        viewTryAgain.findViewById(R.id.layout_error_button)
    }

    init {
        // The layout must be inflated before any lazy field is read, because each delegate runs
        // findViewById on the inflated children on first access.
        inflate(
            context,
            R.layout.my_business_manage_card_payment_informations,
            this
        )
        shimmer.startShimmer()
        setLoading(true)
        setupAccessibility()
    }

    //Cria as informações do cartão selecionado
    fun setupCard(
        data: SellingDetailPaymentVO
    ) {
        setLoading(false)
        context.announceForAccessibility(R.string.my_business_manage_accessibility_end_loading_payment)
        tvFlagCardName.text = data.cardName
        // With an empty cardNumber the number view keeps the visibility set in the layout, because
        // this code only ever shows it.
        if (data.cardNumber.isNotEmpty()) {
            tvFlagCardNumber.visible()
            tvFlagCardNumber.text = data.cardNumber
        }
        // For example, cardName "Visa" and cardNumber "1234" give the description "Visa, 1234".
        llTitleCreditCard.contentDescription = data.cardName.plus(
            ", ${data.cardNumber}"
        )
        data.flag.also(::setCardFlag)
        // Each call creates a fresh adapter, gives it data.details through submitList, and only
        // then attaches it to the list.
        PaymentInformationAdapter().apply {
            submitList(data.details)
        }.also {
            rvInformation.adapter = it
        }
    }

    //Configura o clique de nova tentativa: volta ao carregamento e executa as ações recebidas
    fun retry(
        sellingId: String,
        actionTryAgain: RetryCallback = {},
        triggerTag: RetryNoOpCallback = {}
    ) {
        // A later call replaces this listener, so only the latest sellingId and callbacks run.
        // Loading is shown first, then actionTryAgain runs, then triggerTag.
        viewTryAgain.setOnClickListener {
            setLoading(true)
            actionTryAgain.invoke(sellingId)
            triggerTag.invoke()
        }
    }

    /**
     * Whatever the flag, the shimmer is stopped and hidden. Passing false shows the content group
     * and hides the retry view.
     */
    fun setErrorState(isError: Boolean) {
        groupLayout.visibleIf(!isError)
        viewTryAgain.visibleIf(isError)
        shimmer.stopShimmer()
        shimmer.gone()
    }

    /**
     * Both branches hide viewTryAgain, so entering or leaving loading always clears the error
     * view.
     */
    fun setLoading(isLoading: Boolean) {
        groupLayout.visibleIf(!isLoading)
        shimmer.visibleIf(isLoading)
        if (isLoading) {
            shimmer.startShimmer()
            viewTryAgain.gone()
        } else {
            shimmer.stopShimmer()
            viewTryAgain.gone()
        }
    }

    /**
     * The same brand string selects both the brand and the theme, but only the brand icon is
     * applied to the image.
     */
    private fun setCardFlag(brand: String) {
        PlasticCardResources(
            brand = PlasticCardBrand.fromBrand(brand),
            theme = PlasticCardTheme.fromBrand(brand)
        ).let {
            itiFlagPlasticCard.setImageResource(it.brandIcon())
        }
    }

    private fun setupAccessibility() {
        tvTitleCard.applyAccessibility()
        tvFlagCardName.applyAccessibility()

        layoutErrorButton.apply {
            // The error layout gets a spoken description, and the Button class name is passed to
            // setupAccessibilityInfo.
            contentDescription = getString(R.string.my_business_manage_try_again_accessibility_button)
            setupAccessibilityInfo(className = "android.widget.Button")
        }
    }
}
