/*
 * Exposes read-only LiveData streams for the benefits list, its detail and the title. Each stream
 * is backed by a private MutableLiveData that is handed to BenefitUseCase together with a fetch
 * call. Every fetch returns a disposable, which is added to the inherited disposables collection.
 * The two load methods fetch at most once between them, while the refresh methods and loadTitle
 * fetch on every call.
 */
package br.com.daldadex.it.features.benefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.usecases.BenefitUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import javax.inject.Inject

class BenefitsViewModel @Inject constructor(
    private val useCase: BenefitUseCase
) : BaseViewModel() {

    private val benefitsState = MutableLiveData<StateResponse<BenefitsResponse>>()
    private val benefitsDetailState = MutableLiveData<StateResponse<BenefitsResponse>>()
    private val titleState = MutableLiveData<StateResponse<BenefitsTitleResponse>>()
    /**
     * Both load methods share this flag, and nothing resets it, so after either one runs, both
     * become no-ops for the life of this instance.
     */
    private var subscribed = false

    val getBenefitsState: LiveData<StateResponse<BenefitsResponse>>
        get() = benefitsState

    val getBenefitsDetailState: LiveData<StateResponse<BenefitsResponse>>
        get() = benefitsDetailState

    val getTitleState: LiveData<StateResponse<BenefitsTitleResponse>>
        get() = titleState

    fun loadBenefits() {

        if (!subscribed) {
            val disposable = useCase.fetchBenefits(benefitsState)
            disposables.add(disposable)
            subscribed = true
        }
    }

    fun loadBenefitsDetail() {

        if (!subscribed) {
            val disposable = useCase.fetchBenefitsDetail(benefitsDetailState)
            disposables.add(disposable)
            subscribed = true
        }
    }

    /**
     * Ignores the subscribed flag, so each call starts another fetch into the same state.
     */
    fun refreshBenefits() {

        val disposable = useCase.fetchBenefits(benefitsState)
        disposables.add(disposable)
    }

    fun refreshBenefitsDetail() {

        val disposable = useCase.fetchBenefitsDetail(benefitsDetailState)
        disposables.add(disposable)
    }

    fun loadTitle() {

        val disposable = useCase.fetchBenefitsTitle(titleState)
        disposables.add(disposable)
    }

}
