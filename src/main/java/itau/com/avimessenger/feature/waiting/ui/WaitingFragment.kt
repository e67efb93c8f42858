package itau.com.avimessenger.feature.waiting.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.builder.listener.ToolbarListener
import itau.com.avimessenger.feature.base.BaseFragment
import itau.com.avimessenger.feature.contact.ui.ContactFragment
import itau.com.avimessenger.feature.di.initWaitingViewModel
import itau.com.avimessenger.feature.waiting.viewstate.WaitingViewState
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.NetworkUtil
import itau.com.avimessenger.util.analytics.AnalyticsUtil

import java.lang.ref.WeakReference

/**
 * This is the intermediary screen while the socket is trying to connect
 *
 * Once connected, it moves on to the contact screen
 */

class WaitingFragment : BaseFragment() {
	private val viewModel by lazy { initWaitingViewModel() }

	// Listeners of the host context
	private var fragmentListener = WeakReference<FragmentListener>(null)
	private var toolbarListener = WeakReference<ToolbarListener>(null)


	// Start of the connection attempt, used for the cancel analytics hit
	private var initialTime = 0L


// Lifecycle
//--------------------------------------------------------------------------------------------------


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
			inflater.inflate(R.layout.fragment_waiting, container, false)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		configListeners()
	}

	override fun onStart() {
		super.onStart()
		configObservers()
		initialTime = System.currentTimeMillis()
		viewModel.connect()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		if (viewModel.isLoading()) AnalyticsUtil.trackError(cancelHitName)
		removeObservers()
	}


// Configurations
//--------------------------------------------------------------------------------------------------


	private fun configListeners() {
		if (context is FragmentListener) fragmentListener = WeakReference(context as FragmentListener)
		if (context is ToolbarListener) toolbarListener = WeakReference(context as ToolbarListener)
	}

	private fun configObservers() {
		viewModel.state.observe(viewLifecycleOwner) { state ->
			when (state) {
				is WaitingViewState.Loading -> {}
				is WaitingViewState.Connected ->
					onConnected()

				is WaitingViewState.ConnectError ->
					onConnectError(state.message)
			}
		}
	}


// Individual operations
//--------------------------------------------------------------------------------------------------


	private val cancelHitName: String
		get() {
			val time = (System.currentTimeMillis() - initialTime) / 1000
			return String.format("Erro:TimeOut:Cancelado:%s:Connect", time.toString())
		}


// State handlers
//--------------------------------------------------------------------------------------------------

	private fun onConnected() {
		fragmentListener.get()?.startFragment(ContactFragment.newInstance(false), false)
	}

	private fun onConnectError(message: String) {
		// Tell it's an error to the container activity and let it decide what to do with it
		// But first buildup the analytics info related to errors
		var flow = "${MessengerSession.stage.name}:Erro:Socket:Connection:${ChatMessenger.initJourneyScreenAnalyticsName}"
		if (NetworkUtil.isAvailable == false) {
			flow += ":Desconectado"
		}

		MessengerSession.lastError = message
		AnalyticsUtil.trackError(flow, message)

		fragmentListener.get()?.startUnknownErrorFragment("ConnectionError")
	}

	// Unsubscribes from the view model state for this view lifecycle
	private fun removeObservers() {
		viewModel.state.removeObservers(viewLifecycleOwner)
	}


// Constructors
//--------------------------------------------------------------------------------------------------


	companion object {
		@JvmStatic
		fun newInstance() = WaitingFragment().apply { arguments = Bundle() }
	}
}
