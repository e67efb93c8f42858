package br.com.daldadex.iti.feature.data.offline

/** The offline data the attendance use case is built with; it holds nothing that the use case reads. */
class AttendanceOfflineDataImpl
