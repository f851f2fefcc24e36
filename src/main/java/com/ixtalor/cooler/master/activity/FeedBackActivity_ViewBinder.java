/*
 * ButterKnife binder for FeedBackActivity: it hands binding to a FeedBackActivityUnbinder built
 * from the target, the finder and the view source.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FeedBackActivityUnbinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  /**
   * Each bind call builds a new unbinder through createUnbinder.
   */
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) { return createUnbinder(finder, target, source); }

  public Unbinder createUnbinder(
      Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivityUnbinder<>(target, finder, source);
  }
}
