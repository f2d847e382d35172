/*
 * Declares the realmGet$ and realmSet$ pairs through which Realm reads and writes
 * ReaderCoreDataDO: one string id and ten lists. The lists of strings hold RealmString elements,
 * each wrapping one value. The readers list holds ReaderDO rows, each with a serial number and an
 * update flag.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.AidDO;
import com.obrelia.clovergo.data.dbmodel.PublicKeyDO;
import com.obrelia.clovergo.data.dbmodel.RawCommandDO;
import com.obrelia.clovergo.data.dbmodel.ReaderDO;
import com.obrelia.clovergo.data.dbmodel.RealmString;

/**
 * Accessors of ReaderCoreDataDO.
 */
public interface ReaderCoreDataDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * AidDO appears in two lists, aids and contactlessAidObjects, and each has its own setter.
     */
    public RealmList<AidDO> realmGet$aids();
    public void realmSet$aids(RealmList<AidDO> value);
    public RealmList<PublicKeyDO> realmGet$publicKeys();
    public void realmSet$publicKeys(RealmList<PublicKeyDO> value);
    public RealmList<RawCommandDO> realmGet$rawCommands();
    public void realmSet$rawCommands(RealmList<RawCommandDO> value);
    public RealmList<RealmString> realmGet$amountDOL();
    public void realmSet$amountDOL(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$onlineDOL();
    public void realmSet$onlineDOL(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$responseDOL();
    public void realmSet$responseDOL(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$contactLessOnlineDOL();
    public void realmSet$contactLessOnlineDOL(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$contactLessResponseDOL();
    public void realmSet$contactLessResponseDOL(RealmList<RealmString> value);
    public RealmList<AidDO> realmGet$contactlessAidObjects();
    public void realmSet$contactlessAidObjects(RealmList<AidDO> value);
    /**
     * The card reader store keeps these rows when reader data is saved again without readers, as
     * LocalStoresTest checks.
     */
    public RealmList<ReaderDO> realmGet$readers();
    public void realmSet$readers(RealmList<ReaderDO> value);
}
