/*
 * Gives ButterKnife the binder for SplashScreen: bind passes target, finder and source to a
 * SplashScreenBinding and returns it as the Unbinder.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SplashScreenBinding;

public final class SplashScreen_ViewBinder implements ViewBinder<SplashScreen> {
  @Override
  public Unbinder bind(Finder finder, SplashScreen target, Object source) {
    return new SplashScreenBinding<>(target, finder, source);
  }
}
