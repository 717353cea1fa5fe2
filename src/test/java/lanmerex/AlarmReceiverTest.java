/*
 * Checks that an alarm set through AlarmManager with a broadcast PendingIntent for AlarmReceiver
 * arrives as one onReceive call on the peer registered under the managed type name, with the
 * context and the intent as its two arguments. The registered maker returns a peer that records
 * each call's arguments. The test then fires the scheduled alarm through Robolectric's shadow and
 * drains the main looper before asserting.
 */
package lanmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import mono.android.TypeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @After
    public void forgetPeers() {
        // Clearing the makers keeps a maker registered by one test from serving the wrappers built
        // in another.
        TypeManager.reset();
    }

    @Test
    public void firedAlarmReachesThePeer() {
        List<Object[]> received = new ArrayList<>();
        TypeManager.register("D2AMobile.Droid.AlarmReceiver, D2AMobile.Droid", (self, signature, args) -> (method, given) -> {
            assertEquals("onReceive", method);
            received.add(given);
            return null;
        });
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("album", "Summer");
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

        ShadowAlarmManager shadow = shadowOf(alarms);
        shadow.fireAlarm(shadow.peekNextScheduledAlarm());
        // Firing the alarm only posts the broadcast, and onReceive runs when the main looper
        // idles, so without this received would stay empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // The receiver may be handed a wrapping context, so the test compares application contexts
        // rather than the context itself.
        assertSame(context, ((Context) received.get(0)[0]).getApplicationContext());
        Intent got = (Intent) received.get(0)[1];
        assertEquals(AlarmReceiver.class.getName(), got.getComponent().getClassName());
        assertEquals("Summer", got.getStringExtra("album"));
    }
}
