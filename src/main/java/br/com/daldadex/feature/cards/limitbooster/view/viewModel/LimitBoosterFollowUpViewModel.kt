/*
 * Loads follow-up data from the repository, converts each emission into a LimitBoosterVO and
 * publishes it through limitBooster. Loading is flagged around the whole collection, and any
 * failure is published to error.
 */
package br.com.daldadex.feature.cards.limitbooster.view.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.feature.cards.limitbooster.commons.BaseViewModel
import br.com.daldadex.feature.cards.limitbooster.interactor.LimitBoosterFollowUpConverter
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterVO
import br.com.daldadex.feature.cards.limitbooster.repository.LimitBoosterRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Loads the limit booster follow-up and gives the screens its view object.
 */
internal class LimitBoosterFollowUpViewModel(
    application: Application,
    private val repository: LimitBoosterRepository,
    private val converter: LimitBoosterFollowUpConverter
) : BaseViewModel(application) {

    private val _limitBooster = MutableLiveData<LimitBoosterVO>()
    val limitBooster: LiveData<LimitBoosterVO> = _limitBooster

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    fun loadLimitBooster() {
        // Set directly on value, so this must be called on the main thread; observers see loading
        // before the coroutine starts.
        _loading.value = true
        launch {
            repository.getLimitBoosterData()
                .map { converter.convert(it) }
                .catch { _error.value = it }
                .collect { _limitBooster.value = it }
            // Runs after collection completes or after a caught error, so loading is cleared in
            // both cases.
            _loading.value = false
        }
    }
}
