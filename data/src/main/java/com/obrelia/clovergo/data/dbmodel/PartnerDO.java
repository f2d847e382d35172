/*
 * Converts a domain Partner into a Realm-persisted record and back, keeping its id, the
 * reader-required flag and the reader order URL. The list converters run the single-item
 * converters element by element. In both directions a null or empty input list comes back as null,
 * not as an empty list. Public getters and setters forward to the realmGet$/realmSet$ accessors,
 * which are the only code that touches the fields.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Partner;

import io.realm.PartnerDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class PartnerDO extends RealmObject implements PartnerDORealmProxyInterface {

    /**
     * Primary key: two partners with the same id map to the same stored key.
     */
    @PrimaryKey
    private String id;

    private boolean requireReader;

    private String readerOrderURL;

    /**
     * Only a Realm proxy subclass has its object context injected here; a plain instance built
     * with new skips this step.
     */
    public PartnerDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * For example, a list of two partners gives a RealmList of two records in the same order; an
     * empty list gives null.
     */
    public static RealmList<PartnerDO> from(List<Partner> partners) {
        RealmList<PartnerDO> partnerDOs = null;
        if (partners != null && !partners.isEmpty()) {
            partnerDOs = new RealmList<>();
            for (Partner partner: partners) {
                partnerDOs.add(PartnerDO.from(partner));
            }
        }
        return partnerDOs;
    }

    public static PartnerDO from(Partner partner) {
        PartnerDO pdo = new PartnerDO();
        pdo.setId(partner.getId());
        pdo.setRequireReader(partner.isRequireReader());
        // readerOrderURL has no public setter, so it is written through its Realm accessor; a null
        // partner throws NullPointerException at the first getter call.
        pdo.realmSet$readerOrderURL(partner.getReaderOrderURL());
        return pdo;
    }

    public static List<Partner> toPartner(List<PartnerDO> partnerDOs) {
        List<Partner> partners = null;
        if (partnerDOs != null && !partnerDOs.isEmpty()) {
            partners = new ArrayList<>();
            for (PartnerDO pdo : partnerDOs) {
                partners.add(pdo.toPartner());
            }
        }
        return partners;
    }

    /**
     * Passes the three stored values to Partner in constructor order: id, requireReader,
     * readerOrderURL.
     */
    public Partner toPartner() {
        Partner p = new Partner(realmGet$id(),
                                realmGet$requireReader(),
                                realmGet$readerOrderURL());
        return p;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public boolean isRequireReader() {
        return realmGet$requireReader();
    }

    public void setRequireReader(boolean requireReader) {
        realmSet$requireReader(requireReader);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$requireReader() {
        return requireReader;
    }

    @Override
    public void realmSet$requireReader(boolean requireReader) {
        this.requireReader = requireReader;
    }

    @Override
    public String realmGet$readerOrderURL() {
        return readerOrderURL;
    }

    @Override
    public void realmSet$readerOrderURL(String readerOrderURL) {
        this.readerOrderURL = readerOrderURL;
    }
}
