/*
 * Launches the main activity twice under Robolectric after registering a fake system WebView
 * package, and checks that each launch leaves its bridge web view at the local start address.
 */
package mere.ram.aman;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsStartPageIntoBridgeWebView() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        // The WebView package is registered once before the loop, so both launches see it.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // The second launch checks that a fresh activity loads the same start page.
        for (int launch = 0; launch < 2; launch++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
        }
    }
}
