/*
 * Checks that UumengAD turns '#'-joined strings into the right Umeng analytics calls.
 * MobclickAgent and UMGameAgent are shadowed so each call becomes one text line in calls instead
 * of reaching the SDK. Before each test an activity is set up, so AppActivity's onCreate has run
 * and initialized UumengAD. calls is then cleared to drop what that startup recorded, and each
 * test compares the whole list as one string.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UumengADTest.Mobclick.class, UumengADTest.Game.class})
public class UumengADTest {
    // What the analytics SDK was handed, one line a call.
    static final List<String> calls = new ArrayList<>();

    @Implements(MobclickAgent.class)
    public static class Mobclick {
        @Implementation
        protected static void onEvent(Context context, String id, Map<String, String> map) {
            // The map is copied into a TreeMap so its keys print sorted, keeping the expected text
            // independent of the map's own order.
            calls.add(id + " " + new TreeMap<>(map));
        }
        @Implementation
        protected static void onPageStart(String page) {
            calls.add("start " + page);
        }
        @Implementation
        protected static void onPageEnd(String page) {
            calls.add("end " + page);
        }
    }

    @Implements(UMGameAgent.class)
    public static class Game {
        @Implementation
        protected static void use(String item, int number, double price) {
            // price prints as a double, so a price of 3 shows as 3.0.
            calls.add("use " + item + " " + number + " " + price);
        }
        @Implementation
        protected static void startLevel(String level) {
            calls.add("startLevel " + level);
        }
        @Implementation
        protected static void finishLevel(String level) {
            calls.add("finishLevel " + level);
        }
        @Implementation
        protected static void failLevel(String level) {
            calls.add("failLevel " + level);
        }
    }

    private final UumengAD ad = UumengAD.getInstance();

    @Before
    public void start() {
        Robolectric.setupActivity(AppActivity.class);
        // Cleared after setup so that only calls made by the test body are compared.
        calls.clear();
    }

    @Test
    public void onEventHandsOnTheThreeFields() {
        // With three parts, the first becomes the event id and the other two become eventName and
        // eventType; with only two parts the call throws, and the test pins that.
        ad.um_onEvent("a#b#c");
        assertEquals("[a {eventName=b, eventType=c}]", calls.toString());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ad.um_onEvent("a#b"));
    }

    @Test
    public void autoPropUseParsesBothCounts() {
        // Parts two and three are parsed as numbers: gold#2#3 gives a count of 2 and a price of
        // 3.0, while "two" throws NumberFormatException.
        ad.um_autoPropUse("gold#2#3");
        assertEquals("[use gold 2 3.0]", calls.toString());
        assertThrows(NumberFormatException.class, () -> ad.um_autoPropUse("gold#two#3"));
    }

    @Test
    public void propDetailHandsOnTheLevel() {
        // prop#bomb#7 becomes event id prop, with eventName bomb and level 7 passed on as text.
        ad.um_propDetail("prop#bomb#7");
        assertEquals("[prop {eventName=bomb, level=7}]", calls.toString());
    }

    @Test
    public void autoLevelStartsFinishesAndFails() {
        // States 1, 2 and 3 give start, finish and fail; state 4 records nothing.
        ad.um_autoLevel("L1", 1);
        ad.um_autoLevel("L1", 2);
        ad.um_autoLevel("L2", 3);
        ad.um_autoLevel("L2", 4);
        assertEquals("[startLevel L1, finishLevel L1, failLevel L2]", calls.toString());
    }

    @Test
    public void viewStartAndEndPair() {
        ad.um_viewStart("shop");
        ad.um_viewEnd("shop");
        assertEquals("[start shop, end shop]", calls.toString());
    }
}
