/*
 * Drives the album menu fragment and the alarm receiver under Robolectric, with lambdas answering
 * for the managed side, and prints what the list shows and what the alarm delivers instead of
 * asserting. Makers for all three type names are registered first, because a wrapper's peer is
 * made from the registered maker when its constructor activates it. Then the fragment is added to
 * a FragmentActivity and its rows are laid out and printed. Last, an alarm is set and fired so the
 * receiver's peer prints its line.
 */
package lanmerex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Runs the Java side as the app does, with this class playing the managed side: an album menu screen
 * whose list shows a few albums, and an alarm. Not a test: run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Only passed to the fragment's int constructor, since the peer's onCreateView below builds
     * its own ListView and does not use it.
     */
    private static final int ALBUM_MENU_LAYOUT = 2131427360;
    private static final List<String> ALBUMS = Arrays.asList("Spring outing", "Summer camp", "Autumn festival");

    @Test
    public void run() {
        // Any method other than the three named ones is taken as getView, whose arguments are
        // position, convert view and parent. A recycled row is reused, and otherwise a new
        // TextView is made from the parent's context.
        TypeManager.register("D2AMobile.Droid.AlbumMenuAdapter, D2AMobile.Droid", (self, signature, args) -> (method, given) -> {
            switch (method) {
                case "getCount":
                    return ALBUMS.size();
                case "getItem":
                    return ALBUMS.get((Integer) given[0]);
                case "getItemId":
                    // getItemId must yield a long, so the boxed position is unboxed to int and
                    // widened: position 2 gives 2L.
                    return (long) (Integer) given[0];
                default: // getView
                    TextView row = given[1] != null ? (TextView) given[1] : new TextView(((ViewGroup) given[2]).getContext());
                    row.setText(ALBUMS.get((Integer) given[0]));
                    return row;
            }
        });
        // Only onCreateView is answered here. Every other lifecycle call goes through callBase to
        // the inherited Fragment method, so the fragment still passes through its normal states.
        TypeManager.register("D2AMobile.Droid.AlbumMenuFragment, D2AMobile.Droid", (self, signature, args) -> (method, given) -> {
            if (method.equals("onCreateView")) {
                ListView list = new ListView(((LayoutInflater) given[0]).getContext());
                // Constructing the adapter activates it with the AlbumMenuAdapter maker registered
                // above, which is why every registration comes before any wrapper is built.
                list.setAdapter(new AlbumMenuAdapter());
                return list;
            }
            return TypeManager.callBase(self, method, given);
        });
        TypeManager.register("D2AMobile.Droid.AlarmReceiver, D2AMobile.Droid", (self, signature, args) -> (method, given) -> {
            Intent intent = (Intent) given[1];
            System.out.println("Alarm received by " + intent.getComponent().getClassName()
                    + ": album=" + intent.getStringExtra("album"));
            return null;
        });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlbumMenuFragment menu = new AlbumMenuFragment(ALBUM_MENU_LAYOUT);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        // Idling lets the ListView lay out its rows before they are counted, giving three rows,
        // one per album.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) menu.getView();
        System.out.println("Album menu shows " + list.getChildCount() + " rows:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + list.getItemIdAtPosition(i) + ": " + ((TextView) list.getChildAt(i)).getText());
        }

        Context context = RuntimeEnvironment.getApplication();
        // Index 1 puts "Summer camp" in the extra that the receiver's peer prints.
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("album", ALBUMS.get(1));
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        ShadowAlarmManager shadow = shadowOf(alarms);
        shadow.fireAlarm(shadow.peekNextScheduledAlarm());
        // The fired alarm is only queued, and this idle delivers the broadcast so the receiver's
        // peer prints its line.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
