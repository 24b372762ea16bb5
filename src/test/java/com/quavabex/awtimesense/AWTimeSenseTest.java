/*
 * Runs AWTimeSense.getTimeAgo under Robolectric, with the application context supplying its
 * strings: each test builds a moment back from the current clock, asserts the phrase for that age
 * band, and passes a slash as the date separator.
 */
package com.quavabex.awtimesense;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The "time ago" phrase for each age band, through the strings at their pinned ids. */
@RunWith(RobolectricTestRunner.class)
public class AWTimeSenseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String ago(long millis) {
        // The time is taken a moment before getTimeAgo reads the clock, so each offset below sits
        // seconds or minutes clear of a band edge.
        return AWTimeSense.getTimeAgo(context, System.currentTimeMillis() - millis, "/");
    }

    @Test
    public void eachAgeBandHasItsPhrase() {
        long m = AWTimeSense.MINUTE, h = AWTimeSense.HOUR, d = AWTimeSense.DAY;
        assertEquals("just now", ago(10 * AWTimeSense.SECOND));
        assertEquals("a minute ago", ago(m + 5000));
        assertEquals("2 minutes ago", ago(2 * m + 5000));
        // Ten minutes fifty-nine seconds still reads as ten, so whole minutes are counted down,
        // not rounded.
        assertEquals("about 10 minutes ago", ago(10 * m + 59000));
        assertEquals("about 45 minutes ago", ago(45 * m + 5000));
        assertEquals("an hour ago", ago(h + m));
        assertEquals("2 hours ago", ago(2 * h + m));
        assertEquals("about 5 hours ago", ago(5 * h + m));
        assertEquals("about 20 hours ago", ago(20 * h + m));
        assertEquals("yesterday", ago(d + h));
        assertEquals("2 days ago", ago(2 * d + h));
    }

    @Test
    public void threeDaysOrOlderShowsTheDate() {
        Calendar then = Calendar.getInstance();
        // Calendar.MARCH is 2 but prints as 3: the month is shown counting from one, without
        // padding.
        then.set(2024, Calendar.MARCH, 7);
        assertEquals("2024/3/7", AWTimeSense.getTimeAgo(context, then.getTimeInMillis(), "/"));
    }

    @Test
    public void zeroOrFutureTimeGivesNothing() {
        assertEquals("", AWTimeSense.getTimeAgo(context, 0, "/"));
        assertEquals("", AWTimeSense.getTimeAgo(context, System.currentTimeMillis() + AWTimeSense.HOUR, "/"));
    }
}
