package br.com.daldadex.iti.notificationcenter.feature.data

import br.com.daldadex.iti.notificationcenter.feature.domain.entity.DataItem
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.GET

/** The user's notifications on Tetris' plain Retrofit. The path is not in the tree. */
@CloudApi(awsType = AwsType.UNPROTECTED)
interface NotificationCenterApi {

    @GET("notification-center/notifications")
    suspend fun getNotifications(): List<DataItem>
}
