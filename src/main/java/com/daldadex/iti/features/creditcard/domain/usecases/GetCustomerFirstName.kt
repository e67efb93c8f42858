/*
 * Reads the signed-in customer's first name from the session.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.data.session.SessionUtil
import io.reactivex.Single
import javax.inject.Inject

/** The signed-in customer's first name. */
class GetCustomerFirstName @Inject constructor() {

    /**
     * Runs on subscription, on the subscriber's thread: " A B " trims to "A B" and yields "A"; a
     * name without spaces comes back whole.
     */
    fun execute(): Single<String> =
        Single.fromCallable { SessionUtil.userName.trim().substringBefore(' ') }
}
