// Stand-in for Realm Java (io.realm): the marker interface of objects the store keeps.
package io.realm;

public interface RealmModel {
}
