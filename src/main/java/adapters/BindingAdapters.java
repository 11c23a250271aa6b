/*
 * Holds a static binding adapter that the data-binding library calls for each hasFixedSize
 * attribute set on a RecyclerView in a layout.
 */
package adapters;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BindingAdapters {
    /**
     * Gives the list a vertical linear layout and tells it whether its size stays fixed when its
     * items change.
     */
    @BindingAdapter("hasFixedSize")
    public static void configureRecyclerView(RecyclerView recyclerView, boolean hasFixedSize) {
        // A new manager is made on every call, so any manager set earlier is replaced each time
        // the binding runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(hasFixedSize);
    }
}
