/*
 * Shows the questions of one FAQ topic. The topics arrive as a parcelable list extra, and the
 * owner-tab extra picks which one is shown. Tapping a question opens FaqDetailsActivity with that
 * question in its "modelParam" extra. The views and topics are looked up lazily, on first use in
 * onCreate.
 */
package br.com.daldadex.iti.reinsertion.ui.faq.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.model.response.FaqListData
import br.com.daldadex.iti.reinsertion.domain.model.response.Question
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.faq.details.FaqDetailsActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject

/**
 * The FAQ topics the loading screen hands over ("FAQ_LIST"): the questions of the topic named by
 * "REDIRECT_OWNER_TAB", or of the first topic; a question opens its answers.
 */
class FaqListActivity : BaseReinsertionCoreActivity(R.layout.activity_faq_list) {

    private val header by lazy { findViewById<ItiHeaderView>(R.id.header_view_faq_list) }
    private val questionsList by lazy { findViewById<RecyclerView>(R.id.recycler_view_faq_list) }
    /**
     * Injected from the feature's Koin context through the base activity's component.
     */
    private val tracker: ReinsertionTracker by inject()

    /**
     * A missing extra gives an empty list instead of null.
     */
    private val topics: List<FaqListData> by lazy {
        intent.getParcelableArrayListExtra<FaqListData>("FAQ_LIST").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ownerTab = intent.getStringExtra("REDIRECT_OWNER_TAB")
        // The title match ignores case. With no match, or with no REDIRECT_OWNER_TAB extra (a
        // title never equals null), the first topic is used. With no topics at all, topic is null.
        val topic = topics.firstOrNull { it.title.equals(ownerTab, ignoreCase = true) } ?: topics.firstOrNull()
        // Falls back to the generic FAQ title when there is no topic.
        header.setTitle(topic?.title ?: getString(R.string.activity_faq_title))
        header.setOnIconLeftClickListener { finish() }
        // With no topic the list is empty.
        questionsList.adapter = QuestionsAdapter(topic?.questions.orEmpty())
        // Reported on each onCreate, so an activity that is recreated, for example after rotation,
        // reports it again.
        tracker.showFaq()
    }

    private fun openQuestion(question: Question) {
        // Not opened for result, so this screen stays open below the details screen.
        openScreen(Intent(this, FaqDetailsActivity::class.java).putPairs("modelParam" to question))
    }

    /**
     * Declared inner so its holders can call openQuestion on the activity.
     */
    private inner class QuestionsAdapter(private val questions: List<Question>) :
        RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
            QuestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_basic_item, parent, false))

        override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) = holder.bind(questions[position])

        override fun getItemCount(): Int = questions.size

        inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bind(question: Question) {
                // The text view is looked up on every bind rather than kept in the holder.
                itemView.findViewById<TextView>(R.id.textBasicIem).text = question.question
                itemView.setOnClickListener { openQuestion(question) }
            }
        }
    }
}
