/*
 * Robolectric tests for the launch screen and the privacy policy page it links to. On first launch
 * the splash broadcasts a launcher shortcut request and shows a policy view. Its checkbox must
 * stay ticked for the start button to open MainActivity, and agreeing is stored. Later launches
 * with a stored agreement and a recorded use skip both the request and the view and open home
 * after a delay. The policy screen loads policy_url in a WebView and swaps it for a no-internet
 * message only when the page itself fails.
 */
package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.click;
import static com.ixtalor.cooler.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.ixtalor.cooler.master.activity.MainActivity;
import com.ixtalor.cooler.master.activity.PrivacyPolicyActivity;
import com.ixtalor.cooler.master.activity.ShortcutActivity;
import com.ixtalor.cooler.master.activity.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.PrivacyPolicyWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        context = RuntimeEnvironment.getApplication();
    }

    private List<Intent> shortcutRequests() {
        // Broadcasts are kept rather than consumed, so each call filters all of them by the
        // launcher install-shortcut action.
        List<Intent> requests = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                requests.add(intent);
            }
        }
        return requests;
    }

    @Test
    public void firstLaunchAsksForTheShortcutAndWaitsForThePolicy() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        List<Intent> requests = shortcutRequests();
        assertEquals(1, requests.size());
        // The shortcut label is the literal "Cooldown".
        assertEquals("Cooldown", requests.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = requests.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The shortcut must target ShortcutActivity, the one-tap cooling screen.
        assertEquals(ShortcutActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(View.VISIBLE, splash.mView.getVisibility());
        // The agreement box starts ticked.
        assertTrue(splash.mCheckUser.isChecked());

        splash.mCheckUser.setChecked(false);
        click(splash.findViewById(R.id.bt_start));
        // Without agreement only a toast appears; nothing starts and the splash stays open.
        assertEquals(context.getString(R.string.toast_start), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        splash.mCheckUser.setChecked(true);
        click(splash.findViewById(R.id.bt_start));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Agreement is stored so later launches skip the policy view.
        assertTrue(AppPrefs.getInstance(context).isStartPolicy());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensHomeAfterTheDelay() {
        // A stored agreement plus one recorded use mark a returning user.
        AppPrefs.getInstance(context).setStartPolicy(true);
        AppPrefs.getInstance(context).setNumberUsing(1);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertTrue(shortcutRequests().isEmpty());
        assertEquals(View.GONE, splash.mView.getVisibility());
        // Nothing has started after 1400 ms, but home is open by 1600 ms, so the delay falls in
        // between.
        idle(1400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void policyLinkOpensThePolicyPage() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        click(splash.mTvPolicy);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(context.getString(R.string.policy_url), shadowOf(policy.mWebView).getLastLoadedUrl());
        assertEquals(context.getString(R.string.privacy_policy), policy.mToolbarTitle.getText().toString());

        // A failed image or script leaves the page in view.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        // The proxy answers false to every call, so isForMainFrame() is false and the error counts
        // as a failed sub-resource.
        shadowOf(policy.mWebView).getWebViewClient().onReceivedError(policy.mWebView, image, null);
        assertEquals(View.VISIBLE, policy.mWebView.getVisibility());

        // A page that fails to load gives way to the message.
        new PrivacyPolicyWebViewClient(policy).onReceivedError(policy.mWebView, -2, "offline", "file:///x");
        // The four-argument callback carries no request and is handled as a failed page. A fresh
        // client bound to the same activity hides the WebView and fills the loading view's
        // message.
        assertEquals(View.GONE, policy.mWebView.getVisibility());
        assertEquals(context.getString(R.string.text_no_internet),
                ((android.widget.TextView) policy.mLoadingView.findViewById(R.id.text_nofile)).getText().toString());
    }
}
