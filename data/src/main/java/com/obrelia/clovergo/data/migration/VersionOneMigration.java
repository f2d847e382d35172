/*
 * Upgrades a version-1 Realm schema to version 2 by creating the PartnerDO table, adding a
 * partners list and appleRetailSupportPhone to ApplicationDO, and adding partnerId to MerchantDO.
 * It records its progress in currentVersion, so subclasses can run it first and continue from the
 * version it leaves.
 */
package com.obrelia.clovergo.data.migration;

import com.obrelia.clovergo.data.dbmodel.ApplicationDO;
import com.obrelia.clovergo.data.dbmodel.MerchantDO;
import com.obrelia.clovergo.data.dbmodel.PartnerDO;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * This class is Realm Migration class to upgrade database schema updates from version 1 to 2.
 */
public class VersionOneMigration implements RealmMigration {
    /**
     * Starts at oldVersion and rises by one after the step runs; VersionTwoMigration reads it to
     * decide whether its own step applies.
     */
    protected long currentVersion;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        currentVersion = oldVersion;
        // Migrate from version 1 to 2
        if (currentVersion == 1) {
            // Table and field names come from getSimpleName and string literals, so they must
            // match the model classes and their field names exactly.
            RealmObjectSchema partnerSchema = schema.create(PartnerDO.class.getSimpleName())
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("requireReader", boolean.class).addField(
                            "readerOrderURL", String.class);

            RealmObjectSchema applicationSchema = schema.get(ApplicationDO.class.getSimpleName());
            applicationSchema.addRealmListField("partners", partnerSchema);
            applicationSchema.addField("appleRetailSupportPhone", String.class);

            // field added in version 2
            RealmObjectSchema merchantSchema = schema.get(MerchantDO.class.getSimpleName());
            merchantSchema.addField("partnerId", String.class);

            // Update the current version.
            currentVersion++;
        }
    }
}
