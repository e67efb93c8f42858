package br.com.daldadex.iti.notificationcenter;

public final class BuildConfig {

}
