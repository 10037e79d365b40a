// Stand-in for Realm's query results: a list of the store's live objects, sortable by a field.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String field, Sort sort) {
        // Sorts a copy once; unlike Realm's results, the returned list is not updated by later
        // writes.
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (x, y) -> {
            Comparable a = (Comparable) RealmQuery.read(x, field);
            Comparable b = (Comparable) RealmQuery.read(y, field);
            int c = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
            return sort == Sort.DESCENDING ? -c : c;
        });
        return new RealmResults<>(sorted);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
