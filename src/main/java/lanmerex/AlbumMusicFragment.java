/*
 * Forwards this D2AFragment subclass's creation, view, start and pause callbacks to native methods
 * on a .NET peer, which do all the work and supply any return value. Each constructor activates
 * the peer only for the exact class, the int form with the layout id it also gives to super.
 * Runtime-supplied references sit in a lazily created list until cleared.
 */
package lanmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlbumMusicFragment extends D2AFragment implements IGCUserPeer {
    /**
     * Allocated on the first added reference; a clear before that is a no-op.
     */
    private ArrayList refList;

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    private native void n_onPause();

    private native void n_onStart();

    public AlbumMusicFragment(int contentLayoutId) {
        super(contentLayoutId);
        // "System.Int32" selects the .NET constructor taking one int, fed the same id given to
        // super. Subclasses skip this so they activate once under their own type name.
        if (getClass() == AlbumMusicFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.AlbumMusicFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public AlbumMusicFragment() {
        if (getClass() == AlbumMusicFragment.class) {
            // An empty signature with an empty argument array picks the parameterless .NET
            // constructor; no layout id is sent.
            TypeManager.Activate("D2AMobile.Droid.AlbumMusicFragment, D2AMobile.Droid", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return n_onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onPause() {
        n_onPause();
    }

    @Override
    public void onStart() {
        // Forwards start to the native side with no Java-side work before or after.
        n_onStart();
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
