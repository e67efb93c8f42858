package br.com.daldadex.iti.feature.routes

/** The attendance feature's own routes, handed to the host by AttendanceInitializer.createInternalRoutes. */
class AttendanceInternalRoutes
