package com.ixbedex.mappings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheWebAppEachTime() {
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120";
        // Registered before any activity is built, so the shadowed WebView reports this package.
        ShadowWebView.setCurrentWebViewPackage(webView);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixbedex.mappings");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Two launches confirm that a second start, after the first, still loads the same URL.
        for (int i = 0; i < 2; i++) {
            // setup() drives the activity through create, start and resume.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        }
    }
}
