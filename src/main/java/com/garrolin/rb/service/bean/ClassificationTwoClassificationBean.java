/*
 * Holds a click-state flag plus four String values (Tittle, valueID, StartValues, EndtValues),
 * each read and written through plain accessors.
 */
package com.garrolin.rb.service.bean;

public class ClassificationTwoClassificationBean {

    /**
     * Defaults to false. Its setter assigns without this. because the parameter name clickState
     * differs from the field name, so renaming the parameter to isClickState would make the line
     * assign the parameter to itself.
     */
    private boolean isClickState;

    public boolean isClickState() {
        return isClickState;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    private String Tittle;
    private String valueID;
    private String  StartValues;
    private String  EndtValues;

    public String getTittle() {
        return Tittle;
    }

    public void setTittle(String tittle) {
        Tittle = tittle;
    }

    public String getValueID() {
        return valueID;
    }

    public void setValueID(String valueID) {
        this.valueID = valueID;
    }

    public String getStartValues() {
        return StartValues;
    }

    public void setStartValues(String startValues) {
        StartValues = startValues;
    }

    public String getEndtValues() {
        return EndtValues;
    }

    public void setEndtValues(String endtValues) {
        EndtValues = endtValues;
    }
}
