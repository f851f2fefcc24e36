/*
 * Robolectric tests for the screens reached after a cooling: the result screen's countdown, drop
 * display and cards, the store fallback in MarketOpener, the help page and the feedback mail. Each
 * test starts from TestSupport.resetApp and seeds AppPrefs or intent extras. It then builds the
 * activity, lets time pass with idle, and inspects views or the intents the activity started.
 * Started intents are read from Robolectric's shadow queue, which hands each one out once, so
 * every click is followed by exactly one read.
 */
package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.click;
import static com.ixtalor.cooler.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.ixtalor.cooler.master.activity.FeedBackActivity;
import com.ixtalor.cooler.master.activity.HelpActivity;
import com.ixtalor.cooler.master.activity.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import unnamed.AppPrefs;
import unnamed.MarketOpener;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private Context context;
    /**
     * Captured at construction so tearDown can restore the default locale that the help test
     * changes; otherwise later tests in the same JVM would run in French.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /**
     * Pops the next started intent and names its target: the class name for explicit intents, or
     * the data URI for store links, which carry no component. One assertEquals can then cover both
     * kinds of card.
     */
    private String nextStarted(ResultActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void afterTheCountdownShowsTheDropInTheStoredUnit() {
        // A stored drop of 3 with unit 1 (Fahrenheit) should show 3 × 1.8 = 5.4 once the countdown
        // ends.
        AppPrefs.getInstance(context).setTemperatureDrop(3);
        AppPrefs.getInstance(context).setTemperatureUnit(1);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // Results stay hidden while the countdown runs.
        assertEquals(View.GONE, activity.mLayoutContainer.getVisibility());

        // Just over three seconds of idle time lets the countdown reach 0 and swap in the results.
        idle(3100);
        assertEquals("0", activity.mTimeCount.getText().toString());
        assertEquals(View.GONE, activity.mLayoutTimeDown.getVisibility());
        assertEquals(View.VISIBLE, activity.mLayoutContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.mViewDropped.getVisibility());
        assertEquals(View.GONE, activity.mTextOptimized.getVisibility());
        assertEquals(String.format(context.getString(R.string.text_dropped), "5.4"), activity.textCooled.getText().toString());
        assertEquals("F", activity.mTextUnit.getText().toString());
    }

    @Test
    public void openedJustAfterACoolingSaysOptimized() {
        // The is_cooled extra replaces the drop figure with the optimized text.
        Intent intent = new Intent(context, ResultActivity.class).putExtra("is_cooled", true);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle(3100);
        assertEquals(View.VISIBLE, activity.mTextOptimized.getVisibility());
        assertEquals(View.GONE, activity.mViewDropped.getVisibility());
    }

    @Test
    public void cardsOpenWhatTheySay() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        idle(3100);
        // Store links are market URIs ending in the target package id.
        String market = "market://details?id=";

        click(activity.findViewById(R.id.btn_rate));
        assertEquals(market + context.getPackageName(), nextStarted(activity));
        // Rating is recorded on the first click, which is why the rebuilt screen below hides the
        // rate card.
        assertTrue(AppPrefs.getInstance(context).isRate());
        // The whole rate card opens the same listing as its button.
        click(activity.mCardRate);
        assertEquals(market + context.getPackageName(), nextStarted(activity));
        click(activity.findViewById(R.id.text_learn_more));
        assertEquals(HelpActivity.class.getName(), nextStarted(activity));
        click(activity.findViewById(R.id.layout_help_2));
        assertEquals(HelpActivity.class.getName(), nextStarted(activity));
        click(activity.findViewById(R.id.layout_feedback));
        assertEquals(FeedBackActivity.class.getName(), nextStarted(activity));
        click(activity.findViewById(R.id.layout_pdf));
        assertEquals(market + context.getString(R.string.pdf_app_id), nextStarted(activity));
        click(activity.findViewById(R.id.layout_screenshot));
        assertEquals(market + context.getString(R.string.screenshot_app_id), nextStarted(activity));

        // Once rated, the rate card stays hidden.
        ResultActivity again = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals(View.GONE, again.mCardRate.getVisibility());
    }

    @Test
    public void withoutAStoreAppTheStoreWebPageOpens() {
        // With activity checking on, starting an intent that nothing resolves throws, so only
        // intents given a ResolveInfo can start. Only the web listing is registered, which leaves
        // the market URI unresolvable and sends openMarket to its web fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=x.y"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);

        MarketOpener.openMarket(context, "x.y");
        // Only the data URI is compared, so the test does not depend on the rest of the intent
        // openMarket builds.
        assertEquals(web.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void helpShowsTheEnglishPageWhenTheLanguageHasNone() {
        // With the default locale set to French, the English asset is expected to load; tearDown
        // puts the locale back.
        Locale.setDefault(Locale.FRENCH);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("file:///android_asset/web_en.html", shadowOf(help.mWebview).getLastLoadedUrl());
        assertEquals(context.getString(R.string.help_title), help.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void feedbackIsMailedAndTheScreenCloses() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.mEdtContent.setText("Too hot");
        click(feedback.findViewById(R.id.btn_send_feedback));

        // The mail intent must be addressed through a mailto URI built from the feedback_email
        // string and carry the typed text.
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + context.getString(R.string.feedback_email), mail.getDataString());
        assertEquals("Too hot", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
