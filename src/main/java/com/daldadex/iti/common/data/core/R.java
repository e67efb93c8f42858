package com.daldadex.iti.common.data.core;

public final class R {
  private R() {
  }
}
