// Stand-in for Realm Java (io.realm): an in-memory object store with the transactions the app's RealmUtils runs.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static Context sContext;
    private static Realm sDefault;

    private final Map<Class<?>, List<RealmModel>> mTables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** A new application starts with an empty store, as a fresh install does. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext) {
            sContext = app;
            sDefault = new Realm();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        // Without an earlier init this stub makes a store anyway, unlike Realm, which throws
        // IllegalStateException when init was never called.
        if (sDefault == null) {
            sDefault = new Realm();
        }
        return sDefault;
    }

    /** Runs the transaction; if it throws, objects it added or removed are put back and the error goes on. */
    public void executeTransaction(Transaction transaction) {
        // On failure only which objects are stored is put back; fields that insertOrUpdate wrote
        // over stored objects keep their new values, unlike Realm, whose cancelled transaction
        // undoes every change.
        synchronized (mTables) {
            Map<Class<?>, List<RealmModel>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : mTables.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                mTables.clear();
                mTables.putAll(before);
                throw e;
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object and returns it; an object already stored is returned as it is. */
    public <E extends RealmModel> E copyToRealm(E object) {
        // Works outside executeTransaction as well, unlike Realm, which throws
        // IllegalStateException for writes outside a write transaction.
        synchronized (mTables) {
            List<RealmModel> table = table(object.getClass());
            if (containsInstance(table, object)) {
                return object;
            }
            Field key = primaryKey(object.getClass());
            if (key != null && find(table, key, value(key, object)) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + value(key, object));
            }
            E copy = newCopy(object);
            table.add(copy);
            return copy;
        }
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /** Returns detached copies of stored objects, which the caller may read or change outside a transaction. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Copies are shallow here: fields that hold other objects or lists still point to the same
        // instances, unlike Realm, which copies those as well.
        List<E> copies = new ArrayList<>();
        synchronized (mTables) {
            for (E object : objects) {
                copies.add(newCopy(object));
            }
        }
        return copies;
    }

    /** Stores a copy of the object, or writes its fields over the stored object with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        synchronized (mTables) {
            List<RealmModel> table = table(object.getClass());
            if (containsInstance(table, object)) {
                return;
            }
            Field key = primaryKey(object.getClass());
            RealmModel stored = key == null ? null : find(table, key, value(key, object));
            if (stored != null) {
                copyFields(object, stored);
            } else {
                table.add(newCopy(object));
            }
        }
    }

    <E extends RealmModel> List<E> findAll(Class<E> clazz, List<Field> fields, List<Object> values) {
        List<E> found = new ArrayList<>();
        synchronized (mTables) {
            for (RealmModel object : table(clazz)) {
                boolean match = true;
                for (int i = 0; i < fields.size() && match; i++) {
                    match = same(value(fields.get(i), object), values.get(i));
                }
                if (match) {
                    found.add(clazz.cast(object));
                }
            }
        }
        return found;
    }

    boolean delete(Collection<? extends RealmModel> objects) {
        boolean deleted = false;
        synchronized (mTables) {
            for (RealmModel object : objects) {
                List<RealmModel> table = table(object.getClass());
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        deleted = true;
                        break;
                    }
                }
            }
        }
        return deleted;
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    private static boolean containsInstance(List<RealmModel> table, Object object) {
        for (RealmModel stored : table) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    private static RealmModel find(List<RealmModel> table, Field field, Object value) {
        for (RealmModel stored : table) {
            if (same(value(field, stored), value)) {
                return stored;
            }
        }
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'");
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings("unchecked")
    private static <E> E newCopy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName() + " into the store", e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
