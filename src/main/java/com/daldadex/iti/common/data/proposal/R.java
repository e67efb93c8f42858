package com.daldadex.iti.common.data.proposal;

public final class R {
  private R() {
  }
}
