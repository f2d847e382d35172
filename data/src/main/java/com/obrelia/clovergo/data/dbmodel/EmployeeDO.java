/*
 * Stores an employee account in Realm (identity, email, name, active flag, PIN state and a linked
 * EULA) and converts it into the domain Employee. createEmployeeForSignIn builds a new unmanaged
 * record from sign-in data. setPin and setEulaAccepted fill the remaining fields on their own, and
 * toEmployee reads everything back. The EULA acceptance flag lives on this record rather than on
 * EulaDO, and toEmployee passes it into EulaDO.toEula so that the domain Eula carries it.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.Eula;

import io.realm.EmployeeDORealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class EmployeeDO extends RealmObject implements EmployeeDORealmProxyInterface {

    @PrimaryKey
    private String id;
    private String email;

    private String name;
    private boolean active;

    /**
     * Link to a EulaDO record. EulaDO is keyed by its own id, so several employees may point at
     * the same record.
     */
    private EulaDO eula;
    /**
     * Acceptance belongs to the employee and not to the shared EULA record, so it is kept here and
     * handed to EulaDO.toEula.
     */
    private boolean eulaAccepted;
    /**
     * The PIN is kept as a plain string; pinSet is tracked on its own and is not derived from this
     * field.
     */
    private String pin;
    private boolean pinSet;

    /**
     * Only a Realm proxy subclass injects its object context; an EmployeeDO made with new stays
     * unmanaged.
     */
    public EmployeeDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Fills only id, name, email, eula, pinSet and active. pin stays null and eulaAccepted stays
     * false until their setters are called.
     */
    public static EmployeeDO createEmployeeForSignIn(
            String employeeId, String name, String email, boolean active,
            boolean pinSet, EulaDO eula) {
        EmployeeDO employeeDO = new EmployeeDO();
        employeeDO.setId(employeeId);
        employeeDO.setName(name);
        employeeDO.setEmail(email);
        employeeDO.setEula(eula);
        employeeDO.setPinSet(pinSet);
        employeeDO.setActive(active);
        return employeeDO;
    }

    public void setPin(String pin) {
        realmSet$pin(pin);
    }

    public void setEulaAccepted(boolean eulaAccepted) {
        realmSet$eulaAccepted(eulaAccepted);
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public EulaDO getEula() {
        return realmGet$eula();
    }

    public void setEula(EulaDO eula) {
        realmSet$eula(eula);
    }

    public boolean isEulaAccepted() {
        return realmGet$eulaAccepted();
    }

    public String getPin() {
        return realmGet$pin();
    }

    public boolean isPinSet() {
        return realmGet$pinSet();
    }

    public void setPinSet(boolean pinSet) {
        realmSet$pinSet(pinSet);
    }

    public Employee toEmployee() {
        // Reads go straight through realmGet$, which a Realm proxy overrides, so this works on
        // both managed and unmanaged records.
        Employee employee = Employee.createEmployee(realmGet$id());
        employee.setName(realmGet$name());
        employee.setEmail(realmGet$email());
        // A missing EULA link gives the employee a null Eula instead of a NullPointerException;
        // when the link is present, the stored acceptance flag is passed in.
        employee.setEula((realmGet$eula() != null) ? realmGet$eula().toEula(realmGet$eulaAccepted()) : null);
        employee.setActive(realmGet$active());
        employee.setPinSet(realmGet$pinSet());
        employee.setPin(realmGet$pin());
        return employee;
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
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public EulaDO realmGet$eula() {
        return eula;
    }

    @Override
    public void realmSet$eula(EulaDO eula) {
        this.eula = eula;
    }

    @Override
    public boolean realmGet$eulaAccepted() {
        return eulaAccepted;
    }

    @Override
    public void realmSet$eulaAccepted(boolean eulaAccepted) {
        this.eulaAccepted = eulaAccepted;
    }

    @Override
    public String realmGet$pin() {
        return pin;
    }

    @Override
    public void realmSet$pin(String pin) {
        this.pin = pin;
    }

    @Override
    public boolean realmGet$pinSet() {
        return pinSet;
    }

    @Override
    public void realmSet$pinSet(boolean pinSet) {
        this.pinSet = pinSet;
    }
}
