/*
 * Shows the cancellation reasons passed in the intent, lets the user pick one and type an optional
 * message, and asks the view model to cancel the account with them. The reason view reports picks
 * through onReasonSelected and onSelectionUpdated: the first stores the pick, the second sets the
 * confirm button from it. The confirm button builds a ConfirmCancellationBO from the stored
 * reason's id and the message view's text. A success state leads to the confirmation route and
 * closes this screen; an error state opens ErrorActivity on top of it.
 */
package br.com.daldadex.iti.deleteaccount.presentation.reasons

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO
import br.com.daldadex.iti.deleteaccount.domain.models.ConfirmCancellationBO
import br.com.daldadex.iti.deleteaccount.presentation.customview.CancellationModel
import br.com.daldadex.iti.deleteaccount.presentation.customview.CancellationReasonView
import br.com.daldadex.iti.deleteaccount.presentation.customview.MessageView
import br.com.daldadex.iti.deleteaccount.presentation.error.ErrorActivity
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The reasons the verification screen forwards, one to pick, an optional message, and the button
 * that cancels the account with them.
 */
class AccountCancellationReasonActivity : BaseComponentCoreActivity(R.layout.da_activity_account_cancellation_reason),
    DeleteAccountKoinComponent, CancellationReasonView.UseComboSelect {

    private val viewModel by viewModel<AccountCancellationReasonViewModel>()
    private val tracker by inject<DeleteAccountTracker>()
    private val router by inject<DeleteAccountRouter>()
    private val header by lazy { findViewById<ItiHeaderView>(R.id.header) }
    private val cancellationReasonView by lazy { findViewById<CancellationReasonView>(R.id.cancellationReasonView) }
    private val messageView by lazy { findViewById<MessageView>(R.id.messageView) }
    private val btConfirmCancellation by lazy { findViewById<Button>(R.id.btConfirmCancellation) }
    /**
     * A missing extra yields an empty list, so the reason view is given no reasons.
     */
    private val reasons: List<CancellationReasonBO> by lazy {
        intent.getParcelableArrayListExtra<CancellationReasonBO>("8f914a0a62b9").orEmpty()
    }
    /**
     * Only onReasonSelected sets this, always to a non-null pick, so once a reason is chosen it
     * stays set for the life of the activity.
     */
    private var selectedReason: CancellationModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackClosingReason()
        header.setOnIconLeftClickListener { finish() }
        cancellationReasonView.setCancellationViewEvents(this)
        cancellationReasonView.setSelectedReason(reasons.map { CancellationModel(id = it.id, description = it.description) })
        messageView.getDialogButton().setOnClickListener { showMessageDialog() }
        // Stays disabled until onSelectionUpdated sees a stored reason.
        btConfirmCancellation.isEnabled = false
        btConfirmCancellation.setOnClickListener {
            selectedReason?.let { viewModel.cancelAccount(ConfirmCancellationBO(it.id, messageView.getInputText())) }
        }
        // Any other state is ignored, and an error does not finish this screen.
        viewModel.state.observeNonNull(this) {
            when (it) {
                is StateSuccess -> {
                    // On success the order is: track, reset the view model's cancellation,
                    // navigate, then finish.
                    tracker.trackDeletionSuccess()
                    viewModel.resetCancellation()
                    router.navigateToConfirmation(this)
                    finish()
                }
                is StateError -> startActivity(Intent(this, ErrorActivity::class.java))
                else -> Unit
            }
        }
    }

    private fun showMessageDialog() {
        // The dialog's field starts from the current message, and only the positive button copies
        // the edit back, so dismissing the dialog keeps the old text.
        val input = EditText(this).apply { setText(messageView.getInputText()) }
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(R.string.da_cancellation_message_ok) { _, _ -> messageView.setInputText(input.text.toString()) }
            .show()
    }

    override fun onReasonSelected(reason: CancellationModel) {
        selectedReason = reason
    }

    override fun onSelectionUpdated() {
        // Runs after a pick. Enabling needs a stored reason, so the view has to call
        // onReasonSelected before this.
        btConfirmCancellation.isEnabled = selectedReason != null
    }
}
