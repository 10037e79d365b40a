// Stand-in for Realm's change listener: told a(realm) after each committed transaction.
package io.realm;

public interface v<T> {
    void a(T t);
}
