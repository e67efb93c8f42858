/*
 * Shows a checkout screen where the user edits a payment message. It wires a header, an input
 * field and a save button to two view models: MessageViewModel, owned by this fragment, and
 * PaymentCheckoutViewModel, shared with the host activity. onViewCreated starts the message view,
 * binds the views, then launches collectors that run only while the fragment is started. Checkout
 * data feeds the message model and prepares the input. Header text sets the title and back action.
 * Save events enable or disable the button. Saved messages are passed on to the shared model, and
 * message text is written back into the input.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.message

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.presentation.PaymentCheckoutComponent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.DisableSaveMessage
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.EnableSaveMessage
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isInputVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageFragment : BaseComponentCoreFragment(R.layout.payment_checkout_fragment_message), PaymentCheckoutComponent {

    private lateinit var messageHeader: IdsNavigationHeader
    private lateinit var messageInput: IdsInputTextField
    private lateinit var messageButton: IdsFixedButtonLayout

    /**
     * Scoped to the host activity, so currentMessage and saveMessage on it outlive this fragment.
     */
    private val checkoutViewModel: PaymentCheckoutViewModel by activityViewModels()
    /**
     * Resolved through Koin and scoped to this fragment alone.
     */
    private val messageViewModel: MessageViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageViewModel.viewMessage()

        // Must run before any collector reads the lateinit views, or that read throws
        // UninitializedPropertyAccessException.
        bindViews()
        collectCheckoutData()
        collectHeaderTitle()
        collectSaveMessage()
        collectMessageViewEvents()
        collectUpdateMessage()
    }

    private fun bindViews() {

        // Looks the ids up in the activity's view hierarchy rather than in the view passed to
        // onViewCreated.
        requireActivity().run {

            messageHeader = findViewById(R.id.payment_checkout_message_header)
            messageInput = findViewById(R.id.payment_checkout_message_input)
            messageButton = findViewById(R.id.payment_checkout_message_button)

        }

    }

    private fun collectCheckoutData() {

        lifecycleScope.launchWhenStarted {
            checkoutViewModel.checkoutData
                .collect {
                    // Takes the shared current message as it stands when each checkout emission
                    // arrives.
                    messageViewModel.updateView(it.parameters, checkoutViewModel.currentMessage.value)
                    setupInput()
                }
        }

    }

    private fun setupInput() {
        addTextWatcher()
        ensureInputVisible()
    }

    private fun ensureInputVisible() {

        // Only an explicit false result makes the input visible; a true result leaves it
        // unchanged.
        if (this.isInputVisible() == false) messageInput.setVisible(true)

    }

    private fun collectHeaderTitle() {

        lifecycleScope.launchWhenStarted {
            messageViewModel.headerText
                .collect { title ->
                    setHeaderTitle(title)
                }
        }


    }

    private fun setHeaderTitle(title: String) {
        messageHeader.run {

            // The collected text is the format argument of the title string resource.
            setTitleLarge(getString(R.string.payment_checkout_message_title, title))

            // The back handler is set again on each title emission. It notifies the message model
            // first, then the shared checkout model.
            setOnBackClick {
                messageViewModel.goBack()
                checkoutViewModel.sendEvent(PaymentCheckoutViewEvent.BackButtonPressed)
            }

        }
    }

    private fun addTextWatcher() {
        messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every change forwards the full current text, which may be null, so the message model
            // decides which save event follows.
            override fun onTextChanged(message: CharSequence?, p1: Int, p2: Int, p3: Int) {
                messageViewModel.onMessageChanged(message)
            }
        })
    }

    private fun collectMessageViewEvents() {
        lifecycleScope.launchWhenStarted {
            messageViewModel.saveEvents
                .collect { event ->

                    when (event) {

                        // The disable event turns off the primary button. The enable event turns
                        // it on and sets its click action.
                        DisableSaveMessage -> disableButton()
                        EnableSaveMessage -> setupButton()

                    }
                }
        }
    }

    private fun disableButton() {
        messageButton.primaryButton.isEnabled = false
    }

    private fun enableButton(){
        messageButton.primaryButton.isEnabled = true
    }

    private fun setupButton() {

        enableButton()
        // Each enable event replaces the click listener.
        messageButton.setPrimaryButtonOnClickListener {
            messageViewModel.saveMessage()
            // The no-argument and text-argument saveMessage calls both run, in that order, before
            // the screen closes.
            messageViewModel.saveMessage(messageInput.text)

            requireActivity().onBackPressed()

        }

    }

    /**
     * Passes each message saved by the fragment's model to the activity-scoped model, where it
     * outlives this screen.
     */
    private fun collectSaveMessage() {
        lifecycleScope.launchWhenStarted {
            messageViewModel.savedMessages
                .collect { message ->
                    checkoutViewModel.saveMessage(message)
                }
        }
    }

    private fun collectUpdateMessage() {
        lifecycleScope.launchWhenStarted {
            // Once the watcher is attached, setText fires onTextChanged, so each update here also
            // reaches onMessageChanged.
            messageViewModel.messageText.collect { message ->
                messageInput.setText(message)
            }
        }
    }

}
