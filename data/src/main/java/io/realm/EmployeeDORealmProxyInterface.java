/*
 * Accessor pairs for a stored employee: identity fields, an active flag, a linked EULA object with
 * its own accepted flag, and a PIN string with its own set flag.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.EulaDO;

public interface EmployeeDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    /**
     * A link to a stored EulaDO object, and the link may be null.
     */
    public EulaDO realmGet$eula();
    public void realmSet$eula(EulaDO value);
    /**
     * This flag is stored apart from the eula link, so nothing here keeps the two in step.
     */
    public boolean realmGet$eulaAccepted();
    public void realmSet$eulaAccepted(boolean value);
    public String realmGet$pin();
    public void realmSet$pin(String value);
    /**
     * The pinSet flag is a separate boolean from pin, so callers must update each one themselves.
     */
    public boolean realmGet$pinSet();
    public void realmSet$pinSet(boolean value);
}
