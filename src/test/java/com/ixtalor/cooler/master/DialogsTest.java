/*
 * Drives three dialog-style activities and the scan screen under Robolectric. HomeGiftDialog must
 * close on its own or on cancel, and must show a delivered ad; DialogUpdate must open the store or
 * simply close; NewScanActivity's endless animator must be stopped and cleared when the screen is
 * destroyed. Started intents are read back with shadowOf(...).getNextStartedActivity.
 */
package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.click;
import static com.ixtalor.cooler.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import com.ixtalor.cooler.master.activity.NewScanActivity;
import com.ixtalor.cooler.master.dialog.DialogUpdate;
import com.ixtalor.cooler.master.dialog.HomeGiftDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    @Test
    public void giftDialogClosesWithoutAnAdAndOnCancel() {
        // setup runs the whole lifecycle up to resume; with no ad delivered by then, the dialog is
        // already finishing.
        HomeGiftDialog noAd = Robolectric.buildActivity(HomeGiftDialog.class).setup().get();
        assertTrue(noAd.isFinishing());

        // Before the ad's answer arrives
        HomeGiftDialog cancelled = Robolectric.buildActivity(HomeGiftDialog.class).create().get();
        assertFalse(cancelled.isFinishing());
        cancelled.mButtonCancel.performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void giftDialogShowsADeliveredAd() {
        ActivityController<HomeGiftDialog> controller = Robolectric.buildActivity(HomeGiftDialog.class).create();
        HomeGiftDialog dialog = controller.get();
        assertEquals(View.GONE, dialog.mContainer.getVisibility());
        // The native ad the dialog holds is handed back to its own onAdLoaded, which must make the
        // container visible and put exactly one view in the ad-choices container.
        dialog.onAdLoaded(HomeGiftDialog.getNativeAd(dialog));
        assertEquals(View.VISIBLE, dialog.mContainer.getVisibility());
        assertEquals(1, dialog.adChoicesContainer.getChildCount());

        dialog.findViewById(R.id.sponsored_label).performClick();
        Intent adChoices = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, adChoices.getAction());
        // The sponsored label's intent carries the ad's own ad-choices link as its data, and
        // opening it leaves the dialog open.
        assertEquals(HomeGiftDialog.getNativeAd(dialog).getAdChoicesLinkUrl(), adChoices.getDataString());
        assertFalse(dialog.isFinishing());

        // The remaining lifecycle steps bring the dialog on screen before the root layout is
        // clicked, and that click must close it.
        controller.start().resume().visible();
        click(dialog.findViewById(R.id.root_layout));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void updateDialogOpensTheStoreOrWaits() {
        DialogUpdate update = Robolectric.buildActivity(DialogUpdate.class).setup().get();
        click(update.findViewById(R.id.bt_update));
        // The update button must open the market: details URI for the app's own package.
        assertEquals("market://details?id=" + update.getPackageName(),
                shadowOf(update).getNextStartedActivity().getDataString());
        assertTrue(update.isFinishing());

        DialogUpdate later = Robolectric.buildActivity(DialogUpdate.class).setup().get();
        click(later.findViewById(R.id.text_later));
        // null means the later button started no activity at all.
        assertNull(shadowOf(later).getNextStartedActivity());
        assertTrue(later.isFinishing());
    }

    @Test
    public void newScanAnimatesUntilTheScreenCloses() throws Exception {
        ActivityController<NewScanActivity> controller = Robolectric.buildActivity(NewScanActivity.class).setup();
        ValueAnimator animator = (ValueAnimator) TestSupport.field(controller.get(), "animator");
        // The shadow reports the repeat count the animator was given, which must be endless,
        // reversing at each end.
        assertEquals(ValueAnimator.INFINITE, shadowOf(animator).getActualRepeatCount());
        assertEquals(ValueAnimator.REVERSE, animator.getRepeatMode());

        // Robolectric runs an endless animation once, so it is seen running straight after a start.
        NewScanActivity.startScanAnimation(controller.get());
        animator = (ValueAnimator) TestSupport.field(controller.get(), "animator");
        assertTrue(animator.isStarted());
        controller.pause().stop().destroy();
        // Destroying the activity must stop the animator it held and set its field to null.
        assertFalse(animator.isStarted());
        assertNull(TestSupport.field(controller.get(), "animator"));
    }
}
