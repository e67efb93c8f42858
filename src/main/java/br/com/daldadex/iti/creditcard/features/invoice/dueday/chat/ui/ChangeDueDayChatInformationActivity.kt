/*
 * Explains how the due day change works and sends the user to the chat to ask for it. Both the
 * screen view and the button tap are tracked. The button starts the intent from getFlaggedIntent,
 * built with the change_due_day_chat_message text.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityChangeDueDayChatInformationBinding
import br.com.daldadex.iti.creditcard.features.invoice.dueday.chat.tracker.ChangeDueDayChatInformationTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import org.koin.core.component.inject

/**
 * How changing the due day works; its button opens the chat to ask for the change.
 */
class ChangeDueDayChatInformationActivity : BaseActivity() {

    private val binding by lazy { ActivityChangeDueDayChatInformationBinding.inflate(layoutInflater) }
    private val tracker: ChangeDueDayChatInformationTracker by inject()
    private val routes: CreditCardExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tracker.trackHowItWorks()
        binding.headerDateChat.setOnIconLeftClickListener { onBackPressed() }
        binding.btnOpenChat.setOnClickListener {
            tracker.trackChatButtonClick()
            // The message text is read from string resources at tap time and passed to the
            // external route together with true.
            startActivity(routes.getFlaggedIntent(this, getString(R.string.change_due_day_chat_message), true))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ChangeDueDayChatInformationActivity::class.java)
    }
}
