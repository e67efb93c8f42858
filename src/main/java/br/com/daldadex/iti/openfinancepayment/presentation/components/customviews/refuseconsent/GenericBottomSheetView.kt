package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.refuseconsent

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOneClick
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.accessibilityConfig
import com.elrerix.ititextviewicon.ItiTextViewIcon

class GenericBottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups only find views once the layout is inflated in init; property initializers run
     * before init, so eager lookups here would fail.
     */
    private val topArrowLazy = lazy { findViewById<ItiTextViewIcon>(R.id.IpBtIcTopArrow) }
    private val primaryButtonLazy = lazy { findViewById<Button>(R.id.IpBtnPrimary) }
    private val secondaryButtonLazy = lazy { findViewById<TextView>(R.id.IpTvSecondaryButton) }
    private val titleLazy = lazy { findViewById<TextView>(R.id.tvBottomTitle) }
    private val descriptionLazy = lazy { findViewById<TextView>(R.id.tvBottomDescription) }

    private var bottomSheet: BottomSheetView? = null

    init {
        val view = inflate(context, R.layout.opfp_ip_cv_refuse_consent_bottom_sheet_view, this)
        // The sheet is built around the inflated layout, so this must follow the inflate call.
        bottomSheet = BottomSheetProvider(context) {
            setView { view }
        }.build()

        initArrowButtonClose()

        initAccessibility()
    }

    private fun getTopArrowIcon(): ItiTextViewIcon = topArrowLazy.value

    private fun getPrimaryButton(): Button = primaryButtonLazy.value

    private fun getSecondaryButton(): TextView = secondaryButtonLazy.value

    private fun getTitleView(): TextView = titleLazy.value

    private fun getDescriptionView(): TextView = descriptionLazy.value

    private fun initAccessibility() {
        with(getTitleView()) {
            applyAccessibility()
        }
        with(getTopArrowIcon()) {
            // The arrow icon has no text, so it gets a button role and a "close" label.
            accessibilityConfig(
                className = "android.widget.Button",
                _contentDescription = context.getString(R.string.opfp_close)
            )
        }
    }

    private fun initArrowButtonClose() {
        with(getTopArrowIcon()) {
            setOneClick {
                bottomSheet?.dismiss()
            }
        }
    }

    /**
     * Troque os textos.
     *
     * Se não for enviado algum text, a lib sera responsavel por não mudar o valor atual.
     */
    fun setTitle(titleText: String? = null) {
        with(getTitleView()) {
            // A null title leaves the current text unchanged.
            titleText?.let { text = titleText }
        }
    }

    fun setSubTitle(subTitleText: String? = null) {
        with(getDescriptionView()) {
            // A null subtitle leaves the current text unchanged.
            subTitleText?.let { text = subTitleText }
        }
    }

    /**
     * Troque os textos.
     * Todos onClick serão gerenciados pela lib.
     * e ativa OneClick
     * [onClick]: função de click
     *
     * Se não for enviado algum text, a lib sera responsavel por não mudar o valor atual.
     */
    fun setPrimaryButtonConfigs(
        btnText: String? = null,
        onClick: (() -> Unit)? = null
    ) {
        with(getPrimaryButton()) {
            btnText?.let { text = btnText }
            // Each call replaces the click handler. The sheet is dismissed before onClick runs, so
            // a null onClick just closes it.
            setOneClick {
                dismiss()
                onClick?.invoke()
            }
        }
    }

    fun setSecondaryButtonConfigs(
        btnText: String? = null,
        onClick: (() -> Unit)? = null
    ) {
        with(getSecondaryButton()) {
            // This TextView acts as a button, so accessibility announces it as one.
            accessibilityConfig(className = "android.widget.Button")
            btnText?.let { text = btnText }
            // As with the primary button, the sheet closes before the caller's handler runs.
            setOneClick {
                dismiss()
                onClick?.invoke()
            }
        }
    }

    private fun dismiss() {
        bottomSheet?.dismiss()
    }
}
