/*
 * Shows one timeline entry of a goal: onCreate caches views, reads the entry from the launching
 * Intent, fills in title, date, description and amount, and wires up the header back icon and two
 * buttons. The entry's type is compared against a string produced by the companion's decryptString
 * to choose between two branches. That choice sets the amount color and decides which analytics
 * events are tracked. The entry and every view are nullable fields, so each step tolerates a
 * missing view or entry, and onCreate's call order matters because later steps read fields filled
 * by earlier ones.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.timeline

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsTimelineDetailsAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsTimelineDetailsV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.custom.MyGoalsHeaderView
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartActivity
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedString
import cipher.StringCipherState
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.colorAttribute
import com.elrerix.core.extensions.setOnDebouncedClickListener
import org.koin.android.ext.android.inject

/**
 * Activity para exibir os detalhes de uma conquista específica.
 *
 * @property goal Detalhes da meta a ser exibida
 * @property dateText Campo de texto que exibe a data da conquista
 * @property descriptionText Campo de texto que exibe a descrição detalhada
 * @property valueText Campo de texto que exibe o valor da meta
 * @property analytics Instância do serviço de analytics para tracking de eventos
 */
class MyGoalsTimelineDetailsActivity :
    MyGoalsBaseActivity(
        R.layout.activity_mygoals_timeline_details,
    ),
    MyGoalsComponent {

    /**
     * Stays null if reading the Intent extra fails; every type check then falls to its else
     * branch.
     */
    private var goal: MyGoalsTimelineDetailsV0? = null
    /**
     * Resolved lazily by Koin on first access, which happens only when the help button is clicked.
     */
    private val externalRoutes: MyGoalsExternalRoutes by inject()

    /**
     * Filled by bindViews; each view stays null if its id is absent from the layout, and every use
     * goes through a safe call.
     */
    private var titleText: IdsText? = null
    private var dateText: IdsText? = null
    private var descriptionText: IdsText? = null
    private var descriptionLayout: LinearLayoutCompat? = null
    private var valueText: IdsText? = null
    private var headerView: MyGoalsHeaderView? = null
    private var mainButton: IdsMainButton? = null
    private var helpButton: IdsMainButton? = null
    private var analytics: ItauAnalytics? = null

    /**
     * Inicializa a Activity de detalhes.
     *
     * Configura analytics, cache de views, carrega dados,
     * popula interface, aplica estilos e tracking.
     *
     * @param savedInstanceState Estado salvo da activity (se houver)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any tracking call, since trackScreenView at the end of onCreate relies on it.
        analytics = itauAnalytics()

        // Must come before the binding steps, which would otherwise write into null fields and
        // silently do nothing.
        bindViews()
        // Runs before bindGoalToViews, applyValueColor, updateContentDescription and the trackers,
        // all of which read goal.
        loadGoalFromIntent()
        bindGoalToViews()
        bindHeaderView()
        applyValueColor()
        setupButtons()
        updateContentDescription()
        trackScreenView()
    }

    private fun loadGoalFromIntent() {
        // Any failure is swallowed and leaves goal null; a missing extra also ends here, because
        // casting null to the non-null type throws. The extra's key comes from decryptString, with
        // a length derived from a string resource's length.
        runCatching {
            goal = intent.extras?.get(
                decryptString(
                    resources.getString(com.cyvaren.R.string.KMC_LO_REGISTERING_NOT_ALLOWED_DESC)
                        .substring(0, 59).length - 36,
                    charArrayOf(),
                ).intern(),
            ) as MyGoalsTimelineDetailsV0
        }
    }

    private fun bindViews() {
        titleText = findViewById(R.id.title_mygoals_details_title)
        dateText = findViewById(R.id.title_mygoals_details_date)
        descriptionText = findViewById(R.id.title_mygoals_details_description)
        valueText = findViewById(R.id.title_mygoals_details_value)
        headerView = findViewById(R.id.header_mygoals_details)
        mainButton = findViewById(R.id.btn_mygoals)
        helpButton = findViewById(R.id.btn_mygoals_help)
        descriptionLayout = findViewById(R.id.ll_mygoals_description)
    }

    /**
     * With goal null nothing is written, so the layout's default texts remain.
     */
    private fun bindGoalToViews() {
        goal?.let { goal ->
            titleText?.text = goal.title
            dateText?.text = goal.date
            descriptionText?.text = goal.subTitle
            valueText?.text = goal.amount
        }
    }

    private fun bindHeaderView() {
        headerView?.let { header ->
            header.setupHeader(
                this,
                R.string.mygoals_timeline_header,
                R.color.iti_c_pri_blue,
                false,
            )
            header.setHeaderBackgroundColor(R.color.iti_c_pri_blue)
            // The back icon tracks an event first and then delegates to the normal back handling.
            header.setOnIconLeftClickListener {
                onHeaderBackClick()
            }
        }
    }

    private fun onHeaderBackClick() {
        trackBackEvent()
        onBackPressed()
    }

    private fun setupButtons() {
        mainButton?.setOnDebouncedClickListener {
            trackButtonEvent()
            // Calling finish right after starting the next screen removes this details screen from
            // the back stack.
            startActivity(Intent(this, MyGoalsStartActivity::class.java))
            finish()
        }

        helpButton?.setOnDebouncedClickListener {
            trackActionEvent()

            // Opens the FAQ target named in a string resource through the injected routes.
            externalRoutes.redirect(
                this,
                getString(R.string.mygoals_faq_redirect),
            )
        }
    }

    private fun applyValueColor() {
        // Uses the same type string as trackScreenView and trackActionEvent, with a length of the
        // target SDK version minus 28. A match uses the theme heading color; anything else,
        // including a null goal, uses the fixed dark green.
        if (goal?.type == decryptString(applicationInfo.targetSdkVersion - 28, charArrayOf()).intern()) {
            valueText?.setTextColor(colorAttribute(R.attr.ids_color_text_heading_01))
        } else {
            valueText?.setTextColor(ContextCompat.getColor(this, R.color.iti_c_dark_green))
        }
    }

    /**
     * Gives accessibility services one combined reading of subtitle and amount; left unchanged
     * when goal is null.
     */
    private fun updateContentDescription() {
        goal?.let { goal ->
            descriptionLayout?.contentDescription = "${goal.subTitle} ${goal.amount}"
        }
    }

    private fun trackScreenView() {
        val goalType = goal?.type

        // A null type never equals the returned String, so a missing goal is tracked as the
        // deposit screen.
        when (goalType) {
            decryptString(applicationInfo.targetSdkVersion - 28, charArrayOf()).intern() -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.rescueDetailsState())
            }
            else -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.depositDetailsState())
            }
        }
    }

    private fun trackActionEvent() {
        val goalType = goal?.type

        when (goalType) {
            decryptString(applicationInfo.targetSdkVersion - 28, charArrayOf()).intern() -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.helpRescueAction())
            }
            else -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.helpDepositAction())
            }
        }
    }

    private fun trackBackEvent() {
        val type = goal?.type
        val resourceText = resources.getString(br.com.daldadex.it.R.string.generic_error_no_device_credential)

        when {
            // Here the length comes from the first code point of a string resource minus 72,
            // rather than from the SDK version.
            type == decryptString(resourceText.substring(0, 1).codePointAt(0) - 72, charArrayOf()).intern() -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.backRescueAction())
            }
            else -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.backDepositAction())
            }
        }
    }

    private fun trackButtonEvent() {
        val goalType = goal?.type

        when (goalType) {
            // Long.compareTo returns 0 or 1 for a non-negative elapsedRealtime, so the length
            // passed here is 5 or 6.
            decryptString(SystemClock.elapsedRealtime().compareTo(0L) + 5, charArrayOf()).intern() -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.goToRescueGoalAction())
            }
            else -> {
                analytics?.track(MyGoalsTimelineDetailsAnalytics.goToDepositGoalAction())
            }
        }
    }

    /**
     * key0 to key3 are mixed into every round of decryptString; they are declared var, but nothing
     * here reassigns them.
     */
    private companion object {
        private var key0 = '\u15a2'
        private var key1 = '\uae57'
        private var key2 = '\u45cc'
        private var key3 = '\u08ad'

        /**
         * Decifra uma constante de texto ofuscada (cifra de blocos de dois caracteres).
         */
        private fun decryptString(length: Int, data: CharArray): String {
            // The lock guards the index held in StringCipherState, so concurrent calls cannot
            // interleave their positions.
            synchronized(StringCipherState.lock) {
                val result = CharArray(data.size)
                // Reset on every call because the index is shared state rather than a local.
                StringCipherState.index = 0
                val block = CharArray(2)
                // Consumes data in pairs, with the first char of each pair in block[0] and the
                // second in block[1].
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]
                    // sum starts at 58224 and drops by 40503 in each of 16 rounds, using Int
                    // arithmetic that may go negative. Each round updates block[1] from block[0],
                    // then block[0] from the new block[1], and toChar keeps only the low 16 bits.
                    var sum = 58224
                    repeat(16) {
                        block[1] = (
                            block[1].code - (
                                ((block[0].code + sum) xor ((block[0].code shl 4) + key2.code)) xor
                                    ((block[0].code ushr 5) + key3.code)
                                )
                            ).toChar()
                        block[0] = (
                            block[0].code - (
                                ((block[1].code + sum) xor ((block[1].code shl 4) + key0.code)) xor
                                    ((block[1].code ushr 5) + key1.code)
                                )
                            ).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Returns only the first length chars of the processed buffer, so the length
                // argument selects a prefix.
                return String(result, 0, length)
            }
        }
    }
}
