// Stand-in for Realm's default-instance accessor: k() opens the default configuration's Realm.
package io.realm;

public final class t {

    private t() {
    }

    public static Realm k() {
        return Realm.b(Realm.defaultConfiguration());
    }
}
