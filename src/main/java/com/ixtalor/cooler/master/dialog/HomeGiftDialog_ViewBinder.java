/*
 * Gives ButterKnife the binder for HomeGiftDialog: bind passes target, finder and source to a
 * HomeGiftDialogBinding and returns it as the Unbinder.
 */
package com.ixtalor.cooler.master.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HomeGiftDialogBinding;

public final class HomeGiftDialog_ViewBinder implements ViewBinder<HomeGiftDialog> {
  @Override
  public Unbinder bind(Finder finder, HomeGiftDialog target, Object source) {
    return new HomeGiftDialogBinding<>(target, finder, source);
  }
}
