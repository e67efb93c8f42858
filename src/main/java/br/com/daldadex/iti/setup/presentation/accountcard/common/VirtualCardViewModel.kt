/*
 * Runs the simulate and create steps for a recurring virtual card and publishes each step's
 * progress as a Resource in its own StateFlow, both starting idle. Each public method launches a
 * coroutine in viewModelScope and collects the use case's flow. The state becomes loading when
 * collection starts, error (via resolveFailure) if the flow throws, and success for every emitted
 * value. Neither method checks the other's state, so callers decide the order.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.data.errors.resolveFailure
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardType
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CreateCardBO
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.CreateCardUseCase
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.SimulateCreateCardUseCase
import br.com.daldadex.iti.setup.domain.common.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class VirtualCardViewModel (
    val simulateCreateCardUseCase: SimulateCreateCardUseCase,
    val createCardUseCase: CreateCardUseCase
) : ViewModel() {

    private val mutableSimulateState = MutableStateFlow<Resource<Any?>>(Resource.idle())
    /**
     * The cast only narrows the type the UI sees; the object stays the same mutable flow.
     */
    val simulateState = mutableSimulateState as StateFlow<Resource<Any?>>

    private val mutableCreateState = MutableStateFlow<Resource<CreateCardBO>>(Resource.idle())
    val createState = mutableCreateState as StateFlow<Resource<CreateCardBO>>

    /**
     * The card type is always RECURRING; omitted arguments fall back to defaultString().
     */
    fun simulateCreateVirtualCard(
        password: String = defaultString(),
        preferredName: String = defaultString()
    ) {
        viewModelScope.launch {
            simulateCreateCardUseCase
                .execute(
                    CardType.RECURRING,
                    password,
                    preferredName
                )
                .onStart { mutableSimulateState.value = Resource.loading() }
                .catch { cause -> mutableSimulateState.value = Resource.error(cause.resolveFailure()) }
                .collect { response ->
                    mutableSimulateState.value = Resource.success(response)
                }
        }
    }

    /**
     * Calling twice runs two coroutines that write the same state, so whichever finishes last
     * wins.
     */
    fun createVirtualCard() {
        viewModelScope.launch {
            createCardUseCase
                .execute()
                .onStart { mutableCreateState.value = Resource.loading() }
                .catch { cause -> mutableCreateState.value = Resource.error(cause.resolveFailure()) }
                .collect { response ->
                    mutableCreateState.value = Resource.success(response)
                }
        }
    }

}
