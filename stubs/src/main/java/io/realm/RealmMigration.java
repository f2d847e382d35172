// Stand-in for Realm's io.realm.RealmMigration: upgrades a store's schema from one version to another.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
