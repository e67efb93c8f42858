/*
 * The notification state that carries one ItiNotification to show.
 */
package br.com.daldadex.it.model.domain.notification

import com.daldadex.iti.common.domain.notification.ItiNotification

class ShowNotification(val notification: ItiNotification) : NotificationState()
