package br.com.daldadex.iti.notification;

public final class BuildConfig {

}
