package br.com.daldadex.iti.login;

public final class BuildConfig {
}
