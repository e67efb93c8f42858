/*
 * Loads help content in two chained repository calls and exposes progress through a single
 * ViewState LiveData. start posts Loading and then fetches the FAQ subjects. Only when the
 * subjects arrive are the FAQs fetched, and Success is posted once both models are cached. The
 * screen then calls getSubjects and getFaqs, which map the cached models to Help items each time
 * they are called.
 */
package br.com.daldadex.iti.help.ui

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.help.CMSHelpRepository
import br.com.daldadex.iti.help.LoggedOutFAQsModel
import br.com.daldadex.iti.help.LoggedOutFAQsSubjectModel
import br.com.daldadex.iti.help.R
import br.com.daldadex.iti.help.domain.Help
import br.com.daldadex.iti.help.domain.ViewState
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

internal class HelpHomeActivityViewModel(private val repository: CMSHelpRepository) : BaseViewModel() {
    /**
     * Cached responses stay null until their load succeeds, so getFaqs and getSubjects return
     * empty lists before Success.
     */
    private var faqModel: LoggedOutFAQsModel? = null
    private var subjectModel: LoggedOutFAQsSubjectModel? = null

    private val viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData(ViewState.Idle())

    val viewState: MutableLiveData<ViewState>
        get() = viewStateLiveData

    fun start(){
            viewStateLiveData.postValue(ViewState.Loading())
            searchSubjects()
    }

    private fun searchSubjects() {
        // An error takes precedence over data. If a response carries neither, nothing is posted
        // and the view state stays at Loading.
        repository.loadFAQsSubjects { response ->
            when {
                // postValue lets the repository callback set the state from any thread.
                response.error != null -> viewStateLiveData.postValue(ViewState.Error(Throwable(response.error)))
                response.data != null -> {
                    subjectModel = response
                   // The FAQ load starts only after the subjects are stored, so Success means both
                   // models are present.
                   searchFAQ()
                }
            }
        }
    }

    private fun searchFAQ() {
        repository.loadFAQs { response ->
            when {
                response.error != null -> viewStateLiveData.postValue(ViewState.Error(Throwable(response.error)))
                response.mainData != null -> {
                    faqModel = response
                    viewStateLiveData.postValue(ViewState.Success())
                }
            }
        }
    }

    private fun mapFaqsToHelp(model: LoggedOutFAQsModel?, itiClient: Boolean): List<Help> {
        // Null items are dropped and only FAQs whose itiClient flag equals the argument are kept.
        // Any null link in the chain yields an empty list. Example: items flagged true, false,
        // true with itiClient = true give two Help entries.
        return model?.mainData?.allFaqsNL?.items?.filterNotNull()?.filter {
            it.itiClient == itiClient
        }?.map {
            // Only the first contact edge is used. Its action becomes phoneNumber and its title
            // becomes iconName, and both are empty when there is no edge.
            val contactNode = it.actionConnection?.edges?.firstOrNull()?.node
            Help(
                title = it.title.orEmpty(),
                description = it.content.orEmpty(),
                iconRes = R.drawable.add_money_help,
                subject = it.subject.orEmpty(),
                phoneNumber = contactNode?.action.orEmpty(),
                iconName = contactNode?.title.orEmpty(),
                onScreenView = it.onScreenView.orEmpty(),
                onButtonClickTagAction= it.onButtonClickTagAction.orEmpty(),
                onButtonClickTagPage = it.onButtonClickTagPage.orEmpty(),
                userType = it.userType ?:-1
            )
        }.orEmpty()
    }

    fun getFaqs(itiClient: Boolean): List<Help> {
        return mapFaqsToHelp(faqModel,itiClient)
    }

    fun getSubjects(): List<Help> {
        // Subjects are ordered by their order field. Any subject whose order is null sorts before
        // the others, because sortedBy treats null keys as smallest.
        return subjectModel?.data?.allFaqsSubjectNL?.items?.sortedBy {
            it.order?.toInt()
        }?.map {
            Help(
                title = it.title.orEmpty(),
                description = it.content.orEmpty(),
                iconRes = 0
            )
        }.orEmpty()
    }
}
