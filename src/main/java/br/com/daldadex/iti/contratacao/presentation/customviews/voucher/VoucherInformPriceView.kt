/*
 * Combines a subtotal row, an optional discount row, a final-value row and a voucher input into
 * one inflated ConstraintLayout, and moves them through initial, loading, success, error and
 * removal states. setupOffers saves the full price in originalPrice, and setupError and
 * setupRemovePromoCode later write it back, so setupOffers should run before either one.
 * showLoading records whether the request came from offers in withInstallments. The success or
 * error handler passes that flag to the input view, resets it to false, then calls hideLoading.
 * promoCodeEnabled decides whether the subtotal and discount rows are visible whenever hideLoading
 * or updatePromoCodeVisibility runs.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationAVMError
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.presentation.customviews.label.HorizontalLabelValueView
import br.com.daldadex.iti.contratacao.presentation.model.PromoCodeViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringEmpty
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.applyStyledAttributes
import com.elrerix.core.extensions.orDefault
import com.elrerix.core.extensions.setGone
import com.elrerix.core.extensions.setInvisible
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.core.extensions.toCurrency

/**
 * Componente que exibe o subtotal, o desconto e o valor de uma oferta, junto de um [InputVoucherView]
 * para informar um voucher, e trata os estados de carregamento, sucesso e erro do voucher.
 */
class VoucherInformPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Changed only through setLoading, showLoading and hideLoading; changing it does not redraw
     * anything by itself.
     */
    private var loading = false
    /**
     * Captured by showLoading(isOffers) and consumed by setupSuccessPromoCode and setupError,
     * which pass it to the input view and then reset it to false.
     */
    private var withInstallments = false
    /**
     * setPromoCodeEnabled only stores the flag; rows change visibility on the next hideLoading or
     * updatePromoCodeVisibility call.
     */
    private var promoCodeEnabled = false
    /**
     * Stays equal to getStringEmpty() until setupOffers runs, so an earlier setupError or
     * setupRemovePromoCode would write that value into the rows.
     */
    private var originalPrice = getStringEmpty()
    /**
     * Written only by setupOffers, and only when it receives a non-null installments text.
     */
    private var installments = getStringEmpty()

    /**
     * Kotlin initializers assign the backing field without calling the setter, so construction
     * does not reach the child views before inflation. Methods such as setupOffers write to the
     * child views directly, so this field can differ from the text on screen.
     */
    private var subTotalText: String = getStringEmpty()
        set(value) {
            subtotalView.setValueText(value)
            field = value
        }

    /**
     * Any value that differs from getStringEmpty() shows the discount row; an equal value hides it
     * with GONE.
     */
    private var discountText: String = getStringEmpty()
        set(value) {
            discountView.setValueText(value)
            if (value != getStringEmpty()) {
                discountView.setVisible()
            } else {
                discountView.setGone()
            }
            field = value
        }

    private var valueText: String = getStringEmpty()
        set(value) {
            valueView.setValueText(value)
            field = value
        }

    /**
     * The JvmName avoids a JVM signature clash, since this private setter would otherwise compile
     * to the same setLabelText(String) as the public method below.
     */
    private var labelText: String = getStringEmpty()
        @JvmName("applyLabelText") set(value) {
            valueView.setLabelText(value)
            field = value
        }

    private var descriptionText: String = getStringEmpty()
        set(value) {
            valueView.setDescriptionText(value)
            field = value
        }

    /**
     * The lookups are deferred so they run only after the inflate in init. A missing id or a view
     * of the wrong type makes the cast throw on first access.
     */
    private val contentLayoutLazy = lazy { findViewById<View>(R.id.cl_content) as ConstraintLayout }
    private val subtotalViewLazy = lazy { findViewById<View>(R.id.lv_subtotal) as HorizontalLabelValueView }
    private val discountViewLazy = lazy { findViewById<View>(R.id.lv_discount) as HorizontalLabelValueView }
    private val valueViewLazy = lazy { findViewById<View>(R.id.lv_value) as HorizontalLabelValueView }
    private val inputVoucherViewLazy = lazy { findViewById<View>(R.id.v_input_voucher) as InputVoucherView }

    private val contentLayout get() = contentLayoutLazy.value
    private val subtotalView get() = subtotalViewLazy.value
    private val discountView get() = discountViewLazy.value
    private val valueView get() = valueViewLazy.value
    /**
     * Public access to the voucher input, so callers can work with it directly.
     */
    val inputView get() = inputVoucherViewLazy.value

    init {
        // Must run before any lazy view is read, because it attaches the layout's children to this
        // view.
        View.inflate(context, R.layout.view_voucher_inform_price, this)
        // The inputStyle attribute is read as an integer code, defaulting to the LIGHT code, then
        // mapped through BgColor.fromCode to a color resource and resolved to a color int.
        context.applyStyledAttributes(attrs, R.styleable.VoucherInformPriceView) {
            inputVoucherViewLazy.value.setBgColor(
                getColorCompat(
                    InputVoucherView.BgColor.fromCode(
                        getInt(R.styleable.VoucherInformPriceView_inputStyle, InputVoucherView.BgColor.LIGHT.code),
                    ).color,
                ),
            )
        }

        // Needs the inflated input field, so it runs after inflation.
        setupHelperTextAccessibilityDirections()
    }

    fun setLabelSubTotal(value: String) {
        subTotalText = value
    }

    fun setLabelDiscount(value: String) {
        discountText = value
    }

    fun setLabelValue(value: String) {
        valueText = value
    }

    fun setLabelText(value: String) {
        labelText = value
    }

    /**
     * Only the value row is recolored, in both its label and its value; the subtotal and discount
     * rows keep their colors.
     */
    fun setLabelsTextColor(@ColorInt color: Int = Color.BLACK) {
        valueView.setLabelTextColor(color)
        valueView.setValueTextColor(color)
    }

    fun setLabelDescriptionText(value: String) {
        descriptionText = value
    }

    /**
     * Define se o uso de voucher está habilitado
     */
    fun setPromoCodeEnabled(isEnabled: Boolean) {
        promoCodeEnabled = isEnabled
    }

    /**
     * Retorna o estado da variavel [promoCodeEnabled]
     */
    fun isPromoCodeEnabled(): Boolean {
        return promoCodeEnabled
    }

    /**
     * Define o estado de carregamento
     */
    fun setLoading(load: Boolean) {
        this.loading = load
    }

    /**
     * Retorna o estado de carregamento
     */
    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Esse método tem a responsabilidade de indicar o estado inicial
     * do componente
     */
    fun setupInitialState(stopLoading: Boolean = true) {
        // Resets the input, removes the subtotal strike, and clears and hides the discount. Prices
        // and the value row stay as they were, and discountText is not updated.
        inputVoucherViewLazy.value.setupInitialState(stopLoading)
        subtotalViewLazy.value.setEnabledValueStrike(false)
        discountViewLazy.value.setValueText(getStringEmpty())
        discountViewLazy.value.setGone()
    }

    /**
     * Define se a view pode receber foco.
     */
    private fun setViewFocusable(view: View, isFocusable: Boolean) {
        // Setting both flags lets the view take focus in touch mode as well as with keyboard or
        // accessibility navigation.
        view.isFocusable = isFocusable
        view.isFocusableInTouchMode = isFocusable
    }

    /**
     * show loading
     */
    fun showLoading(isOffers: Boolean = false) {
        this.loading = true
        this.withInstallments = isOffers
        subtotalViewLazy.value.setupLoading(true)
        this.valueView.setupLoading(true)
        // INVISIBLE keeps the discount row's space during loading; hideLoading then chooses
        // between VISIBLE and GONE.
        this.discountView.setInvisible()
        inputVoucherViewLazy.value.showLoading()

        // While loading, the content becomes a focusable accessibility node that announces the
        // loading description. hideLoading undoes each of these steps.
        contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        contentLayout.setupAccessibility(contentDescription = context.getString(R.string.accreditation_loading_accessibility))
        setViewFocusable(contentLayout, true)

        // The focus event is sent only for offers loads, so screen readers announce the loading
        // state only in that case.
        if (isOffers) {
            contentLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * remove loading
     */
    fun hideLoading() {
        loading = false

        contentLayout.setupAccessibility(contentDescription = getStringEmpty())
        contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        setViewFocusable(contentLayout, false)

        subtotalViewLazy.value.setupLoading(false)
        this.valueView.setupLoading(false)
        this.valueView.setVisible()
        // The discount row is shown only when promo codes are enabled and the row has text. For
        // example, a success that set a discount while promoCodeEnabled is false still ends with
        // the row GONE.
        this.discountView.setVisibility(if (promoCodeEnabled && discountView.hasValueText()) View.VISIBLE else View.GONE)
        this.subtotalView.setVisibility(if (promoCodeEnabled) View.VISIBLE else View.GONE)
        inputVoucherViewLazy.value.removeLoading()
    }

    /**
     * Atualiza a visibilidade do subtotal, do desconto e do campo de voucher conforme [isPromoCodeEnabled].
     */
    fun updatePromoCodeVisibility(isPromoCodeEnabled: Boolean) {
        // Unlike hideLoading, this also hides or shows the voucher input.
        promoCodeEnabled = isPromoCodeEnabled
        subtotalView.setVisibility(if (promoCodeEnabled) View.VISIBLE else View.GONE)
        discountView.setVisibility(if (discountView.hasValueText() && promoCodeEnabled) View.VISIBLE else View.GONE)
        inputVoucherViewLazy.value.setVisibility(if (promoCodeEnabled) View.VISIBLE else View.GONE)
    }

    /**
     * Exibe os valores da oferta, usando o valor do voucher quando informado,
     * e a descrição das parcelas quando houver.
     */
    fun setupOffers(
        sFullPrice: String,
        sInstallments: String? = null,
        sValueText: String? = null,
        promoCodeValue: String? = null,
    ) {
        originalPrice = sFullPrice

        // Example: setupOffers("R$ 100", promoCodeValue = "R$ 90") puts "R$ 90" on the subtotal.
        // If sValueText is also "12x R$ 8", the value row shows that text instead of "R$ 90".
        subtotalViewLazy.value.setValueText(promoCodeValue ?: originalPrice)

        // We disable the promotional price strike
        valueViewLazy.value.setEnabledValueStrike(false)
        val amountFromOfferInstallments = promoCodeValue ?: originalPrice
        valueViewLazy.value.setValueText(sValueText.orDefault(amountFromOfferInstallments))

        // A null installments text leaves the previous description on the value row.
        if (sInstallments != null) {
            installments = sInstallments
            valueViewLazy.value.setDescriptionText(
                getString(R.string.accreditation_machine_installment_content_description, sInstallments),
            )
        }
    }

    /**
     * Exibe o desconto, o valor original riscado e o novo valor após aplicar um voucher válido.
     */
    fun setupSuccessPromoCode(data: PromoCodeViewData, enabledInstallments: Boolean = false) {
        // The input view receives withInstallments from the last showLoading call, while
        // enabledInstallments affects only formatTotal. A null discount or originalAmount leaves
        // that row unchanged.
        inputVoucherViewLazy.value.setupSuccessState(data, withInstallments)
        data.discount?.let {
            discountViewLazy.value.setValueText(it.toCurrency())
            discountViewLazy.value.setVisible()
        }
        data.originalAmount?.let {
            subtotalViewLazy.value.setValueText(it.toCurrency())
            subtotalViewLazy.value.setEnabledValueStrike(true)
        }
        // An empty string is used when formatTotal returns null.
        valueViewLazy.value.setValueText(data.formatTotal(enabledInstallments) ?: "")
        withInstallments = false
        hideLoading()
    }

    /**
     * Restaura os valores originais e exibe o erro do voucher conforme a falha recebida.
     */
    fun setupError(
        error: Failure,
        actionInvalid: (String) -> Unit,
        actionTryAgain: (String) -> Unit,
        actionExpired: (String) -> Unit,
    ) {
        // Prices are restored before the error is classified, so every error branch ends with the
        // rows at the price saved by setupOffers.
        subtotalViewLazy.value.setValueText(originalPrice)
        subtotalViewLazy.value.setEnabledValueStrike(false)
        valueViewLazy.value.setValueText(originalPrice)
        // Branch order matters. GenericError comes first, every other failure that is not
        // AVMFailure becomes try-again, and the remaining AVM failures are split by code. Each
        // callback receives the voucher text currently in the input.
        when {
            error is Failure.GenericError -> {
                inputVoucherViewLazy.value.setupInvalidVoucher(withInstallments)
                actionInvalid(inputVoucherViewLazy.value.getVoucherText())
            }

            error !is Failure.AVMFailure -> {
                inputVoucherViewLazy.value.setupTryAgainError(withInstallments)
                actionTryAgain(inputVoucherViewLazy.value.getVoucherText())
            }

            else -> when (error.errorResponse.code) {
                // AVM_ORP03 is the only code that leads to the expired state; AVM_ORP04 and every
                // other code show the invalid state without the installments flag.
                AccreditationAVMError.AVM_ORP03 -> {
                    inputVoucherViewLazy.value.setupExpiredVoucher()
                    actionExpired(inputVoucherViewLazy.value.getVoucherText())
                }

                AccreditationAVMError.AVM_ORP04 -> {
                    inputVoucherViewLazy.value.setupInvalidVoucher()
                    actionInvalid(inputVoucherViewLazy.value.getVoucherText())
                }

                else -> {
                    inputVoucherViewLazy.value.setupInvalidVoucher()
                    actionInvalid(inputVoucherViewLazy.value.getVoucherText())
                }
            }
        }
        // The flag is reset before hideLoading, so the next flow starts from false unless
        // showLoading sets it again.
        withInstallments = false
        hideLoading()
    }

    /**
     * Remove o desconto e limpa o voucher informado pelo usuário
     */
    fun setupRemovePromoCode(
        stopLoading: Boolean = true,
        requestButtonFocus: Boolean = false,
    ) {
        // Does not call hideLoading or change loading; stopLoading is only forwarded to the input
        // view.
        subtotalViewLazy.value.setValueText(originalPrice)
        subtotalViewLazy.value.setEnabledValueStrike(false)
        valueViewLazy.value.setValueText(originalPrice)

        discountViewLazy.value.setValueText(getStringEmpty())
        discountViewLazy.value.setGone()
        inputVoucherViewLazy.value.setupInitialState(stopLoading)

        // Optionally moves focus to the input's action button after the reset.
        if (requestButtonFocus) {
            inputVoucherViewLazy.value.setFocusToActionButton()
        }
    }

    /**
     * The delegate makes accessibility services visit the input field before its helper text. It
     * is set on the inner input field, so it affects only that node.
     */
    private fun setupHelperTextAccessibilityDirections() {
        val inputView = inputVoucherViewLazy.value
        ViewCompat.setAccessibilityDelegate(
            inputView.getInputField(),
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat?) {
                    info?.setTraversalBefore(inputView.getHelperTextView())
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            },
        )
    }
}
