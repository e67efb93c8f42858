package com.daldadex.iti.core.base

import dagger.android.support.DaggerApplication

/**
 * The application base of the app: a DaggerApplication, so activities, fragments and services get
 * their members from the application's injector (the subclass builds it in applicationInjector).
 */
abstract class BaseApplication : DaggerApplication()
