package binding;

import android.view.View;

/**
 * Stands in for androidx.viewbinding.ViewBindings (findChildViewById), which no registry the
 * build uses serves: finds a view by id inside an inflated layout, or null.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildView(View root, int id) {
        // Unlike ViewBindings, which searches only root's children, this can return root itself
        // when its id matches.
        return root.findViewById(id);
    }
}
