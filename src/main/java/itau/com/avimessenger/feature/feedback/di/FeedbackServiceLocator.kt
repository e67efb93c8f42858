/*
 * Supplies a FeedbackRepository built from the app socket and the feedback mapper. initInstances
 * caches one instance, clearInstances drops it, and dependencyList names the two locators this one
 * relies on.
 */
package itau.com.avimessenger.feature.feedback.di

import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.feature.di.MapperServiceLocator
import itau.com.avimessenger.feature.feedback.mapper.FeedbackMapper
import itau.com.avimessenger.feature.feedback.repository.FeedbackRepository
import itau.com.avimessenger.socket.AppSocket
import itau.com.avimessenger.socket.di.AppSocketServiceLocator

internal object FeedbackServiceLocator: ChatServiceLocator() {

	private var feedbackRepositoryCleanable: FeedbackRepository? = null
	/**
	 * Before initInstances or after clearInstances, each read builds a new, uncached repository,
	 * so callers do not share an instance at those times.
	 */
	val feedbackRepository: FeedbackRepository get() = feedbackRepositoryCleanable
			?: FeedbackRepository(AppSocketServiceLocator.appSocket, MapperServiceLocator.feedbackMapper)

	override fun initInstances() {
		// The socket may be null and is passed to the repository unchecked.
		val appSocket: AppSocket? = AppSocketServiceLocator.appSocket
		val feedbackMapper: FeedbackMapper = MapperServiceLocator.feedbackMapper

		feedbackRepositoryCleanable = FeedbackRepository(appSocket, feedbackMapper)
	}

	override fun clearInstances() {
		feedbackRepositoryCleanable = null
	}

	override fun dependencyList(): List<ChatServiceLocator> =
			listOf(AppSocketServiceLocator, MapperServiceLocator)
}
