/*
 * Drives MainSettings, LockscreenService and LockscreenActivity, with preferences written through
 * a PrefStore on the test application before each launch. Tests click the settings buttons and
 * check what is saved, which services start or stop, which intents are sent and what the dialogs
 * show. The shadow application's queues of started activities and services are read one entry at a
 * time, so each read consumes an entry. The ad tests serve a local HTTP endpoint and poll until
 * the ad loader finishes.
 */
package com.Zenletor.Game.Extra.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zenletor.Game.Extra.Service.LockscreenService;
import com.Zenletor.Game.Extra.prefs.PrefStore;
import com.Zenletor.Game.Extra.settings.PrefKey;
import com.Zenletor.Game.LockScreen.GrassArt.R;
import com.Zenletor.Game.ads.AdBannerView;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The store URI that DeviceHelper.openStorePage builds for this package.
     */
    static final String STORE_PAGE = "market://details?id=com.Zenletor.Game.LockScreen.GrassArt";

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same storage the activities read, so values set here are what the next launch sees.
     */
    final PrefStore prefs = new PrefStore(app);

    MainSettings launch() {
        // setup runs create, start and resume, so the saved state has been read and the service
        // started or stopped by the time this returns.
        return Robolectric.buildActivity(MainSettings.class).setup().get();
    }

    static int drawableOf(Drawable drawable) {
        // The shadow remembers which resource a drawable came from, so icons and backgrounds are
        // compared by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static int iconOf(MainSettings settings) {
        return drawableOf(settings.activeLockscreenView.getDrawable());
    }

    boolean lockscreenServiceStarted() {
        // Takes started services off the queue until it finds the lock screen one; the services it
        // passes are gone for later checks.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(LockscreenService.class.getName())) return true;
        }
        return false;
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    static void click(MainSettings settings, int id) {
        settings.findViewById(id).performClick();
    }

    @Test
    public void openingShowsTheSavedStateAndStartsOrStopsTheService() {
        MainSettings settings = launch();
        assertEquals(R.drawable.active_lockscreen_off, iconOf(settings));
        // The lock screen is off by default, so opening the settings stops the service.
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        prefs.set(PrefKey.LOCKSCREEN_ENABLED, true);
        prefs.set(PrefKey.RATED, true);
        settings = launch();
        assertEquals(R.drawable.active_lockscreen_on, iconOf(settings));
        assertTrue(lockscreenServiceStarted());
        AdBannerView banner = (AdBannerView) ((LinearLayout) settings.findViewById(R.id.ADExLayout)).getChildAt(0);
        assertTrue(banner.interstitialAsked);
    }

    @Test
    public void toggleSavesStartsOrStopsAndSwapsTheIcon() {
        MainSettings settings = launch();
        // Discards the stop made by launch, so the toggle's own stop is the next one read.
        shadowOf(app).getNextStoppedService();
        click(settings, R.id.active_lockscreen);
        assertTrue((Boolean) prefs.get(PrefKey.LOCKSCREEN_ENABLED));
        assertTrue(lockscreenServiceStarted());
        assertEquals(R.drawable.active_lockscreen_on, iconOf(settings));
        click(settings, R.id.active_lockscreen);
        assertFalse((Boolean) prefs.get(PrefKey.LOCKSCREEN_ENABLED));
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.active_lockscreen_off, iconOf(settings));
    }

    @Test
    public void screenOffOpensTheLockScreenWhileTheServiceRuns() {
        prefs.set(PrefKey.GRASS_TEXT, "Hello");
        // 0.5 × 80 sp gives the 40 sp checked below.
        prefs.set(PrefKey.TEXT_SIZE, 0.5f);
        prefs.set(PrefKey.THEME, 2);
        // The service is only created, not started; its screen-off receiver is live until destroy.
        ServiceController<LockscreenService> service = Robolectric.buildService(LockscreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so it is idled before reading started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = nextStarted();
        assertEquals(LockscreenActivity.class.getName(), opened.getComponent().getClassName());

        // Launched with the very intent the service sent.
        LockscreenActivity lockscreen = Robolectric.buildActivity(LockscreenActivity.class, opened).setup().get();
        TextView text = (TextView) lockscreen.findViewById(R.id.lock_text);
        assertEquals("Hello", text.getText().toString());
        // getTextSize returns pixels, so the expected 40 sp is converted with the display metrics.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, app.getResources().getDisplayMetrics());
        assertEquals(size, text.getTextSize(), 0.01f);
        assertEquals(R.drawable.theme_2, drawableOf(lockscreen.findViewById(R.id.lock_screen).getBackground()));
        lockscreen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(lockscreen.isFinishing());

        // After destroy the receiver is gone, so a screen-off starts no activity.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    @Test
    public void timeoutDialogChecksTheSystemValueAndWritesThePick() {
        // The raw key of Settings.System.SCREEN_OFF_TIMEOUT; 120000 ms is the list entry at
        // position 3.
        Settings.System.putInt(app.getContentResolver(), "screen_off_timeout", 120000);
        click(launch(), R.id.set_screenoff_timeout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.timeout_list);
        assertEquals(3, list.getCheckedItemPosition());
        // Position 5 writes 600000 ms to the system setting, and the pick also dismisses the
        // dialog.
        list.performItemClick(null, 5, 5);
        assertEquals(600000, Settings.System.getInt(app.getContentResolver(), "screen_off_timeout", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textDialogShowsSavesOnOkAndNotOnCancel() {
        prefs.set(PrefKey.GRASS_TEXT, "Grass");
        prefs.set(PrefKey.TEXT_SIZE, 0.8f);
        MainSettings settings = launch();
        click(settings, R.id.change_grass_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = (EditText) dialog.findViewById(R.id.text_edit);
        TextView label = (TextView) dialog.findViewById(R.id.text_size_label);
        SeekBar bar = (SeekBar) dialog.findViewById(R.id.text_size);
        assertEquals("Grass", text.getText().toString());
        assertEquals("Text size: 0.80", label.getText().toString());
        // The label and bar follow size = 0.5 + progress / 100: 0.80 gives 30, 25 gives 0.75 and
        // 50 gives 1.0.
        assertEquals(30, bar.getProgress());
        bar.setProgress(25);
        assertEquals("Text size: 0.75", label.getText().toString());
        text.setText("Moss");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Moss", prefs.get(PrefKey.GRASS_TEXT));
        assertEquals(0.75f, (Float) prefs.get(PrefKey.TEXT_SIZE), 0.001f);

        click(settings, R.id.change_grass_text);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_edit)).setText("Weed");
        ((SeekBar) dialog.findViewById(R.id.text_size)).setProgress(50);
        // Cancel closes the dialog without writing, so the values saved by OK remain.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Moss", prefs.get(PrefKey.GRASS_TEXT));
        assertEquals(0.75f, (Float) prefs.get(PrefKey.TEXT_SIZE), 0.001f);
    }

    @Test
    public void themeDialogPreviewsAndSavesThePick() {
        prefs.set(PrefKey.THEME, 1);
        click(launch(), R.id.change_background);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The theme dialog reuses the timeout_list id for its list.
        ListView list = (ListView) dialog.findViewById(R.id.timeout_list);
        assertEquals(1, list.getCheckedItemPosition());
        // The window background previews the checked theme and changes with each pick, and the
        // pick is saved at once.
        assertEquals(R.drawable.theme_1, drawableOf(shadowOf(dialog.getWindow()).getBackgroundDrawable()));
        list.performItemClick(null, 2, 2);
        assertEquals(R.drawable.theme_2, drawableOf(shadowOf(dialog.getWindow()).getBackgroundDrawable()));
        assertEquals(2, prefs.get(PrefKey.THEME));
    }

    @Test
    public void rateOpensTheStorePage() {
        click(launch(), R.id.rate);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }

    static void unrated(MainSettings settings) throws Exception {
        // The private rated field is set to false by reflection so that back shows the rate prompt
        // instead of finishing at once.
        Field rated = MainSettings.class.getDeclaredField("rated");
        rated.setAccessible(true);
        rated.setBoolean(settings, false);
        settings.onBackPressed();
    }

    @Test
    public void backPromptRatesOrExits() throws Exception {
        MainSettings settings = launch();
        unrated(settings);
        assertFalse(settings.isFinishing());
        // The positive button opens the store page, records RATED and finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        assertTrue((Boolean) prefs.get(PrefKey.RATED));
        assertTrue(settings.isFinishing());

        settings = launch();
        unrated(settings);
        // The negative button finishes without starting any activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void extraVersionMoreAppsAndShare() {
        MainSettings settings = launch();
        click(settings, R.id.get_extraversion);
        assertEquals("market://details?id=com.Zenletor.Game.LockScreen.GrassArtExtra", nextStarted().getDataString());
        click(settings, R.id.more_apps);
        assertEquals("market://search?q=pub:Zenletor", nextStarted().getDataString());
        click(settings, R.id.share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.Zenletor.Game.LockScreen.GrassArt"));
    }

    MainSettings launchAndLoadAd() throws InterruptedException {
        MainSettings settings = launch();
        // Polls up to 500 times every 10 ms, about 5 s, idling the main looper each time so the
        // task's onPostExecute can run. It may return before the loader finishes.
        for (int i = 0; i < 500 && settings.adLoader.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settings;
    }

    @Test
    public void homeAdShowsBlinksAndOpensItsLink() throws Exception {
        byte[] png = app.getAssets().open("grass.png").readAllBytes();
        // Answers every /ads/ path on loopback port 18080. Paths ending in .png get the grass
        // image; any other path gets a one-line link, which the ad opens when clicked.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/ads/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png : "https://zenletor.example/ad\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        MainSettings settings;
        try {
            settings = launchAndLoadAd();
        } finally {
            // Stopped in finally so the port is released even if loading throws.
            server.stop(0);
        }
        ImageView ad = (ImageView) settings.findViewById(R.id.home_ad);
        assertTrue(ad.getBackground() instanceof BitmapDrawable);
        // An animation is set on the ad once it has loaded.
        assertTrue(ad.getAnimation() != null);
        ad.performClick();
        assertEquals("https://zenletor.example/ad", nextStarted().getDataString());
    }

    @Test
    public void failedAdDownloadShowsNothing() throws Exception {
        // No server runs in this test, so the download fails and the ad gets no background and no
        // click listener.
        ImageView ad = (ImageView) launchAndLoadAd().findViewById(R.id.home_ad);
        assertNull(ad.getBackground());
        assertFalse(ad.hasOnClickListeners());
    }
}
