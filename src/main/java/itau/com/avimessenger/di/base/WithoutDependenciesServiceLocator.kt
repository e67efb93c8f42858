/*
 * Holds shared objects that need no other locator: a Gson, an AppExecutors and a
 * FeedbackCommentsUtil. initInstances creates one of each and caches it, and clearInstances drops
 * them.
 */
package itau.com.avimessenger.di.base

import com.google.gson.Gson

import itau.com.avimessenger.AppExecutors
import itau.com.avimessenger.feature.feedback.ui.comment.FeedbackCommentsUtil

object WithoutDependenciesServiceLocator : ChatServiceLocator() {
    private var gsonCleanable: Gson? = null
    private var appExecutorsCleanable: AppExecutors? = null
    private var feedbackCommentsUtilCleanable: FeedbackCommentsUtil? = null

    /**
     * Until initInstances runs, or after a clear, each read builds a new instance, so two reads
     * return two different objects; the same holds for the two getters below.
     */
    val gson: Gson
        get() = gsonCleanable ?: Gson()

    val appExecutors: AppExecutors
        get() = appExecutorsCleanable ?: AppExecutors()


    val feedbackCommentsUtil: FeedbackCommentsUtil
        get() = feedbackCommentsUtilCleanable ?: FeedbackCommentsUtil()

    override fun dependencyList(): List<ChatServiceLocator> {
        return emptyList()
    }

    override fun initInstances() {
        gsonCleanable = Gson()
        appExecutorsCleanable = AppExecutors()
        feedbackCommentsUtilCleanable = FeedbackCommentsUtil()
    }

    override fun clearInstances() {
        gsonCleanable = null
        appExecutorsCleanable = null
        feedbackCommentsUtilCleanable = null
    }
}
