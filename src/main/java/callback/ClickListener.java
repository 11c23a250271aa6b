/*
 * Adapts one ClickCallback to many views. Each listener keeps a fixed id and passes it, with the
 * clicked view, on every click.
 */
package callback;

import android.view.View;

/**
 * Forwards a click to the callback with the id it was made with, so one callback can serve many
 * views.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int id;

    /**
     * callback must not be null, or the first click throws.
     */
    public ClickListener(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(id, view);
    }

    public interface ClickCallback {
        void onClick(int id, View view);
    }
}
