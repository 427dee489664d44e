// Stand-in for the support-library Fragment type that ARouter 1.5.2 checks its fragment routes
// against (it is built against android.support; apps run it through Jetifier, which a Maven build
// lacks). No class of the app extends it, so ARouter hands AndroidX fragments back as created.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
