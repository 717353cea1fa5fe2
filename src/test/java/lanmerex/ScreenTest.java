/*
 * For each of eight fragment classes, checks that both constructors activate the peer with the
 * expected signature and arguments. It also checks that lifecycle calls reach that peer in order,
 * and that the view the peer's onCreateView returns becomes the fragment's view inside the
 * activity. The calls list gets the activation line from the maker, followed by each method name
 * the peer receives. open runs the same checks once per constructor.
 */
package lanmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;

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
import org.robolectric.android.controller.ActivityController;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {
    private static final int LAYOUT = 2131427360;

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {AlbumMenuFragment.class}, {AlbumBlockListFragment.class},
                {AlbumContentsListFragment.class}, {AlbumImageContentsListFragment.class},
                {AlbumImageFragment.class}, {AlbumMovieFragment.class},
                {AlbumMusicFragment.class}, {AlbumPDFFragment.class}});
    }

    private final Class<? extends Fragment> type;

    public ScreenTest(Class<? extends Fragment> type) {
        this.type = type;
    }

    @After
    public void forgetPeers() {
        TypeManager.reset();
    }

    @Test
    public void screenShowsThePeersView() throws Exception {
        // The int constructor yields its signature plus the layout in Arrays.toString form. The
        // no-argument constructor has an empty signature and no arguments, which gives " []".
        open(true, "System.Int32, System.Private.CoreLib [" + LAYOUT + "]");
        open(false, " []");
    }

    private void open(boolean withLayout, String activation) throws Exception {
        List<String> calls = new ArrayList<>();
        View[] shown = new View[1];
        // The second open registers under the same name and replaces the first maker, because
        // makers are keyed by type name.
        TypeManager.register("D2AMobile.Droid." + type.getSimpleName() + ", D2AMobile.Droid", (self, signature, args) -> {
            calls.add(signature + " " + Arrays.toString(args));
            return (method, given) -> {
                calls.add(method);
                if (method.equals("onCreateView")) {
                    return shown[0] = new FrameLayout(((LayoutInflater) given[0]).getContext());
                }
                // Methods other than onCreateView run the inherited Fragment code through
                // callBase, so the fragment really moves through each state.
                return TypeManager.callBase(self, method, given);
            };
        });
        Fragment fragment = withLayout ? type.getConstructor(int.class).newInstance(LAYOUT) : type.getConstructor().newInstance();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Pausing the activity produces the last expected call, onPause.
        controller.pause();

        assertEquals(Arrays.asList(activation, "onCreate", "onCreateView", "onStart", "onPause"), calls);
        assertSame(shown[0], fragment.getView());
        // The peer's view is attached under the activity's content container, the id the
        // transaction added the fragment to.
        assertSame(controller.get().findViewById(android.R.id.content), shown[0].getParent());
        // The fragment manager sets the view lifecycle owner on the peer's view just as it would
        // on a view built in Java.
        assertSame(fragment.getViewLifecycleOwner(), ViewTreeLifecycleOwner.get(shown[0]));
    }
}
