package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

public final class R {
  public static final class anim extends br.com.daldadex.it.R.anim {}
  public static final class animator extends br.com.daldadex.it.R.animator {}
  public static final class array extends br.com.daldadex.it.R.array {}
  public static final class attr extends br.com.daldadex.it.R.attr {}
  public static final class bool extends br.com.daldadex.it.R.bool {}
  public static final class color extends br.com.daldadex.it.R.color {}
  public static final class dimen extends br.com.daldadex.it.R.dimen {}
  public static final class drawable extends br.com.daldadex.it.R.drawable {}
  public static final class font extends br.com.daldadex.it.R.font {}
  public static final class id extends br.com.daldadex.it.R.id {}
  public static final class integer extends br.com.daldadex.it.R.integer {}
  public static final class interpolator extends br.com.daldadex.it.R.interpolator {}
  public static final class layout extends br.com.daldadex.it.R.layout {}
  public static final class mipmap extends br.com.daldadex.it.R.mipmap {}
  public static final class navigation extends br.com.daldadex.it.R.navigation {}
  public static final class plurals extends br.com.daldadex.it.R.plurals {}
  public static final class raw extends br.com.daldadex.it.R.raw {}
  public static final class string extends br.com.daldadex.it.R.string {}
  public static final class style extends br.com.daldadex.it.R.style {}
  public static final class styleable extends br.com.daldadex.it.R.styleable {}
  public static final class xml extends br.com.daldadex.it.R.xml {}
}
