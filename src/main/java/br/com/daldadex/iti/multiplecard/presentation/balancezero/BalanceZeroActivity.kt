/*
 * Shows the screen telling the user the card balance has reached zero. Its texts come from a
 * MinimumBalanceVO intent extra, but only when that extra carries a title. Both the header icon
 * and the system back go to returnToRoutes, which starts card home in a fresh task and finishes
 * this screen. The button opens card help with this activity named as the origin. Analytics events
 * are tracked on creation, on the header back and on the button press.
 */
package br.com.daldadex.iti.multiplecard.presentation.balancezero

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.balanceZeroAnalyticsOnBack
import br.com.daldadex.iti.multiplecard.analytics.balanceZeroAnalyticsOnCreate
import br.com.daldadex.iti.multiplecard.analytics.balanceZeroAnalyticsOnPutMoney
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.model.MinimumBalanceVO
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.analyticsProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityOnClick
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityOnInit
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

/**
 * Classe BalanceZeroActivity tem como objetivo:
 *
 * - Criar e exibir a tela onde o usuário zerou o saldo do cartão comunicando que precisara colocar dinheiro para usar novamente.
 */
class BalanceZeroActivity : BaseInjectActivity(R.layout.activity_balance_zero) {

	/**
	 * Assigned in onCreate before initView runs, since initView reads both.
	 */
	private lateinit var header: ItiHeaderView
	private lateinit var idsBtnPutMoney: IdsMainButton

	private val titleText: IdsText by lazy {
		findViewById(R.id.ids_title)
	}

	private val descriptionText: IdsText by lazy {
		findViewById(R.id.ids_description)
	}

	private val itauAnalytics by lazy { analyticsProvider(this) as ItauAnalytics }

	private val externalRoutes: MultipleCardExternalRoutes by inject()

	/**
	 * Falls back to a default MinimumBalanceVO when the extra is missing or of another type. It is
	 * first read inside initView.
	 */
	private val minimumBalance by lazy {
		intent.extras?.get("minimum_balance_data") as? MinimumBalanceVO ?: MinimumBalanceVO()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		header = findViewById(R.id.iti_header_view)
		idsBtnPutMoney = findViewById(R.id.btn_put_money)
		itauAnalytics.track(balanceZeroAnalyticsOnCreate(this))
		initView()
	}

	override fun onBackPressed() = returnToRoutes()

	private fun initView() {
		// With an empty title, the layout's own texts stay, and the description and button label
		// are not bound either.
		if (minimumBalance.title.isNotEmpty()) bindTexts()
		header.setIconLeftContentDescription(getString(R.string.card_presentation_back))

		header.setOnIconLeftClickListener {
			itauAnalytics.track(balanceZeroAnalyticsOnBack(this))
			// The header path tracks its own event first and then ends in returnToRoutes. The
			// system back skips that event.
			onBackPressed()
		}
		// Finds the same view that titleText holds.
		findViewById<IdsText>(R.id.ids_title).apply {
			accessibilityOnInit()
		}
		idsBtnPutMoney.setOnClickListener {
			it.accessibilityOnClick()
			itauAnalytics.track(balanceZeroAnalyticsOnPutMoney(this))
			startActivity(
				externalRoutes.openCardHelp(it.context)
					.apply {
						// Sends this activity's class name, relative to the package, as the origin
						// extra.
						putExtra("origin", this@BalanceZeroActivity.localClassName)
					}
			)
		}
	}

	private fun bindTexts() {
		titleText.text = minimumBalance.title
		descriptionText.text = minimumBalance.message
		idsBtnPutMoney.text = minimumBalance.buttonLabel
	}

	private fun returnToRoutes() {
		startActivity(
			externalRoutes.openCardHome(this).apply {
				// CLEAR_TASK together with NEW_TASK clears the existing task before home starts,
				// so back from home cannot return to this screen.
				flags = Intent.FLAG_ACTIVITY_NEW_TASK or
						Intent.FLAG_ACTIVITY_CLEAR_TASK
			}
		)
		finish()
	}
}
