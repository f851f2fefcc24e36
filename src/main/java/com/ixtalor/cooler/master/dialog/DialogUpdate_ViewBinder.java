/*
 * Gives ButterKnife the binder for DialogUpdate: bind passes target, finder and source to a
 * DialogUpdateBinding and returns it as the Unbinder.
 */
package com.ixtalor.cooler.master.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.DialogUpdateBinding;

public final class DialogUpdate_ViewBinder implements ViewBinder<DialogUpdate> {
  @Override
  public Unbinder bind(Finder finder, DialogUpdate target, Object source) {
    return new DialogUpdateBinding<>(target, finder, source);
  }
}
