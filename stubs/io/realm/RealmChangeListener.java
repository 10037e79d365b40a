// Stand-in for Realm's change listener: told onChange(realm) after each committed transaction.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
