/*
 * Shows a rating screen with eleven grade radio buttons, and reports the user's choice or their
 * refusal to rate. onViewCreated sets up analytics, views, click listeners, the FileParseSegment
 * texts and the keyboard, in that order. Tapping a grade stores the score in
 * MessengerSession.noteNps. The evaluate button later reads that shared value, reports it through
 * the view model when MessengerSession.isAvi is false, and opens FeedbackCommentsFragment. The
 * "not evaluate" button and the exit callback both report "NPS_NAO_AVALIADO" under the same isAvi
 * check, then finish the host activity.
 */
package itau.com.avimessenger.feature.feedback.ui.evaluate

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.feature.base.BaseFragment
import itau.com.avimessenger.feature.di.initFeedbackViewModel
import itau.com.avimessenger.feature.feedback.listener.FeedBackListener
import itau.com.avimessenger.feature.feedback.ui.FeedbackViewModel
import itau.com.avimessenger.feature.feedback.ui.comment.FeedbackCommentsFragment
import itau.com.avimessenger.util.FileParseSegment
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.Utils
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.toAccessibilityHeaderType

/**
 * Serves as the FeedBackListener that receives the exit callback, and as the single click listener
 * shared by all grade radio buttons.
 */
class FeedbackEvaluateFragment : BaseFragment(),
    FeedBackListener,
    View.OnClickListener {

    /**
     * Built on first access, so a view model is only created once a branch with isAvi false calls
     * sendOnFeedbackHuman.
     */
    private val feedbackEvaluateViewModel: FeedbackViewModel by lazy {
        initFeedbackViewModel()
    }

    /**
     * Assigned in onAttach from the host activity. Every later navigation goes through it.
     */
    private lateinit var listener: FragmentListener

    private lateinit var buttonFeedbackEvaluate: Button
    private lateinit var buttonNotEvaluate: Button
    private lateinit var gradesConstraint: ConstraintLayout

    private lateinit var textFeedbackTitle: TextView
    private lateinit var textFeedbackRecommend: TextView

    private lateinit var radioButtonEvaluateValue0: RadioButton
    private lateinit var radioButtonEvaluateValue1: RadioButton
    private lateinit var radioButtonEvaluateValue2: RadioButton
    private lateinit var radioButtonEvaluateValue3: RadioButton
    private lateinit var radioButtonEvaluateValue4: RadioButton
    private lateinit var radioButtonEvaluateValue5: RadioButton
    private lateinit var radioButtonEvaluateValue6: RadioButton
    private lateinit var radioButtonEvaluateValue7: RadioButton
    private lateinit var radioButtonEvaluateValue8: RadioButton
    private lateinit var radioButtonEvaluateValue9: RadioButton
    private lateinit var radioButtonEvaluateValue10: RadioButton

    private lateinit var fileParseSegment: FileParseSegment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.feedback_evaluate_fragment, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FragmentListener. Otherwise attaching throws
        // NotImplementedError, with a message built from a string resource and the interface's
        // simple name.
        if (context is FragmentListener)
            listener = context
        else
            throw NotImplementedError(getString(R.string.not_implemented_class, FragmentListener::class.simpleName))
    }

    /**
     * Order matters. bindViews must run before any listener or text setup touches the lateinit
     * views. getFileParseSegment must run before setTextInViews, which reads fileParseSegment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageEvaluate()
        bindViews(view)
        setRadioButtonClick()
        setButtonEvaluateClick()
        onClickButtonNotEvaluate()
        getFileParseSegment()
        configureAccessibility()
        setTextInViews()
        closeKeyBoard()
    }

    private fun trackPageEvaluate() {

        val sendTo = AnalyticsUtil.sendTo
        // The page name is AnalyticsUtil.sendTo followed by ":NPS:Nota". The two click trackers
        // below reuse this same name as their first argument.
        AnalyticsUtil.trackPage(sendTo + ":NPS:Nota")
    }

    private fun setButtonEvaluateClick() {
        buttonFeedbackEvaluate.setOnClickListener {
            // The score is only sent when isAvi is false. The NO OP branch covers both true and
            // any other value. The score is sent as the string form of noteNps.
            when (MessengerSession.isAvi) {
                false -> feedbackEvaluateViewModel.sendOnFeedbackHuman(MessengerSession.noteNps.toString(), "NPS-CHAT", "NPS_NOTA")
                else -> {
                    // ** NO OP**
                }
            }
            // Navigation to the comments step happens whatever isAvi is, after the optional
            // report.
            listener.startFragment(FeedbackCommentsFragment())
        }
    }

    private fun bindViews(view: View) {
        gradesConstraint = view.findViewById(R.id.layout_feedback_grades_constraint)
        buttonNotEvaluate = view.findViewById(R.id.feedback_evaluate_fragment_rather_not_evaluate)
        buttonFeedbackEvaluate = view.findViewById(R.id.feedback_evaluate_fragment_evaluate)
        textFeedbackTitle = view.findViewById(R.id.feedback_evaluate_fragment_text_title)
        textFeedbackRecommend = view.findViewById(R.id.feedback_evaluate_fragment_text_evaluate_recommend)

        // Radio buttons
        radioButtonEvaluateValue0 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_0)
        radioButtonEvaluateValue1 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_1)
        radioButtonEvaluateValue2 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_2)
        radioButtonEvaluateValue3 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_3)
        radioButtonEvaluateValue4 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_4)
        radioButtonEvaluateValue5 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_5)
        radioButtonEvaluateValue6 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_6)
        radioButtonEvaluateValue7 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_7)
        radioButtonEvaluateValue8 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_8)
        radioButtonEvaluateValue9 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_9)
        radioButtonEvaluateValue10 = view.findViewById(R.id.layout_feedback_grades_tag_evaluation_10)
    }

    /**
     * All eleven buttons share onClick, which tells them apart only by their label text.
     */
    private fun setRadioButtonClick() {
        radioButtonEvaluateValue0.setOnClickListener(this)
        radioButtonEvaluateValue1.setOnClickListener(this)
        radioButtonEvaluateValue2.setOnClickListener(this)
        radioButtonEvaluateValue3.setOnClickListener(this)
        radioButtonEvaluateValue4.setOnClickListener(this)
        radioButtonEvaluateValue5.setOnClickListener(this)
        radioButtonEvaluateValue6.setOnClickListener(this)
        radioButtonEvaluateValue7.setOnClickListener(this)
        radioButtonEvaluateValue8.setOnClickListener(this)
        radioButtonEvaluateValue9.setOnClickListener(this)
        radioButtonEvaluateValue10.setOnClickListener(this)
    }

    private fun closeKeyBoard() {
        // Nothing happens if the fragment has no activity at this point.
        activity?.let { Utils.hideSoftKeyBoard(it) }
    }

    private fun configureAccessibility() {
        textFeedbackTitle.toAccessibilityHeaderType()

    }

    /**
     * fileParseSegment is only assigned when context is non-null. If it is null, the lateinit
     * stays unset and setTextInViews throws when it reads it.
     */
    private fun getFileParseSegment() {
        context?.let {
            fileParseSegment = FileParseSegment(context = it)
        }
    }

    private fun setTextInViews() {
        // The title and subtitle come from the parsed responseJsonTags, not from the layout's own
        // strings.
        val responseJsonTags = fileParseSegment.responseJsonTags
        textFeedbackTitle.text = responseJsonTags.title
        textFeedbackRecommend.text = responseJsonTags.subtitle
    }

    /**
     * Restyles and enables the evaluate button, then records the score. Picking again, for example
     * 3 and then 8, simply overwrites noteNps with 8.
     */
    private fun onClickButtonEvaluate(noteSelected: Int) {
        setStyleButtonEvaluate()
        MessengerSession.noteNps = noteSelected
    }

    private fun onClickButtonNotEvaluate() {
        buttonNotEvaluate.setOnClickListener {
            trackClickButtonNotEvaluate()
            when (MessengerSession.isAvi) {
                false -> feedbackEvaluateViewModel.sendOnFeedbackHuman("", "NPS-CHAT", "NPS_NAO_AVALIADO")
                else -> {
                    // ** NO OP**
                }
            }
            // finish() closes the whole host activity, not only this fragment.
            activity?.finish()
        }
    }

    private fun trackClickButtonNotEvaluate() {
        val sendTo = AnalyticsUtil.sendTo

        AnalyticsUtil.trackClick(
            sendTo + ":NPS:Nota",
            sendTo + ":NPS:PrefiroNaoAvaliar"
        )
    }

    private fun trackClickClose() {
        val sendTo = AnalyticsUtil.sendTo

        AnalyticsUtil.trackClick(
            sendTo + ":NPS:Nota",
            sendTo + ":NPS:Fechar"
        )
    }

    /**
     * Behaves like the "not evaluate" button except for the analytics label: ":NPS:Fechar" instead
     * of ":NPS:PrefiroNaoAvaliar".
     */
    override fun onClickButtonExit() {
        trackClickClose()
        when (MessengerSession.isAvi) {
            false -> feedbackEvaluateViewModel.sendOnFeedbackHuman("", "NPS-CHAT", "NPS_NAO_AVALIADO")
            else -> {
                // ** NO OP**
            }
        }
        activity?.finish()
    }

    /**
     * The score is parsed from the button's label. A label of "7" yields 7. The view must be an
     * AppCompatRadioButton whose text is an integer, or the cast or toInt throws.
     */
    private fun getNoteSelected(radioButton: RadioButton): Int {
        return (radioButton as AppCompatRadioButton).text.toString().toInt()
    }

    /**
     * This is where the fragment makes the evaluate button clickable and enabled. It is reached
     * only from a grade tap.
     */
    private fun setStyleButtonEvaluate() {
        buttonFeedbackEvaluate.textSize = 16f
        buttonFeedbackEvaluate.typeface = Typeface.DEFAULT_BOLD
        buttonFeedbackEvaluate.isClickable = true
        buttonFeedbackEvaluate.isEnabled = true
    }

    private fun checkRadioButtonClicked(view: RadioButton) {
        view.isChecked = true
    }

    /**
     * Single selection is kept by hand: every radio button found in gradesConstraint is unchecked
     * before the tapped one is checked.
     */
    private fun uncheckAllRadioButtons() {
        getAllRadioButton().forEach {
            it.isChecked = false
        }
    }

    /**
     * Scans only the direct children of gradesConstraint and keeps those that are RadioButtons.
     * Other views, and radio buttons nested deeper, are skipped.
     */
    private fun getAllRadioButton(): ArrayList<RadioButton> {
        val childCount = gradesConstraint.childCount
        val list = arrayListOf<RadioButton>()

        for (index in 0 until childCount) {
            when (val radioButton = gradesConstraint.getChildAt(index)) {
                is RadioButton -> {
                    list.add(radioButton)
                }
            }
        }

        return list
    }

    override fun onClick(v: View?) {
        // The cast holds because setRadioButtonClick registers this listener only on radio
        // buttons.
        val clickedRadioButton = v as RadioButton
        uncheckAllRadioButtons()
        checkRadioButtonClicked(clickedRadioButton)
        onClickButtonEvaluate(noteSelected = getNoteSelected(clickedRadioButton))
    }

    /**
     * Adds nothing beyond the superclass. The lateinit view fields are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
