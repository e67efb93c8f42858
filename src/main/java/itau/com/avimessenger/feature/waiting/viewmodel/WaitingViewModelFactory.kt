/*
 * Builds a WaitingViewModel from the service-locator socket and chat toggle, whatever class is
 * requested.
 */
package itau.com.avimessenger.feature.waiting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import itau.com.avimessenger.socket.di.AppSocketServiceLocator
import itau.com.avimessenger.toggle.di.ToggleServiceLocator

class WaitingViewModelFactory : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// The cast is unchecked, so every modelClass gets a WaitingViewModel.
		@Suppress("UNCHECKED_CAST")
		return WaitingViewModel(
				AppSocketServiceLocator.appSocket,
				ToggleServiceLocator.chatToggle
		) as T
	}
}
