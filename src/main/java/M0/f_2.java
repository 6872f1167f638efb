package M0;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view-binding lookup: finds a view by id among the root's children, or null.
 */
public final class f_2 {
    public static View c(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
