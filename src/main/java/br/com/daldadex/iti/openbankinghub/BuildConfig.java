package br.com.daldadex.iti.openbankinghub;

public final class BuildConfig {

}
