/*
 * Connects ResultActivity to its layout the ButterKnife way. The constructor looks up every
 * required view through the Finder, stores the typed views in the activity's fields, and hangs a
 * listener object on each clickable view; unbind undoes all of it. Each listener receives this
 * binder and the activity, and the description strings pair each clickable view with an activity
 * method: doRate, learnMore, sendFeedBack, openPdf or openScreenShot. The constructor runs once
 * after the layout exists, and unbind runs once afterwards.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.ResultActivity;

/**
 * Binds ResultActivity's views and click handlers. Every listed id must exist in the inflated
 * layout, or binding throws.
 */
public class ResultActivityUnbinder<T extends ResultActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the same activity whose fields the constructor filled.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them. Several have no
   * field on the activity.
   */
  private View rateCardView;

  private View helpLayoutView;

  private View learnMoreTextView;

  private View feedbackLayoutView;

  private View pdfLayoutView;

  private View screenshotLayoutView;

  private View rateButtonView;

  public ResultActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied to its own field before the
    // next lookup overwrites it.
    View view;
    // The quoted descriptions appear in the exception that a lookup throws when an id is missing
    // or its view has another class, so a layout mismatch names the field involved.
    target.mAppBar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mCollapsingToolbar = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutContainer = finder.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.imgBear = finder.findRequiredViewAsType(source, R.id.bear, "field 'imgBear'", ImageView.class);
    // The rate card is both a field and a click target. It is found once, then cast, so both uses
    // share the same view.
    view = finder.findRequiredView(source, R.id.card_result_rate, "field 'mCardRate' and method 'doRate'");
    target.mCardRate = finder.castView(view, R.id.card_result_rate, "field 'mCardRate'", CardView.class);
    rateCardView = view;
    view.setOnClickListener(new ResultRateClickListener(this, target));
    target.textCooled = finder.findRequiredViewAsType(source, R.id.text_cooler, "field 'textCooled'", TextView.class);
    target.mTextUnit = finder.findRequiredViewAsType(source, R.id.text_unit, "field 'mTextUnit'", TextView.class);
    // mViewDropped and mLayoutTimeDown are plain Views, so no type check is made for them.
    target.mViewDropped = finder.findRequiredView(source, R.id.layout_dropped, "field 'mViewDropped'");
    target.mTextOptimized = finder.findRequiredViewAsType(source, R.id.text_just_optimized, "field 'mTextOptimized'", TextView.class);
    target.mLayoutTimeDown = finder.findRequiredView(source, R.id.layout_time_down, "field 'mLayoutTimeDown'");
    target.mTimeCount = finder.findRequiredViewAsType(source, R.id.time_countdown, "field 'mTimeCount'", TextView.class);
    // The help layout and the learn-more text both call learnMore, each through its own listener
    // instance.
    view = finder.findRequiredView(source, R.id.layout_help_2, "method 'learnMore'");
    helpLayoutView = view;
    view.setOnClickListener(new HelpLearnMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_learn_more, "method 'learnMore'");
    learnMoreTextView = view;
    view.setOnClickListener(new TextLearnMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'sendFeedBack'");
    feedbackLayoutView = view;
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_pdf, "method 'openPdf'");
    pdfLayoutView = view;
    view.setOnClickListener(new PdfClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_screenshot, "method 'openScreenShot'");
    screenshotLayoutView = view;
    view.setOnClickListener(new ScreenshotClickListener(this, target));
    // The rate button and the rate card both call doRate.
    view = finder.findRequiredView(source, R.id.btn_rate, "method 'doRate'");
    // btn_rate has no activity field; rateButtonView is its only reference, kept so unbind can
    // reach it.
    rateButtonView = view;
    view.setOnClickListener(new RateButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target is cleared at the end of the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds the views once unbound; reading any of
    // them afterwards gives null.
    target.mAppBar = null;
    target.mCollapsingToolbar = null;
    target.mToolbar = null;
    target.mLayoutContainer = null;
    target.imgBear = null;
    target.mCardRate = null;
    target.textCooled = null;
    target.mTextUnit = null;
    target.mViewDropped = null;
    target.mTextOptimized = null;
    target.mLayoutTimeDown = null;
    target.mTimeCount = null;

    // Each listener is removed before its view reference is dropped, so these views stop calling
    // into the activity.
    rateCardView.setOnClickListener(null);
    rateCardView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    learnMoreTextView.setOnClickListener(null);
    learnMoreTextView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    pdfLayoutView.setOnClickListener(null);
    pdfLayoutView = null;
    screenshotLayoutView.setOnClickListener(null);
    screenshotLayoutView = null;
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;

    // Cleared last; this null is what makes a repeated unbind throw.
    this.target = null;
  }
}
