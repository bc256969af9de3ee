// Stand-in for the Android support library's Fragment: the framework's android.app.Fragment does
// the work (onAttach(Context), getContext(), onCreateView, onActivityCreated, ...).
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
