package lanmerex;

import androidx.fragment.app.Fragment;

import mono.android.TypeManager;

public class D2AFragment extends Fragment {

    public D2AFragment(int contentLayoutId) {
        super(contentLayoutId);
        // Only this exact class activates its peer, with the .NET constructor that takes one int.
        // Subclasses skip this and activate under their own type name.
        if (getClass() == D2AFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.D2AFragment, D2AMobile.Droid", "System.Int32, System.Private.CoreLib", this, new Object[]{contentLayoutId});
        }
    }

    public D2AFragment() {
        if (getClass() == D2AFragment.class) {
            TypeManager.Activate("D2AMobile.Droid.D2AFragment, D2AMobile.Droid", "", this, new Object[0]);
        }
    }
}
