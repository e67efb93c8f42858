/*
 * Inflates the cancel-accreditation modal into itself and connects its two buttons to callbacks
 * supplied by the caller. The constructor inflates the layout before any lazy view lookup runs,
 * because every lookup searches the inflated children. setupActions can be called any time after
 * construction, and calling it again replaces the earlier click listeners.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancel

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupTitleAccessibility

/**
 * ConstraintLayout customizado para exibir o modal de cancelar credenciamento.
 * O primeiro botao executa continueAction e o segundo executa cancelAction.
*/
internal class AccreditationCancelView : ConstraintLayout {
    private val titleView: AppCompatTextView by lazy {
        findViewById(R.id.tv_accreditation_modal_cancel_title)
    }

    private val firstHubButton: Button by lazy {
        findViewById(R.id.bt_first_hub_cancel_modal)
    }

    private val secondHubButton: Button by lazy {
        findViewById(R.id.bt_second_hub_cancel_modal)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
    ) : super(context, attrs, defStyleAttrs) {
        // Inflating with this view as the root attaches the layout's children here, which lets the
        // lazy findViewById properties resolve, starting with titleView on the next line.
        inflate(context, R.layout.modal_accreditation_cancel, this)
        titleView.setupTitleAccessibility()
    }

    fun setupActions(
        continueAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        firstHubButton.setOnClickListener { continueAction() }
        secondHubButton.setOnClickListener { cancelAction() }
    }
}
