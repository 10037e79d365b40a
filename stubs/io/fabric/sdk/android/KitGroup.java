// Stand-in for Fabric's kit-group type: the kits it groups.
package io.fabric.sdk.android;

import java.util.Collection;

public interface KitGroup {
    Collection<? extends Kit> getKits();
}
