/*
 * Shows the feedback step where the user picks tags and writes an optional comment for the current
 * note, then either sends it or closes. onActivityCreated runs a fixed sequence: it builds the
 * file parser and picks the grade entry whose min..max range holds MessengerSession.noteNps. From
 * that entry it fills the texts, the color and the tag adapter, then wires the send button and the
 * comment field. On send, checked tags are read back from the list rows, joined by
 * FeedbackCommentsUtil and tracked, then sent through the view model by one of two calls chosen by
 * MessengerSession.isAvi before the host opens FeedbackReceiptFragment.
 */
package itau.com.avimessenger.feature.feedback.ui.comment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import com.google.android.flexbox.FlexboxLayoutManager
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.feature.base.BaseFragment
import itau.com.avimessenger.feature.di.initFeedbackViewModel
import itau.com.avimessenger.feature.feedback.listener.FeedBackListener
import itau.com.avimessenger.feature.feedback.model.Tag
import itau.com.avimessenger.feature.feedback.model.response.ResponseTags
import itau.com.avimessenger.feature.feedback.ui.FeedbackViewModel
import itau.com.avimessenger.feature.feedback.ui.receipt.FeedbackReceiptFragment
import itau.com.avimessenger.util.FileParseSegment
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.autoCleared
import itau.com.avimessenger.util.toAccessibilityHeaderType
import kotlinx.android.synthetic.main.feedback_comments_fragment.*

class FeedbackCommentsFragment : BaseFragment(), FeedBackListener {

