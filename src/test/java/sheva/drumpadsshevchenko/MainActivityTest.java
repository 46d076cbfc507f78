/*
 * Tests MainActivity under Robolectric: each test launches the activity, drives pad taps, dialog
 * buttons, ad callbacks or lifecycle steps, then checks which raw sounds the shadowed SoundPool
 * played and which lock views are visible. The helpers share the SOUNDS table, and entry i must be
 * the sound of pad i in activity.btns so a tap can be told apart from any other pad's sound. Ad
 * loads and dialog presses take effect only once the main looper is idled, so tests idle it at the
 * points where a posted load or click must have landed. Restart checks call launch() again on the
 * same test run and expect unlocks to carry over to the new instance.
 */
package sheva.drumpadsshevchenko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Order matters: index i here and index i in activity.btns must name the same pad, running
     * d01_01 to d04_03 row by row.
     */
    private static final int[] SOUNDS = {
            R.raw.d01_01, R.raw.d01_02, R.raw.d01_03,
            R.raw.d02_01, R.raw.d02_02, R.raw.d02_03,
            R.raw.d03_01, R.raw.d03_02, R.raw.d03_03,
            R.raw.d04_01, R.raw.d04_02, R.raw.d04_03};

    /**
     * setup() runs create through resume and visible, so the pads, the sound pool and the ad
     * listeners exist before any tap.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps pad i and tells whether that pad's own sound, and no other, was played. */
    private static boolean tapPlaysOwnSound(MainActivity activity, int i) {
        // Clearing first makes only this tap count; earlier taps in the same test would otherwise
        // make pad i look played.
        shadowOf(activity.soundPool).clearPlayed();
        activity.btns.get(i).performClick();
        for (int j = 0; j < SOUNDS.length; j++) {
            // Any other pad's sound makes the result false even if pad i's own sound also played.
            if (j != i && shadowOf(activity.soundPool).wasResourcePlayed(SOUNDS[j])) return false;
        }
        return shadowOf(activity.soundPool).wasResourcePlayed(SOUNDS[i]);
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    private static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Without idling, the posted click never reaches the listener and the activity's reaction
        // cannot be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean locked(MainActivity activity, int i) {
        // Only VISIBLE counts as locked; GONE and INVISIBLE both read as unlocked.
        return activity.locks.get(i).getVisibility() == View.VISIBLE;
    }

    private static boolean released(SoundPool pool) {
        // SoundPool exposes no released flag, so its private mState field is read by reflection.
        return (int) ReflectionHelpers.getField(pool, "mState")
                == AudioPlaybackConfiguration.PLAYER_STATE_RELEASED;
    }

    @Test
    public void startShowsTwelvePadsWithLocksOnPadZeroAndSevenToEleven() {
        MainActivity activity = launch();

        assertEquals(12, activity.btns.size());
        for (int i = 0; i < 12; i++) {
            assertTrue(activity.btns.get(i).hasOnClickListeners());
            // Expected pattern: pad 0 locked, pads 1 to 6 open, pads 7 to 11 locked.
            assertEquals("lock " + i, i == 0 || i >= 7, locked(activity, i));
        }
    }

    @Test
    public void openPadPlaysItsOwnSound() {
        MainActivity activity = launch();

        for (int i = 1; i <= 6; i++) {
            assertTrue("pad " + i, tapPlaysOwnSound(activity, i));
        }
    }

    @Test
    public void ratePadAsksUntilYesThenOpensStoreAndPlays() {
        MainActivity activity = launch();

        // A locked pad 0 plays nothing and opens a dialog instead.
        assertFalse(tapPlaysOwnSound(activity, 0));
        Dialog asked = ShadowDialog.getLatestDialog();
        press(asked, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(locked(activity, 0));
        // The negative button leaves the lock and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.btns.get(0).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each tap builds a new dialog rather than reshowing the first.
        assertNotSame(asked, again);
        press(again, DialogInterface.BUTTON_POSITIVE);
        assertFalse(locked(activity, 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constants.GPLAY_URL, store.getDataString());
        assertTrue(tapPlaysOwnSound(activity, 0));

        // A fresh instance must read the unlock saved by the first one.
        MainActivity restarted = launch();
        assertFalse(locked(restarted, 0));
        assertTrue(tapPlaysOwnSound(restarted, 0));
    }

    @Test
    public void rewardedVideoUnlocksTappedPadForGood() {
        MainActivity activity = launch();

        // The video loaded at start is shown at once.
        assertFalse(tapPlaysOwnSound(activity, 7));
        // RewardedVideoAd.show runs opened, started, rewarded and closed in one call, so the lock
        // is gone without idling.
        assertFalse(locked(activity, 7));
        assertTrue(tapPlaysOwnSound(activity, 7));

        // The next one is shown when its load ends.
        activity.btns.get(8).performClick();
        // Still locked until idling delivers the load posted after pad 7's video was used.
        assertTrue(locked(activity, 8));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locked(activity, 8));

        MainActivity restarted = launch();
        assertFalse(locked(restarted, 7));
        assertFalse(locked(restarted, 8));
        assertTrue(tapPlaysOwnSound(restarted, 8));
    }

    @Test
    public void failedVideoFallsBackToInterstitialWhileOneIsLoaded() {
        MainActivity activity = launch();
        activity.btns.get(7).performClick(); // uses up the video loaded at start

        activity.btns.get(8).performClick();
        // The failure is delivered by hand, with code 3, before the posted reload lands; the
        // activity then shows the interstitial loaded at start.
        activity.onRewardedVideoAdFailedToLoad(3);
        assertFalse(locked(activity, 8));

        // The interstitial was used up too.
        activity.btns.get(9).performClick();
        activity.onRewardedVideoAdFailedToLoad(3);
        // That interstitial's show cleared its loaded flag, so this failure has no fallback and
        // pad 9 stays locked.
        assertTrue(locked(activity, 9));

        // Once a new one has loaded, the next failed video falls back to it again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.btns.get(10).performClick(); // uses up the video that has loaded meanwhile
        activity.btns.get(11).performClick();
        activity.onRewardedVideoAdFailedToLoad(3);
        assertFalse(locked(activity, 11));
    }

    @Test
    public void offlineLockedPadPlaysAndStaysLocked() {
        MainActivity activity = launch();
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline to the activity.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // A video load that fails with no pad tapped plays nothing.
        activity.onRewardedVideoAdFailedToLoad(2);
        // Only pad 0's sound is checked, since no pad was waiting when the load failed.
        assertTrue(shadowOf(activity.soundPool).getResourcePlaybacks(SOUNDS[0]).isEmpty());

        assertTrue(tapPlaysOwnSound(activity, 11));
        assertTrue(locked(activity, 11));
    }

    @Test
    public void pauseReleasesPoolAndResumePlaysOnNewOne() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // Captured right after create, before start and resume run.
        SoundPool created = activity.soundPool;
        controller.start().postCreate(null).resume().visible();
        // By the time the activity is visible, the pool made in create has been released.
        assertTrue(released(created));
        activity.btns.get(1).performClick();
        SoundPool paused = activity.soundPool;

        controller.pause();
        // Pausing drops every tracked stream.
        assertTrue(activity.streams.isEmpty());
        controller.resume();

        // Resume must build a new pool, since the paused one was released.
        assertNotSame(paused, activity.soundPool);
        assertTrue(tapPlaysOwnSound(activity, 2));
    }

    @Test
    public void viewBindingFillsAndClearsEveryViewOnce() {
        MainActivity activity = launch();
        // Fields are nulled first so the assertSame checks prove bind wrote them.
        activity.btnOneOne = null;
        activity.lockFourThree = null;
        activity.adView2 = null;

        Unbinder unbinder = ButterKnife.bind(activity);
        assertTrue(unbinder instanceof MainActivity_ViewBinding);
        assertSame(activity.findViewById(R.id.btnOneOne), activity.btnOneOne);
        assertSame(activity.findViewById(R.id.lockFourThree), activity.lockFourThree);
        assertSame(activity.findViewById(R.id.adView2), activity.adView2);

        unbinder.unbind();
        assertNull(activity.btnOneOne);
        assertNull(activity.lockFourThree);
        assertNull(activity.adView2);
        // A second unbind must throw IllegalStateException with this exact message.
        try {
            unbinder.unbind();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Bindings already cleared.", e.getMessage());
        }
    }
}
