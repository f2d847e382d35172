// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the type of Realm-generated model subclasses; the stand-in makes none.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
