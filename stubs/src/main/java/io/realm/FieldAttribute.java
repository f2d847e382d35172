// Stand-in for Realm's io.realm.FieldAttribute: what a schema field is besides its type.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
