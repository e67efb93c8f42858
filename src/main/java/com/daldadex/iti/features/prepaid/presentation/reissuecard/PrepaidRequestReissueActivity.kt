/*
 * Shows a screen that lists reissue reasons for a prepaid card inside PrepaidOptionsView. onCreate
 * tracks the screen, fills the header, asks the view model for reissue data and observes its
 * states: success fills the reason labels, loading toggles the view's spinner, and error hands off
 * to PrepaidRouter. The activity registers itself as the view's listener. Picking a reason updates
 * the attention area and the option set. Tapping an option opens either the prepaid reissue flow
 * or the address hub, chosen by activeMigration on viewModel.reissueBO. Help opens a deeplink
 * through an ACTION_VIEW intent, and a non-OK activity result closes the screen.
 */
package com.daldadex.iti.features.prepaid.presentation.reissuecard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.firstWord
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.core.router.PrepaidV4ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.domain.PrepaidReissueType
import com.daldadex.iti.features.prepaid.domain.business.PrepaidReissueBO
import com.daldadex.iti.features.prepaid.presentation.customview.optionsview.PrepaidOptionsView
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import cipher.PairCipherState
import javax.inject.Inject

class PrepaidRequestReissueActivity :
    BaseCoreActivity(R.layout.activity_prepaid_request_reissue, true),
    PrepaidOptionsView.PrepaidOptionsListener {

    /**
     * Looked up on first access rather than at construction, when the activity has no view
     * hierarchy yet.
     */
    private val optionsView: PrepaidOptionsView by lazy {
        findViewById(R.id.reissueOptionsView)
    }

    /**
     * Read once from the launching intent's extras. A missing extra, or one not stored as a Long,
     * yields 0, and that value is what openReissueFlow passes as cardId to the address hub.
     */
    private val cardId: Long by lazy {
        intent.extras?.get("CARD_ID_KEY") as? Long ?: 0L
    }

    @Inject
    lateinit var viewModel: PrepaidRequestReissueViewModel

    @Inject
    lateinit var router: PrepaidV4ModularizationRouter

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var tracker: PrepaidAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenView()
        setupHeader()
        // The same request runs again from onActivityResult whenever a launched screen returns
        // RESULT_OK.
        viewModel.requestReissue()
        setupObservable()
    }

    private fun setupObservable() {
        // Success and error both clear the loading state. Error then passes the tracker and a
        // fixed code to PrepaidRouter, and other state types are ignored.
        viewModel.getReissueLiveData().observeChanges(this) {
            when (it) {
                is StateSuccess -> showReissueData(it.data)
                is StateLoading -> setLoadingState(true)
                is StateError -> {
                    setLoadingState(false)
                    PrepaidRouter.showBackendError(this, it.error, tracker, 989, true)
                }
                else -> Unit
            }
        }
    }

    /**
     * Runs with the BO as receiver, so reasons refers to its list. The attention area stays hidden
     * until a reason is picked.
     */
    private fun showReissueData(bo: PrepaidReissueBO) = with(bo) {
        hideAttention()
        optionsView.setReasonLabels(reasons.mapReasonLabels())
        setLoadingState(false)
    }

    /**
     * An active migration hides the attention area whatever the flag says. Otherwise the flag
     * picks between the plain label and the label with a migration button.
     */
    private fun PrepaidReissueBO.updateAttention(isMigrationCard: Boolean) = when {
        activeMigration -> hideAttention()
        else -> showMigrationAttention(isMigrationCard)
    }

    private fun hideAttention() {
        optionsView.setAttentionLabelVisible(false)
        optionsView.setBtnAttentionVisible(false)
    }

    private fun showAttentionLabel() {
        optionsView.setAttentionLabel(getString(R.string.prepaid_reissue_attention_label))
        optionsView.setAttentionLabelVisible(true)
        optionsView.setBtnAttentionVisible(false)
    }

    /**
     * Non-migration cards get only the generic attention text with the button hidden. Migration
     * cards show both the label and the button, each with its migration text.
     */
    private fun showMigrationAttention(isMigrationCard: Boolean) = when {
        isMigrationCard.not() -> showAttentionLabel()
        else -> {
            optionsView.setAttentionLabelVisible(true)
            optionsView.setBtnAttentionVisible(true)
            optionsView.setBtnAttentionLabel(getString(R.string.prepaid_reissue_attention_migration_button_label))
            optionsView.setAttentionLabel(getString(R.string.prepaid_reissue_attention_migration_label))
        }
    }

    /**
     * A tap before any data has loaded, or with a null reasons list, does nothing. Example: an
     * ITAU_CARD reason with activeMigration false calls updateAttention(true), then
     * showMigrationAttention(true), so the label, the button and the migration options all show.
     * Any other reason, or an ITAU_CARD reason under an active migration, takes the else branch
     * instead.
     */
    override fun onReasonSelected(position: Int) {
        val reissueBO = viewModel.reissueBO ?: return
        val reason = reissueBO.reasons?.get(position) ?: return

        when {
            reason.reissueType == PrepaidReissueType.ITAU_CARD
                && reissueBO.activeMigration.not() -> {

                    reissueBO.updateAttention(true)
                    optionsView.showMigrationOptions()
            }
            else -> {
                reissueBO.updateAttention(false)
                optionsView.showOptions()
            }
        }
    }

    /**
     * Both the deeplink key and the URI prefix are produced by decode at runtime, and an unknown
     * key falls back to DeeplinkHost.HOME_LG. The intent's data is that prefix followed by the
     * chosen host.
     */
    override fun onHelpClicked() {
        val deeplink = DeeplinkHost.fromKey(
            decode(
                ((Process.myTid() shr 22) + 29).toByte(),
                charArrayOf(),
                resources.getString(R.string.KMC_CL_NO_IMAGE_SUPPLIED).substring(0, 48).length - 26
            ).intern()
        ) ?: DeeplinkHost.HOME_LG
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(
                decode(
                    (applicationInfo.targetSdkVersion + 75).toByte(),
                    charArrayOf(),
                    resources.getString(R.string.place_autocomplete_search_hint).substring(1, 2).codePointAt(0) - 95
                ).intern() + deeplink.host
            )
        }
        startActivity(intent)
    }


    /**
     * Labels keep the order of the reasons, so positions reported by the view index straight back
     * into reasons in onReasonSelected and openReissueFlow.
     */
    private fun List<PrepaidReissueBO.PrepaidReissueReasonBO>.mapReasonLabels(): List<String> =
        map { it.descriptionIti }

    /**
     * The title uses the first word of the session user name, and the subtitle is produced by
     * decode. Registering the listener here is what routes reason and option taps back to this
     * activity.
     */
    private fun setupHeader() {
        optionsView.setupHeaderExtension(
            getString(R.string.prepaid_reissue_header_title, SessionUtil.userName.firstWord()),
            decode(
                (resources.getString(R.string.KMC_UI_INVALID_BORDER_THICKNESS_ARGUMENT_DESC).substring(0, 30).length + 73).toByte(),
                charArrayOf(),
                resources.getString(R.string.KMC_ED_IMAGE_PERFECTION_PROFILE_EMPTY).substring(0, 73).length - 72
            ).intern()
        )
        optionsView.setAttentionLabelVisible(false)
        optionsView.setListener(this)
    }

    private fun setLoadingState(loading: Boolean) {
        optionsView.setLoading(loading)
    }

    /**
     * Any result other than RESULT_OK, a cancel included, finishes this screen. RESULT_OK reloads
     * the reissue data, which renders the options again. The request code is never checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> viewModel.requestReissue()
            else -> finish()
        }
    }

    /**
     * Positions are zero-based, but the tracking tag is one-based: position 0 is tracked with 1.
     */
    override fun onOptionTapped(position: Int) {
        val reissueBO = viewModel.reissueBO ?: return
        reissueBO.reasons ?: return

        tracker.trackOption(getString(R.string.generic_reissue_option_tag, position + 1))
        openReissueFlow(position)
    }

    /**
     * When activeMigration is true, this starts the intent from router.openPrepaidReissueFlow,
     * passing the chosen reason's mustBlock. When it is false or no BO is loaded, it opens the
     * address hub with cardId and the chosen reason's id, which is null if that reason is missing.
     */
    private fun openReissueFlow(position: Int) {
        when (viewModel.reissueBO?.activeMigration) {
            true -> startActivity(viewModel.reissueBO?.reasons?.get(position)?.let {
                router.openPrepaidReissueFlow(this, true, it.mustBlock)
            })
            else -> {
                PrepaidRouter.openHubAddress(
                    this,
                    cardId = cardId,
                    isReissue = true,
                    reasonId = viewModel.reissueBO?.reasons?.get(position)?.id
                )
            }
        }
    }

    companion object {
        /**
         * Lookup grid with cipherWidth columns. decode reads the entry at row * width + column.
         */
        private val cipherTable: CharArray = charArrayOf()
        /**
         * The grid width is 4, so a char code c maps to row c / 4 and column c % 4.
         */
        private val cipherWidth: Char = '\u0004'

        // Decodes a string kept in obfuscated form, working on pairs of characters.
        private fun decode(shift: Byte, input: CharArray, length: Int): String {
            // Every working value lives in the shared PairCipherState object, so the whole pass
            // holds its lock. Without the lock, concurrent calls would overwrite each other's
            // index and pair fields.
            synchronized(PairCipherState.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val output = CharArray(length)
                val pairedLength: Int
                // With an odd length, the last char is not paired and is only shifted. For
                // example, length 5 decodes the pairs 0-1 and 2-3 and shifts index 4 alone.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = (input[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    PairCipherState.index = 0
                    while (PairCipherState.index < pairedLength) {
                        PairCipherState.first = input[PairCipherState.index].code
                        PairCipherState.second = input[PairCipherState.index + 1].code
                        // When both chars of a pair are equal, each is just shifted down and the
                        // table is not used.
                        if (PairCipherState.first == PairCipherState.second) {
                            output[PairCipherState.index] = (PairCipherState.first - shift).toChar()
                            output[PairCipherState.index + 1] = (PairCipherState.second - shift).toChar()
                        } else {
                            // Each code is split into grid coordinates. For example, code 9 with
                            // width 4 gives row 2, column 1.
                            PairCipherState.firstRow = PairCipherState.first / width
                            PairCipherState.firstColumn = PairCipherState.first % width
                            PairCipherState.secondRow = PairCipherState.second / width
                            PairCipherState.secondColumn = PairCipherState.second % width
                            // When both chars share a column, each moves up one row, with row 0
                            // wrapping to row width - 1, which is 3.
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width
                                PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width
                                val firstPosition = PairCipherState.firstRow * width + PairCipherState.firstColumn
                                val secondPosition = PairCipherState.secondRow * width + PairCipherState.secondColumn
                                output[PairCipherState.index] = table[firstPosition]
                                output[PairCipherState.index + 1] = table[secondPosition]
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                // When both chars share a row, each moves left one column, with
                                // column 0 wrapping to column 3 in the same way.
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width
                                val firstPosition = PairCipherState.firstRow * width + PairCipherState.firstColumn
                                val secondPosition = PairCipherState.secondRow * width + PairCipherState.secondColumn
                                output[PairCipherState.index] = table[firstPosition]
                                output[PairCipherState.index + 1] = table[secondPosition]
                            } else {
                                // Otherwise the two chars swap columns: (r1,c1) and (r2,c2) read
                                // the entries at (r1,c2) and (r2,c1).
                                val firstPosition = PairCipherState.firstRow * width + PairCipherState.secondColumn
                                val secondPosition = PairCipherState.secondRow * width + PairCipherState.firstColumn
                                output[PairCipherState.index] = table[firstPosition]
                                output[PairCipherState.index + 1] = table[secondPosition]
                            }
                        }
                        PairCipherState.index += 2
                    }
                }
                // The final mask covers every position, including the unpaired trailing char of an
                // odd length.
                for (position in 0 until length) {
                    output[position] = (output[position].code xor 0x359a).toChar()
                }
                // Every caller interns the result, so equal decoded strings share one instance.
                return String(output)
            }
        }
    }
}
