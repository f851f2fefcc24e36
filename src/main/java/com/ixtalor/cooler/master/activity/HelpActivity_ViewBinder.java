/*
 * ButterKnife binder for HelpActivity: it hands binding to a HelpActivityUnbinder built from the
 * target, the finder and the view source.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HelpActivityUnbinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  /**
   * Each bind call builds a new unbinder through createUnbinder.
   */
  @Override
  public Unbinder bind(Finder finder, HelpActivity target, Object source) { return createUnbinder(finder, target, source); }

  public Unbinder createUnbinder(
      Finder finder, HelpActivity target, Object source) {
    return new HelpActivityUnbinder<>(target, finder, source);
  }
}
