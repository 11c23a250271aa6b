/*
 * Collects string and long entries into one Bundle through chained calls, since each put returns
 * the builder; build hands back that same Bundle and does not copy it.
 */
package f3;

import android.os.Bundle;

public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public static BundleBuilder builder() {
        return new BundleBuilder();
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
