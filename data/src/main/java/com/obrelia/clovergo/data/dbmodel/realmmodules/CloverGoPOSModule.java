/*
 * Realm library module that takes in every Realm model class compiled into this library.
 */
package com.obrelia.clovergo.data.dbmodel.realmmodules;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class CloverGoPOSModule {
}
