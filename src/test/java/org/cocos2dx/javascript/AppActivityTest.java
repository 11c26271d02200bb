/*
 * Runs AppActivity under Robolectric with the stub ad SDK and checks the rewarded-video flow:
 * which scripts reach the game bridge, and when a new ad replaces the loaded one. Each test starts
 * a fresh activity whose onCreate has already loaded a first ad. handed reads back the scripts the
 * bridge stub logged. waitForAdAfter polls videoAds.mAd while draining the main looper, because
 * the stubs deliver every callback by posting there.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private VideoAds videoAds;

    @Before
    public void start() {
        UMConfigure.setLogEnabled(true);
        // Only the helper is kept; the activity itself is reached through AppActivity's static
        // methods.
        videoAds = Robolectric.setupActivity(AppActivity.class).videoAds;
    }

    // The scripts that the game was handed.
    private static List<String> handed() {
        List<String> scripts = new ArrayList<>();
        // The bridge stub logs each script under this tag, so the list keeps the order in which
        // evalString was called.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge"))
            scripts.add(item.msg);
        return scripts;
    }

    private MMRewardVideoAd waitForAdAfter(MMRewardVideoAd old, long ms) throws InterruptedException {
        // Stops when mAd holds another object or ms runs out; each pass sleeps 20 ms and then runs
        // posted main-looper work. On timeout it returns the old ad, so callers compare against
        // old to tell a reload from a timeout.
        for (long end = System.currentTimeMillis() + ms; videoAds.mAd.getValue() == old && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return videoAds.mAd.getValue();
    }

    @Test
    public void startConfiguresUmengAndLoadsTheFirstAd() {
        assertNotNull(videoAds.mAd.getValue());
        UumengAD.getInstance().um_autoLevel("L1", 1);
        // Any log line holding "no-game" fails the test, with that line as the failure message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            assertEquals(item.msg, -1, item.msg.indexOf("no-game"));
    }

    @Test
    public void rewardIsHandedOnAndTheNextAdPlaysToo() throws InterruptedException {
        MMRewardVideoAd first = videoAds.mAd.getValue();
        AppActivity.showVideoAd();
        // The stub plays, rewards and closes the ad in one posted task, so one idle gives exactly
        // one hideVideoAd(1).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[hideVideoAd(1)]", handed().toString());
        // The second show is tried only after a new ad has replaced the played one, within 2 s.
        assertNotSame(first, waitForAdAfter(first, 2000));
        AppActivity.showVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[hideVideoAd(1), hideVideoAd(1)]", handed().toString());
    }

    @Test
    public void showWithNoAdLoadedReportsNoneAtOnce() {
        AppActivity.showVideoAd();
        // The test expects the first call to take the loaded ad and only post its playback, which
        // never runs because the looper is not idled; the second finds no ad, and its
        // hideVideoAd(2) is evaluated at once.
        AppActivity.showVideoAd();
        assertEquals("[hideVideoAd(2)]", handed().toString());
    }

    @Test
    public void skipErrorAndCloseBeforeTheRewardReportNoneAndLoadAgain() throws InterruptedException {
        MMRewardVideoAd ad = videoAds.mAd.getValue();
        // Each callback is fed the current ad by hand, and the reload is awaited so that the next
        // callback targets the new ad.
        videoAds.onAdVideoSkipped(ad);
        assertNotSame(ad, ad = waitForAdAfter(ad, 2000));
        videoAds.onAdError(ad, new MMAdError(-1, "no fill"));
        assertNotSame(ad, ad = waitForAdAfter(ad, 2000));
        videoAds.onAdClosed(ad);
        assertNotSame(ad, waitForAdAfter(ad, 2000));
        assertEquals("[hideVideoAd(2), hideVideoAd(2), hideVideoAd(2)]", handed().toString());
    }

    @Test
    public void loadErrorLoadsAgainAfterTwoSeconds() throws InterruptedException {
        MMRewardVideoAd first = videoAds.mAd.getValue();
        videoAds.onRewardVideoAdLoadError(new MMAdError(-1, "no fill"));
        // The first 1.5 s must pass with the old ad, and a new one must come by about 3 s,
        // bracketing the two-second retry.
        assertSame(first, waitForAdAfter(first, 1500));
        assertNotSame(first, waitForAdAfter(first, 1500));
    }
}
