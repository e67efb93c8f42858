/*
 * Provides the four JSON mappers, each built with the shared gson from
 * WithoutDependenciesServiceLocator. initInstances stores one instance of each, so every later
 * access returns that same object. clearInstances drops them again. While a slot is null, its
 * getter builds a new mapper on every access instead of caching it. Callers therefore still get a
 * working mapper before init and after clearing, but each access gives a different object.
 */
package itau.com.avimessenger.feature.di

import itau.com.avimessenger.di.base.ChatServiceLocator
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.feature.contact.mapper.ContactMapper
import itau.com.avimessenger.feature.feedback.mapper.FeedbackMapper
import itau.com.avimessenger.feature.message.mapper.MessageMapper
import itau.com.avimessenger.feature.subject.mapper.SubjectMapper

object MapperServiceLocator: ChatServiceLocator() {
    private var contactMapperCleanable: ContactMapper? = null
    /**
     * Returns the stored mapper if one is set, otherwise a fresh one per call. The other three
     * getters follow the same pattern.
     */
    val contactMapper: ContactMapper get() = contactMapperCleanable
    ?: ContactMapper(gson = WithoutDependenciesServiceLocator.gson)
    
    private var messageMapperCleanable: MessageMapper? = null
    val messageMapper: MessageMapper get() = messageMapperCleanable
    ?: MessageMapper(gson = WithoutDependenciesServiceLocator.gson)
    
    private var feedbackMapperCleanable: FeedbackMapper? = null
    val feedbackMapper: FeedbackMapper get() = feedbackMapperCleanable
    ?: FeedbackMapper(gson = WithoutDependenciesServiceLocator.gson)
    
    private var subjectMapperCleanable: SubjectMapper? = null
    val subjectMapper: SubjectMapper get() = subjectMapperCleanable
    ?: SubjectMapper(gson = WithoutDependenciesServiceLocator.gson)
    
    override fun initInstances() {
        contactMapperCleanable = ContactMapper(gson = WithoutDependenciesServiceLocator.gson)
        messageMapperCleanable = MessageMapper(gson = WithoutDependenciesServiceLocator.gson)
        feedbackMapperCleanable = FeedbackMapper(gson = WithoutDependenciesServiceLocator.gson)
        subjectMapperCleanable = SubjectMapper(gson = WithoutDependenciesServiceLocator.gson)
    }
    
    override fun clearInstances() {
        contactMapperCleanable = null
        messageMapperCleanable = null
        feedbackMapperCleanable = null
        subjectMapperCleanable = null
    }
    
    /**
     * No other locators are declared as dependencies.
     */
    override fun dependencyList(): List<ChatServiceLocator> = listOf()
}
