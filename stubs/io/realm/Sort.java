// Stand-in for Realm Java (io.realm): the sort order of RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
