// Stand-in for Realm Java (io.realm): the list of objects a query found.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm mRealm;
    private final Class<E> mClass;
    /**
     * Fixed at query time, unlike Realm's RealmResults, which are live and follow later changes.
     */
    private final List<E> mItems;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        mRealm = realm;
        mClass = clazz;
        mItems = items;
    }

    @Override
    public E get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    public E first() {
        if (mItems.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return mItems.get(0);
    }

    /** Returns new results ordered by the field; null values come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field field = Realm.field(mClass, fieldName);
        Comparator<E> order = (a, b) -> {
            Object x = Realm.value(field, a);
            Object y = Realm.value(field, b);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return ((Comparable) x).compareTo(y);
        };
        List<E> sorted = new ArrayList<>(mItems);
        sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return new RealmResults<>(mRealm, mClass, sorted);
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = mRealm.delete(mItems);
        mItems.clear();
        return deleted;
    }
}
