package br.com.daldadex.iti.pixhub.data.session

/** Given by the host: reads its session each time it is asked. */
interface PixHubSessionParamsProvider {
    fun getSessionParams(): PixHubSessionParams
}
