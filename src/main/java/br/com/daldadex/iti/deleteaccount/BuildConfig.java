package br.com.daldadex.iti.deleteaccount;

public final class BuildConfig {

}
