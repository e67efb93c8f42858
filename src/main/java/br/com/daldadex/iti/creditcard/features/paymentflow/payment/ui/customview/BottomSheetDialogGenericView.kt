package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.creditcard.databinding.PaymentViewModalBinding
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.defaultButtonText
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.markDecorative
import com.daldadex.iti.core.extensions.markHeading
import com.daldadex.iti.core.extensions.show

/**
 * CustomView genérica para exibir uma bottom sheet com título e ação.
 *
 * A view permite configurar:
 * - O texto do botão rosa de ação principal
 * - A BottomSheetView que será fechada após os cliques
 *
 * @see PaymentViewModalBinding
 */
class BottomSheetDialogGenericView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * ConstraintLayout.
     */
    private val binding = PaymentViewModalBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var buttonText: String = defaultButtonText()

    // Guarda referência para poder dismissar automaticamente após os cliques
    private var bottomSheet: BottomSheetView? = null

    init {
        // This runs once; the button's own semantics are applied only through setButtonText.
        setupAccessibility()
        updateLoadingVisibility()
    }

    /**
     * Configura o texto exibido no botão principal.
     *
     * @param value texto do botão
     */
    fun setButtonText(value: String) {
        binding.run {
            // buttonText must be assigned first, because setupButtonAccessibility reads the field;
            // the widget text must be set before updateLoadingVisibility, which reads the widget.
            buttonText = value
            btnBottomSheetOutlinePinkAction.text = value
            setupButtonAccessibility()
            updateLoadingVisibility()
        }
    }

    /**
     * Define a referência da BottomSheetView para permitir que a view
     * seja fechada automaticamente após os cliques.
     * */
    fun setBottomView(view: BottomSheetView?) {
        // Passing null clears the reference, and clicks then run only their action.
        bottomSheet = view
    }

    /**
     * Configura acessibilidade dos elementos fixos da view.
     */
    private fun setupAccessibility() {
        binding.run {
            tvBottomSheetTopArrow.markDecorative()
            tvBottomSheetTitle.markHeading()
        }
    }

    /**
     * Atualiza semântica acessível do botão rosa.
     */
    private fun setupButtonAccessibility() {
        binding.run {
            btnBottomSheetOutlinePinkAction.applyAccessibility(
                contentDescription = buttonText,
                role = "android.widget.Button",
                actionLabel = buttonText
            )
        }
    }

    /**
     * Mostra ou esconde o loading do botão com base no conteúdo.
     */
    private fun updateLoadingVisibility() = binding.apply {
        // The check reads the button widget's text, not buttonText, so the loading stays visible
        // from init until setButtonText receives a non-empty value; an empty value shows it again.
        if (btnBottomSheetOutlinePinkAction.text.isNullOrEmpty()) clPinkLoading.show()
        else clPinkLoading.hide()
    }

    /**
     * Dispensa a BottomSheetView, se ela foi fornecida.
     */
    private fun dismissBottomSheet() {
        bottomSheet?.let {
            // Nothing happens when no sheet was set or it is not added, so a later click only runs
            // the action.
            if (it.isAdded) it.dismiss()
        }
    }

    companion object {
        /**
         * Fecha a bottom sheet e executa a ação.
         *
         * @param view instância da BottomSheetDialogGenericView
         */
        @JvmStatic
        fun onDismissClick(view: BottomSheetDialogGenericView, action: () -> Unit, it: View) = with(view) {
            dismissAndPerformAction(action)
        }

        /**
         * Fecha a bottom sheet e executa ação principal.
         */
        private fun BottomSheetDialogGenericView.dismissAndPerformAction(action: () -> Unit) {
            // Here the sheet is dismissed before the action runs, the reverse of onButtonClick and
            // onActionClick.
            dismissBottomSheet()
            action()
        }

        /**
         * Executa a ação principal do botão rosa e fecha a bottom sheet.
         *
         * @param view instância da BottomSheetDialogGenericView
         */
        @JvmStatic
        fun onButtonClick(action: () -> Unit, view: BottomSheetDialogGenericView, it: View) = with(view) {
            performButtonAction(action)
        }

        /**
         * Executa a ação principal e realiza o dismiss da bottom sheet.
         */
        private fun BottomSheetDialogGenericView.performButtonAction(action: () -> Unit) {
            // The action runs first, so if it throws, dismissBottomSheet is never reached and the
            // sheet stays open.
            action()
            dismissBottomSheet()
        }

        /**
         * Executa a ação e fecha a bottom sheet.
         *
         * @param view instância da BottomSheetDialogGenericView
         */
        @JvmStatic
        fun onActionClick(action: () -> Unit, view: BottomSheetDialogGenericView, it: View) = with(view) {
            performActionAndDismiss(action)
        }

        /**
         * Executa a ação passada e realiza o dismiss.
         */
        private fun BottomSheetDialogGenericView.performActionAndDismiss(action: () -> Unit) {
            action()
            dismissBottomSheet()
        }
    }
}
