/*
 * Represents an employee across several account flows and is built only through static factories,
 * each of which fills just the fields one flow needs. Fields a factory skips stay null or false,
 * and setters let later steps fill in the rest. The login state and pin token are never set by any
 * factory, only through their setters.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class Employee implements Serializable {

    private String id;
    private String name;
    private String email;
    private boolean pinSet;
    private String pin;
    private String pinToken;
    private Eula eula;
    private boolean active;
    private String sessionToken;
    private boolean loggedIn;

    private Employee() {
    }

    /**
     * Fills identity, email, the pin-set and active flags, and the Eula; sessionToken, pin and
     * pinToken remain null and loggedIn stays false.
     */
    public static Employee createEmployeeForSignIn(String id, String name, String email, boolean pinSet,
                                                   boolean active, Eula eula) {
        Employee employee = new Employee();
        employee.id = id;
        employee.name = name;
        employee.email = email;
        employee.pinSet = pinSet;
        employee.eula = eula;
        employee.active = active;
        return employee;
    }

    /**
     * Sets only the id, session token and Eula, so name, email and pinSet are empty here; loggedIn
     * is not switched on by this method and needs setLoggedIn.
     */
    public static Employee createEmployeeForLogin(String id, String sessionToken, Eula eula) {
        Employee employee = new Employee();
        employee.id = id;
        employee.eula = eula;
        employee.sessionToken = sessionToken;
        return employee;
    }

    /**
     * Carries only the id and the pin value; pinSet stays false even though a pin is stored,
     * because that flag is never derived from the pin field.
     */
    public static Employee createEmployeeForSetPin(String id, String pin) {
        Employee employee = new Employee();
        employee.id = id;
        employee.pin = pin;
        return employee;
    }

    /**
     * The parameter holds the employee id, not an Employee object; every other field is left at
     * its default.
     */
    public static Employee createEmployee(String employee) {
        Employee employeeObj = new Employee();
        employeeObj.id = employee;
        return employeeObj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isPinSet() {
        return pinSet;
    }

    public void setPinSet(boolean pinSet) {
        this.pinSet = pinSet;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public Eula getEula() {
        return eula;
    }

    public void setEula(Eula eula) {
        this.eula = eula;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getPinToken() {
        return pinToken;
    }

    public void setPinToken(String pinToken) {
        this.pinToken = pinToken;
    }
}