    // Host activity, checked in onAttach; used only to push the receipt fragment after sending.
    private lateinit var listener: FragmentListener
    private val feedbackViewModel: FeedbackViewModel by lazy { initFeedbackViewModel() }
    private val feedbackCommentsUtil: FeedbackCommentsUtil by lazy { WithoutDependenciesServiceLocator.feedbackCommentsUtil }
    // Built in setTextInViews and attached in setGardesList, so that order in onActivityCreated
    // must hold.
    private var mAdapter: FeedbackCommentsAdapter by autoCleared()
    // Set only when a context is available; setTextInViews reads it, so getFileParseSegment must
    // run first.
    private lateinit var fileParseSegment: FileParseSegment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.feedback_comments_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackPageComments()
        getFileParseSegment()
        configureAccessibility()
        setTextInViews()
        setGardesList()
        onClickButtonSendFeedback()
        onChangeTextCommentFeedback()
    }

    private fun configureAccessibility() {
        feedback_comments_fragment_text_grade.toAccessibilityHeaderType()
    }

    private fun setGardesList() {
        with(this.feedback_comments_fragment_grades_list) {
            // FlexboxLayoutManager wraps the tag toggles onto new lines as they fill the width.
            layoutManager = FlexboxLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun setTextInViews() {
        // Each grade entry carries a min..max note range plus the texts, color and tags shown for
        // that range.
        val jsonFeedbackAvi = fileParseSegment.getListTags()

        mAdapter = FeedbackCommentsAdapter().apply {
            // getGradeIndex is recomputed per field but returns the same index while noteNps is
            // unchanged; e.g. ranges 0..6, 7..8, 9..10 and note 8 give index 1 for every lookup.
            submitList(jsonFeedbackAvi[getGradeIndex(jsonFeedbackAvi)].tags)
        }

        feedback_comments_fragment_text_what.text = jsonFeedbackAvi[getGradeIndex(jsonFeedbackAvi)].text
        feedback_comments_fragment_text_what.contentDescription = jsonFeedbackAvi[getGradeIndex(jsonFeedbackAvi)].textAccessibilityText
        feedback_comments_fragment_text_comment.text = jsonFeedbackAvi[getGradeIndex(jsonFeedbackAvi)].commentLabel
        feedback_comments_fragment_text.hint = jsonFeedbackAvi[getGradeIndex(jsonFeedbackAvi)].placeholderComment
        // textColor is stored without '#', so "FF0000" becomes "#FF0000"; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        feedback_comments_fragment_text_grade.setTextColor(Color.parseColor("#" + jsonFeedbackAvi[getGradeIndex(jsonFeedbackAvi)].textColor))
        feedback_comments_fragment_text_grade.text = getTextGrade(MessengerSession.noteNps)
    }

    override fun onClickButtonExit() {
        trackClickClose()

        // Only the non-isAvi path reports the exit, sending the note with no tags or comment.
        if (!MessengerSession.isAvi)
            feedbackViewModel.sendOnFeedbackHuman(MessengerSession.noteNps.toString(), "NPS-CHAT", "NPS_SEM_COMPLEMENTO")

        activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with NotImplementedError when the host does not implement FragmentListener,
        // since sending depends on it.
        listener = when (context) {
            is FragmentListener -> context
            else ->
                throw NotImplementedError(getString(R.string.not_implemented_class, FragmentListener::class.simpleName))
        }
    }

    private fun getFileParseSegment() {
        context?.let { context ->
            fileParseSegment = FileParseSegment(context)
        }
    }

    // E.g. note 9 yields the avi_feedback_grade text followed by " 9".
    private fun getTextGrade(noteNps: Int): String {
        return getText(R.string.avi_feedback_grade).toString() + " " + noteNps.toString()
    }

    private fun onClickButtonSendFeedback() {
        feedback_comments_fragment_button_send.setOnClickListener {
            // Tags are read once, and the same joined string goes to analytics and to the feedback
            // call.
            val tagsSelected = getTags()
            trackClickTags(tagsSelected)
            trackClickSend()
            trackSocketFeedback(tagsSelected)
            listener.startFragment(FeedbackReceiptFragment())
        }
    }

    private fun onChangeTextCommentFeedback() {
        feedback_comments_fragment_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                // Bolds the comment label on focus; nothing here resets it when focus leaves.
                feedback_comments_fragment_text_comment.setTypeface(null, Typeface.BOLD)
        }

        feedback_comments_fragment_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Shows how many of the 140 characters are still available
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val quant = feedback_comments_fragment_text.length()
                // E.g. 3 typed characters show "137 caracteres".
                feedback_comments_fragment_count_caracteres.text = getCountCaracteres(140 - quant)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    private fun getCountCaracteres(quantCaracteres: Int): String {
        // Counts above 1 take the plural word, 1 or less the singular, so 1 gives "1 caractere".
        return if (quantCaracteres > 1) "$quantCaracteres caracteres" else "$quantCaracteres caractere"
    }

    private fun getTags(): String {
        val listAllTags: MutableList<Tag> = mutableListOf()
        // Falls back to 0 when the list or its adapter is null, which yields an empty tag string.
        val size = feedback_comments_fragment_grades_list?.adapter?.itemCount ?: 0
        for (i in 0 until size) {
            // findViewHolderForAdapterPosition returns null for rows not currently laid out, so
            // only those rows' toggles are collected.
            val itemView = feedback_comments_fragment_grades_list?.findViewHolderForAdapterPosition(i)?.itemView
            itemView?.findViewById<ToggleButton>(R.id.layout_tags_evaluation_tag)?.also { toggleButton ->
                listAllTags.add(
                    Tag(
                        toggleButton.text.toString(),
                        toggleButton.isChecked
                    )
                )
            }
        }
        // The util keeps checked tags only, so with none checked the result is "".
        return feedbackCommentsUtil.getCheckedAndFormattedTags(listAllTags).orEmpty()
    }

    // Index of the first grade range containing the current NPS note, or 0 when none matches
    private fun getGradeIndex(listJsonFeedback: List<ResponseTags>): Int {
        for (index in listJsonFeedback.indices) {
            val maxNote = listJsonFeedback[index].max
            val minNote = listJsonFeedback[index].min
            // Both ends of the range are inclusive, and when ranges overlap the earlier entry
            // wins.
            if (MessengerSession.noteNps in minNote..maxNote) {
                return index
            }
        }
        return 0
    }

    private fun trackPageComments() {
        // Every tracking call prefixes its names with AnalyticsUtil.sendTo and uses ":NPS:Tag" as
        // the page part.
        val pageName = AnalyticsUtil.sendTo
        AnalyticsUtil.trackPage("$pageName:NPS:Tag")
    }

    private fun trackClickClose() {
        val section = AnalyticsUtil.sendTo
        AnalyticsUtil.trackClick(
            "$section:NPS:Tag", "$section:NPS:Fechar"
        )
    }

    private fun trackClickSend() {
        val section = AnalyticsUtil.sendTo
        AnalyticsUtil.trackClick(
            "$section:NPS:Tag", "$section:NPS:Enviar"
        )
    }

    private fun trackClickTags(tagsSelected: String) {
        val pageName = AnalyticsUtil.sendTo
        // The second name embeds the joined tag string, e.g. "A;B" after the ":NPS:" part.
        AnalyticsUtil.trackClick(
            "$pageName:NPS:Tag", "$pageName:NPS:$tagsSelected"
        )
    }

    private fun trackSocketFeedback(tagsSelected: String) {
        // Both branches send the comment prefixed with the note, e.g. note 9 and text "ok" give
        // "9:ok"; only the non-isAvi branch adds the "NPS-CHAT" category and a completion status.
        if (!MessengerSession.isAvi)
            feedbackViewModel.sendOnFeedbackHuman(
                MessengerSession.noteNps.toString(),
                "NPS-CHAT",
                "NPS_CONCLUIDO",
                tagsSelected,
                MessengerSession.noteNps.toString() + ":" + feedback_comments_fragment_text?.text
            )
        else
            feedbackViewModel.sendFeedbackComments(
                MessengerSession.noteNps.toString(),
                tagsSelected,
                MessengerSession.noteNps.toString() + ":" + feedback_comments_fragment_text?.text
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
