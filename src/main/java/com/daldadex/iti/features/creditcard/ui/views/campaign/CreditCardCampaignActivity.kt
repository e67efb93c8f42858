/*
 * Renders a CampaignViewData passed in the intent. onCreate redirects to the card's home when the
 * injected toggle is off or the extra is absent. Otherwise it binds the title, image description,
 * texts and up to two buttons. A tap records the button's screen name and tag on the tracker, then
 * hands the button's action to the deep link router view model. createIntent starts the screen
 * with the campaign under the key that onCreate reads.
 */
package com.daldadex.iti.features.creditcard.ui.views.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.ButtonType
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.ButtonViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.CampaignViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import javax.inject.Inject
import javax.inject.Named

/**
 * A campaign's landing page (title, art, texts and its buttons); a button's action is a deep link
 * that the router opens. With the campaign toggle off the card's home opens instead.
 */
class CreditCardCampaignActivity : BaseCoreActivity(R.layout.activity_creditcard_campaign, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    @Inject
    lateinit var routerViewModel: CreditCardDeeplinkRouterViewModel

    /**
     * Dagger injects Kotlin properties only through their fields, hence the field-targeted Inject
     * and the JvmField; the value stays false until injection sets it.
     */
    @JvmField
    @field:[Inject Named("feat_creditcard_campaign_android")]
    var toggleCampaign: Boolean = false

    private val title by lazy { findViewById<TextView>(R.id.tvCampaignTitle) }
    private val image by lazy { findViewById<ImageView>(R.id.imgCampaign) }
    private val texts by lazy { findViewById<TextView>(R.id.tvCampaignTexts) }
    private val primaryButton by lazy { findViewById<Button>(R.id.btnCampaignPrimary) }
    private val secondaryButton by lazy { findViewById<Button>(R.id.btnCampaignSecondary) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val campaign = intent.getParcelableExtra<CampaignViewData>(EXTRA_CAMPAIGN)
        // Checked after super.onCreate. The return stops binding, so nothing is filled in for a
        // screen that is about to finish.
        if (!toggleCampaign || campaign == null) {
            startActivity(creditCardRoutes.intentHome())
            finish()
            return
        }
        title.text = campaign.title
        title.markAsHeading()
        image.contentDescription = campaign.imageDescription
        // Each text goes on its own line. Example: ["Up to 10x", "No fee"] becomes two lines, and
        // an empty list gives an empty text.
        texts.text = campaign.texts.joinToString("\n")
        bindButton(primaryButton, campaign.buttons.firstOrNull { it.type == ButtonType.PRIMARY })
        // The secondary is the first button of any type other than PRIMARY. Example: [SECONDARY a,
        // PRIMARY b, SECONDARY c] gives primary b and secondary a, and c is not shown.
        bindButton(secondaryButton, campaign.buttons.firstOrNull { it.type != ButtonType.PRIMARY })
    }

    private fun bindButton(button: Button, data: ButtonViewData?) {
        button.setVisible(data != null)
        // A missing button stays hidden and gets neither text nor listener.
        data ?: return
        button.text = data.text
        button.setOnClickListener {
            // Tracking comes before navigation, so the tap is recorded even if the deep link
            // leaves this screen.
            tracker.setCampaign(campaign = data.screenName, flow = data.tag)
            routerViewModel.openDeeplink(this, data.action)
        }
    }

    companion object {
        /**
         * Key shared by createIntent and onCreate.
         */
        private const val EXTRA_CAMPAIGN = "BUNDLE_CAMPAIGN"

        fun createIntent(context: Context, campaignData: CampaignViewData): Intent =
            Intent(context, CreditCardCampaignActivity::class.java).putExtra(EXTRA_CAMPAIGN, campaignData)
    }
}
