/*
 * A view model that updates a goal's sticker. It keeps the current goal and the chosen sticker.
 * When a sticker name is set, it writes that name into the goal's imageId and sends the goal
 * through the update use case. The result is published as loading, error or success states on a
 * state flow that starts empty, while revision items go to a separate LiveData. Callers should
 * call setGoal before setStickerName, or the initial goal of empty strings and zeros is sent.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.mapper.toGoalVO
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.domain.usecase.update.MyGoalsUpdateUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate.MyGoalsUpdateSaveStickerDelegate
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.daldadex.ids.components.IdsActionDataItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyGoalsUpdateViewModel(private val updateUseCase: MyGoalsUpdateUseCase) : ViewModel(),
    MyGoalsUpdateSaveStickerDelegate, RetryDelegate {

    /**
     * The retry methods at the end forward here, so the retry count lives and ends with this view
     * model.
     */
    private val retryDelegate = RetryDelegateImpl()

    override var fragmentState: MyGoalsFragmentState = MyGoalsFragmentState.ShowUpdateFlow()
    val itemsLiveData = MutableLiveData<List<IdsActionDataItem>>()

    /**
     * Starts as StateEmptyData, and resetState puts it back there.
     */
    private val stateFlow = MutableStateFlow<MyGoalsState<MyGoalsGoalV0>>(StateEmptyData())

    private var sticker: StickerEntity? = null
    /**
     * Used until setGoal replaces it: empty strings, zero amounts and counts, and null final
     * fields.
     */
    private var goal = MyGoalsGoalV0(
        emptyString(),
        emptyString(),
        emptyString(),
        emptyString(),
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        emptyString(),
        emptyString(),
        0,
        0,
        BigDecimal.ZERO,
        emptyString(),
        emptyString(),
        emptyString(),
        emptyString(),
        null,
        null
    )

    override fun getSticker(): StickerEntity? {
        return sticker
    }

    // Copies the selected sticker's image into the goal before handing it out.
    fun getGoal(): MyGoalsGoalV0 {
        // With no sticker set, the goal's existing imageId is returned unchanged.
        getSticker()?.let {
            goal.imageId = it.imageId
        }
        return goal
    }

    override fun setSticker(stickerEntity: StickerEntity) {
        sticker = stickerEntity
    }

    override fun setStickerName(stickerName: String) {
        updateStickerGoal(stickerName)
    }

    override fun setGoal(goal: MyGoalsGoalV0) {
        this.goal = goal
    }

    /**
     * The stored goal's imageId is changed before the request, so getGoal shows the new name even
     * if the update fails. Running in viewModelScope cancels the request when the view model is
     * cleared.
     */
    private fun updateStickerGoal(stickerName: String) =
        viewModelScope.launch {
            goal.imageId = stickerName
            updateUseCase.updateGoal(goal)
                .onStart { stateFlow.value = StateLoading() }
                .catch { stateFlow.value = StateError(it.toFailure()) }
                .collect {
                    // Only the state carries the mapped result; the stored goal is not replaced by
                    // it.
                    stateFlow.value = StateSuccess(it.toGoalVO())
                }
        }

    fun resetState() {
        stateFlow.value = StateEmptyData()
    }

    fun publishGoal(myGoalsVO: MyGoalsGoalV0) {
        // Setting value directly must happen on the main thread.
        itemsLiveData.value = updateUseCase.getRevisionItems(myGoalsVO)
    }

    /**
     * Hands out the mutable flow typed as read-only StateFlow.
     */
    override val goalState: StateFlow<MyGoalsState<MyGoalsGoalV0>> get() = stateFlow

    override fun incrementRetry() = retryDelegate.incrementRetry()
    override fun clear() = retryDelegate.clear()
    override fun canRetry() = retryDelegate.canRetry()
}
