// Stand-in for Fabric's kit-group type: c() the kits it groups.
package io.a.a.a;

import java.util.Collection;

public interface j {
    Collection<? extends i> c();
}
