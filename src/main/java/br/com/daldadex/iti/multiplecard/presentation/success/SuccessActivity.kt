/*
 * Shows the success content once per creation and wires three buttons to navigation, tracking each
 * tap before it navigates. The views and the card data load lazily on their first access in
 * onCreate. That happens after super.onCreate has inflated the layout given to the constructor.
 * Only the close path finishes this screen, so returning from the advantages screen or the help
 * screen lands here again.
 */
package br.com.daldadex.iti.multiplecard.presentation.success

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.successCloseAction
import br.com.daldadex.iti.multiplecard.analytics.successFaqAction
import br.com.daldadex.iti.multiplecard.analytics.successMainButtonAction
import br.com.daldadex.iti.multiplecard.analytics.successState
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import br.com.daldadex.iti.multiplecard.presentation.advantages.CardAdvantagesActivity
import br.com.daldadex.iti.multiplecard.presentation.base.MultipleCardComponent
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import org.koin.android.ext.android.inject

/**
 * The card request's success: the title and subtitle the backend gave ("card_success_data"); the
 * main button shows the card's advantages, the close button the card home, the help button the FAQ.
 */
class SuccessActivity : AppCompatActivity(R.layout.activity_success), MultipleCardComponent {

    /**
     * These lookups run on first use, so they must not be touched before super.onCreate has set
     * the content view from the constructor's layout.
     */
    private val titleText: IdsText by lazy { findViewById(R.id.ids_success_title) }
    private val subtitleText: IdsText by lazy { findViewById(R.id.ids_success_subtitle) }
    private val mainButton: IdsMainButton by lazy { findViewById(R.id.ids_btn_card) }
    private val closeButton: IdsIconButton by lazy { findViewById(R.id.ib_close) }
    private val faqButton: IdsIconButton by lazy { findViewById(R.id.ib_faq) }

    private val routes: MultipleCardExternalRoutes by inject()
    /**
     * The cast throws ClassCastException if getAnalytics returns any other implementation.
     */
    private val analytics: ItauAnalytics by lazy { getAnalytics(this) as ItauAnalytics }

    /**
     * A missing extra, or one of another type, falls back to a CardSuccessVO built with its
     * defaults, so the screen still opens.
     */
    private val cardData by lazy {
        intent.extras?.get("card_success_data") as? CardSuccessVO ?: CardSuccessVO()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including the recreation that follows a configuration
        // change, since savedInstanceState is not checked.
        analytics.track(successState())
        titleText.text = cardData.title
        subtitleText.text = cardData.subtitle
        // Only the first button's label is used. With no buttons, the label set in the layout
        // stays.
        cardData.buttons.firstOrNull()?.let { mainButton.text = it.buttonLabel }
        mainButton.setOnClickListener {
            analytics.track(successMainButtonAction())
            // The cast to Parcelable picks the Parcelable overload of putExtra for the origin flow
            // value.
            startActivity(
                Intent(this, CardAdvantagesActivity::class.java)
                    .putExtra("origin_flow", AdvantageOrigenFlow.SUCCESS_ACTIVITY as android.os.Parcelable)
            )
        }
        closeButton.setOnClickListener {
            analytics.track(successCloseAction())
            // Finishing after opening the card home means back does not return here. The FAQ
            // handler below does not finish, so back from help returns to this screen.
            startActivity(routes.openCardHome(this))
            finish()
        }
        faqButton.setOnClickListener {
            analytics.track(successFaqAction())
            startActivity(routes.openCardHelp(this))
        }
    }
}
