/*
 * Runs each of the four list adapters in a real ListView and checks that the count, items, ids and
 * row views all come from the peer registered under that adapter's managed type name. The peer
 * serves three rows and records the convert view passed to each getView call. A second layout
 * after notifyDataSetChanged then checks that the list hands each row view back to the adapter at
 * the same position.
 */
package lanmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.TypeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListAdapterTest {

    /**
     * Each adapter class is one run of the test, named after the class through {0}.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> adapters() {
        return Arrays.asList(new Object[][]{
                {AlbumMenuAdapter.class}, {AlbumBlockListAdapter.class},
                {AlbumContentsListAdapter.class}, {AlbumImageContentsListAdapter.class}});
    }

    private final Class<? extends BaseAdapter> type;

    public ListAdapterTest(Class<? extends BaseAdapter> type) {
        this.type = type;
    }

    @After
    public void forgetPeers() {
        TypeManager.reset();
    }

    @Test
    public void listShowsThePeersRows() throws Exception {
        List<View> convertViews = new ArrayList<>();
        // The name is built from the simple class name in the form the constructors pass to
        // Activate. With a different name no maker is found, and the adapter's first call fails
        // for lack of a peer.
        TypeManager.register("D2AMobile.Droid." + type.getSimpleName() + ", D2AMobile.Droid", (self, signature, args) -> (method, given) -> {
            switch (method) {
                case "getCount":
                    return 3;
                case "getItem":
                    return "Album " + given[0];
                case "getItemId":
                    // Ids are offset from positions so the two can't be confused: position 2 gives
                    // 102, which is checked below.
                    return 100L + (Integer) given[0];
                case "getView":
                    convertViews.add((View) given[1]);
                    TextView row = given[1] != null ? (TextView) given[1] : new TextView(((ViewGroup) given[2]).getContext());
                    row.setText("Album " + given[0]);
                    return row;
                // Any other method reaching the peer fails the test, so each adapter may forward
                // only these four.
                default:
                    throw new AssertionError(method);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        // The no-argument constructor activates the adapter, which makes its peer from the maker
        // registered just above.
        BaseAdapter adapter = type.getConstructor().newInstance();
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getCount());
        assertEquals("Album 1", list.getItemAtPosition(1));
        assertEquals(102L, list.getItemIdAtPosition(2));
        assertEquals(3, list.getChildCount());
        assertEquals("Album 2", ((TextView) list.getChildAt(2)).getText().toString());
        // On the first layout there are no rows to recycle, so each of the three getView calls
        // receives a null convert view.
        assertEquals(Arrays.asList(null, null, null), convertViews);

        // A change of data lays the rows out again, each reusing a row view that the list hands back.
        View[] rows = {list.getChildAt(0), list.getChildAt(1), list.getChildAt(2)};
        convertViews.clear();
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, convertViews.size());
        for (int i = 0; i < 3; i++) {
            // Each position receives the view it produced before, and that same view stays the
            // list's child at that position.
            assertSame(rows[i], convertViews.get(i));
            assertSame(rows[i], list.getChildAt(i));
        }
    }
}
