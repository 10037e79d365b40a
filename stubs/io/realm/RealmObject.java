// Stand-in for Realm's object base type: an object kept in a Realm stand-in store can remove itself.
package io.realm;

public abstract class RealmObject {

    // The store holding this object; transient, so Gson never writes it.
    transient Realm.Store realmStore;

    public void deleteFromRealm() {
        // An unmanaged object is silently ignored, unlike Realm, which throws.
        if (realmStore != null) {
            realmStore.remove(this);
        }
    }
}
