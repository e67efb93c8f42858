/*
 * Shows the list of subjects, with a welcome title and subtitle, and reacts to what the shared
 * SubjectViewModel emits. The subject list, welcome text, view events and an auto-started session
 * flag all reach the screen as LiveData observed with the view lifecycle. Choosing a subject pops
 * this fragment off the back stack, and a config error opens the unknown-error screen. The hosting
 * activity must implement both FragmentListener and ToolbarListener, because onAttach stores them
 * for later toolbar and navigation calls. If the fragment is destroyed while
 * MessengerSession.selectedSubject is still null, it asks the view model to join the contact.
 */
package itau.com.avimessenger.feature.subject.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.builder.listener.ToolbarListener
import itau.com.avimessenger.feature.base.BaseFragment
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.di.initAviMessageViewModel
import itau.com.avimessenger.feature.di.initSubjectViewModel
import itau.com.avimessenger.feature.message.ui.AviMessageViewModel
import itau.com.avimessenger.feature.subject.ui.adapter.SubjectListAdapter
import itau.com.avimessenger.feature.subject.ui.viewevent.SubjectViewEvent
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.Utils
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.analytics.toPascalCase
import itau.com.avimessenger.util.autoCleared

class SubjectFragment : BaseFragment() {

    private lateinit var fragmentListener: FragmentListener
    private lateinit var toolbarListener: ToolbarListener

    private var mAdapter: SubjectListAdapter by autoCleared()
    private val subjectViewModel: SubjectViewModel by lazy { initSubjectViewModel() }
    private val aviMessageViewModel: AviMessageViewModel by lazy { initAviMessageViewModel() }

    /**
     * A null Welcome leaves both text views unchanged.
     */
    private val resultWelcomeObserver = Observer<Welcome?> { resultWelcome ->
        resultWelcome?.let { welcome ->
            requireView().findViewById<TextView>(R.id.subject_fragment_text_welcome).text = welcome.title
            requireView().findViewById<TextView>(R.id.subject_fragment_text_subject).text = welcome.subtitle
        }
    }

    private val isSelectedSubjectObserver = Observer<SubjectViewEvent>{
        when (it) {
            is SubjectViewEvent.SelectedSubjectEvent -> {
                // The subject list sits on the back stack, so popping it returns to the previous
                // screen once a subject is chosen.
                activity?.supportFragmentManager?.popBackStack()
            }
            is SubjectViewEvent.ConfigErrorEvent -> fragmentListener.startUnknownErrorFragment("SubjectConfigError")
        }
    }

    private val handleSubjectStartSessionAutoEmitted = Observer<Boolean>{

        // Only a true value acts, and false emissions are ignored.
        if(!it) return@Observer

        // The session flags are changed before the empty message is sent, in that order.
        MessengerSession.isOverflow = true
        MessengerSession.isAvi = false
        aviMessageViewModel.sendMessage("")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.subject_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clearing the selection here means the check in onDestroy sees null unless a subject is
        // set while this screen is alive.
        MessengerSession.selectedSubject = null
        mAdapter = SubjectListAdapter(subjectViewModel)
        requireView().findViewById<RecyclerView>(R.id.subject_fragment_list).apply {
            clipToPadding = false
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }
        // The adapter must exist before the list observer can submit items into it.
        initContributorList(subjectViewModel)
        subjectViewModel.resultWelcome.observe(viewLifecycleOwner, resultWelcomeObserver)
        subjectViewModel.subjectViewEvent.observe(viewLifecycleOwner, isSelectedSubjectObserver)
        subjectViewModel.subjectStartSessionAutoEmitted.observe(viewLifecycleOwner, handleSubjectStartSessionAutoEmitted)

        // toolbarListener is already set because onAttach runs before this callback.
        configureTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageSubject()
        configureAccessibility()
        closeKeyBoard()
    }

    private fun trackPageSubject() {
        val chatSession = MessengerSession.contactSelected
        // When no contact is selected, toString turns the null name into the text "null", and that
        // text is then tracked.
        val nameSubject = chatSession?.name.toString()
        AnalyticsUtil.trackPage("${nameSubject.toPascalCase()}:Especialista")
    }

    private fun closeKeyBoard(){
        activity?.let { Utils.hideSoftKeyBoard(it) }
    }

    private fun configureAccessibility() {
        toolbarListener.focusAccessibilityButtonBack()
    }

    private fun configureTitle(){
        val title = getString(R.string.avi_chat_subjects_title)
        toolbarListener.changeTitle(title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both listeners are lateinit, so failing fast here avoids an uninitialized-property error
        // later; for example, an activity with only ToolbarListener throws on the first check.
        if (context is FragmentListener) {
            fragmentListener = context
        } else {
            throw NotImplementedError(
                getString(
                    R.string.not_implemented_class,
                    FragmentListener::class.simpleName
                )
            )
        }

        if (context is ToolbarListener) {
            toolbarListener = context
        } else {
            throw NotImplementedError(
                getString(
                    R.string.not_implemented_class,
                    ToolbarListener::class.simpleName
                )
            )
        }
    }

    private fun initContributorList(viewModel: SubjectViewModel){
       viewModel.resultSubject.observe(viewLifecycleOwner) {
           if (it != null) {
               // A null list is replaced by an empty one, so the adapter clears its rows instead
               // of keeping stale ones.
               mAdapter.submitList(it)
            } else {
               mAdapter.submitList(listOf())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subjectStartSessionAutoEmitted and resultSubject observers are not removed here, and
        // they rely on viewLifecycleOwner alone.
        subjectViewModel.resultWelcome.removeObserver(resultWelcomeObserver)
        subjectViewModel.subjectViewEvent.removeObserver(isSelectedSubjectObserver)
        if(MessengerSession.selectedSubject == null){
            // This runs when the screen closes without a subject having been selected.
            subjectViewModel.joinContact()
        }
    }

}
