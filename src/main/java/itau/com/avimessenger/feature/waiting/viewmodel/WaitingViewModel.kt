/*
 * Tracks a socket connection attempt and exposes its outcome as WaitingViewState through the state
 * LiveData. The view model registers itself as the socket's waiting listener when created, and
 * unregisters in onCleared. connect() sets the session stage to Joining and asks the socket to
 * connect. Each listener callback posts a new state. Connect errors only bump a counter until
 * chatToggle.connectionRetryAttempts is reached, and then ConnectError is posted.
 */
package itau.com.avimessenger.feature.waiting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import itau.com.avimessenger.feature.base.BaseViewModel
import itau.com.avimessenger.feature.waiting.listener.WaitingListener
import itau.com.avimessenger.feature.waiting.viewstate.WaitingViewState
import itau.com.avimessenger.socket.AppSocket
import itau.com.avimessenger.toggle.ChatToggle
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.sealeds.MessengerFlowStage

import kotlinx.coroutines.launch

class WaitingViewModel(
		private val socket: AppSocket?,
		private val chatToggle: ChatToggle) : BaseViewModel(), WaitingListener {

	/**
	 * Starts as Loading, so isLoading() stays true until a callback posts Connected or
	 * ConnectError.
	 */
	private var _state = MutableLiveData<WaitingViewState>().apply { value = WaitingViewState.Loading }
	private val stateLiveData: LiveData<WaitingViewState> = _state
	val state: LiveData<WaitingViewState> get() = stateLiveData


	init {
		socket?.waitingListener = this
	}


// WaitingListener callbacks
//--------------------------------------------------------------------------------------------------


	override fun onConnect() {
		// postValue can be called from any thread, and observers receive the value on the main
		// thread.
		_state.postValue(WaitingViewState.Connected)
	}

	/**
	 * For example, with connectionRetryAttempts = 2, the first two errors raise retryCount to 1
	 * and 2 and are only tracked. The third error posts ConnectError.
	 */
	override fun onConnectError(message: String) {
		// Count the retry while the toggle still allows more attempts
		if (retryCount < chatToggle.connectionRetryAttempts) {
			retryCount++
			AnalyticsUtil.trackError("Erro:Reconnect:${retryCount}")
			return
		}

		// No more retry attempts allowed: report the error to the screen
		_state.postValue(WaitingViewState.ConnectError(message))
	}

	override fun onDisconnect() {
		// A disconnection before a successful connection is reported as a connect error
		_state.postValue(WaitingViewState.ConnectError(ErrorDisconnected))
	}


// Business operations
//--------------------------------------------------------------------------------------------------


	fun connect() = launch {
		// The stage is set before connecting, so any error flow built from MessengerSession.stage
		// reads Joining.
		MessengerSession.stage = MessengerFlowStage.Joining()
		socket?.connect()
	}

	/**
	 * Turns false once a posted Connected or ConnectError value has been applied.
	 */
	fun isLoading() : Boolean =
		state.value == WaitingViewState.Loading


// Helpers
//--------------------------------------------------------------------------------------------------


	// Connection retries done so far
	private var retryCount = 0


// Disposal
//--------------------------------------------------------------------------------------------------


	override fun onCleared() {
		super.onCleared()
		// Detaches from the socket so it stops calling back into this cleared view model.
		socket?.waitingListener = null
	}


// Constructors
//--------------------------------------------------------------------------------------------------


	companion object {
		private const val ErrorDisconnected = "Disconnected from socket before successful connection"
	}
}
