package br.com.daldadex.iti.personupdate;

public final class BuildConfig {
}
