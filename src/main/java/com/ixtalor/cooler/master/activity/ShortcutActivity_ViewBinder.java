/*
 * Gives ButterKnife the binder for ShortcutActivity: bind passes target, finder and source to a
 * ShortcutActivityBinding and returns it as the Unbinder.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShortcutActivityBinding;

public final class ShortcutActivity_ViewBinder implements ViewBinder<ShortcutActivity> {
  @Override
  public Unbinder bind(Finder finder, ShortcutActivity target, Object source) {
    return new ShortcutActivityBinding<>(target, finder, source);
  }
}
