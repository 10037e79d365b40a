// Stand-in for Realm's query: equal-to filters on fields read by name, find all and find first.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Realm.Store store;
    private final Class<E> type;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> type) {
        this.store = store;
        this.type = type;
    }

    // On a String or boolean field.
    public RealmQuery<E> equalTo(String field, Object value) {
        // Unknown names fail only when a row is read, unlike Realm, which throws here.
        fields.add(field);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        // The result is a snapshot that never updates, unlike Realm's results, which are live on
        // looper threads.
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (Object o : store.table(type)) {
                if (matches(o)) {
                    found.add(type.cast(o));
                }
            }
        }
        return new RealmResults<>(found);
    }

    // The first match, or null.
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(Object o) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(read(o, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("No field " + name);
    }

    static Object read(Object o, String name) {
        try {
            return field(o.getClass(), name).get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
