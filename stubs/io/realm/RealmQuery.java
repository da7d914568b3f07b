// Stand-in for Realm Java (io.realm): a query over the stored objects of one class, run when its results are asked for.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<Field> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, mClass, mRealm.findAll(mClass, mFields, mValues));
    }

    public E findFirst() {
        List<E> found = mRealm.findAll(mClass, mFields, mValues);
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        mFields.add(Realm.field(mClass, fieldName));
        mValues.add(value);
        return this;
    }
}
