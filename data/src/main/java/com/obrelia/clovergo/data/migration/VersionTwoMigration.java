package com.obrelia.clovergo.data.migration;

import com.obrelia.clovergo.data.dbmodel.ApplicationDO;
import com.obrelia.clovergo.data.dbmodel.DiscountDO;
import com.obrelia.clovergo.data.dbmodel.InventoryDO;
import com.obrelia.clovergo.data.dbmodel.MerchantDO;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * This class is Realm Migration class to upgrade database schema updates from version 2 to 3.
 */
public class VersionTwoMigration extends VersionOneMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // PLEASE DON'T REMOVE THIS SUPER.
        // The earlier steps run first, so the schema is upgraded one version at a time
        // up to the latest version.
        super.migrate(realm, oldVersion, newVersion);

        RealmSchema schema = realm.getSchema();

        // True both for a stored version of 2 and for a database the version 1 step just raised
        // from 1 to 2.
        if (currentVersion == 2) {
            // field added in version 3
            RealmObjectSchema discountSchema = schema.create(DiscountDO.class.getSimpleName())
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("amount", double.class)
                    .addField("percent", int.class);

            // field added in version 3
            RealmObjectSchema inventorySchema = schema.get(InventoryDO.class.getSimpleName());
            inventorySchema.addField("productCode", String.class);
            inventorySchema.addField("sku", String.class);
            // InventoryDO and MerchantDO both link to the one DiscountDO schema created above. It
            // is created only once.
            inventorySchema.addRealmListField("discounts", discountSchema);

            // field added in version 3
            RealmObjectSchema merchantSchema = schema.get(MerchantDO.class.getSimpleName());
            merchantSchema.addRealmListField("discounts", discountSchema);


            // field added in version 3
            RealmObjectSchema applicationSchema = schema.get(ApplicationDO.class.getSimpleName());
            applicationSchema.addField("allowDiscounts", boolean.class);

            // Update the current version.
            currentVersion++;
        }
    }

    /**
     * The hash is the same for every instance. This keeps it consistent with equals below, which
     * treats any RealmMigration as equal.
     */
    @Override
    public int hashCode() {
        return 37;
    }

    @Override
    public boolean equals(Object obj) {
        // Treated as equal to any other RealmMigration.
        return (obj instanceof RealmMigration);
    }
}
