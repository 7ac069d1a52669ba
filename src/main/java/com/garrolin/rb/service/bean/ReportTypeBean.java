/*
 * Holds one report-type choice: a display name, a code string and a boolean click state that
 * callers set and read back. Nothing is validated, and the fields start as null, null and false.
 */
package com.garrolin.rb.service.bean;

public class ReportTypeBean {

    private String typeName;//类型名
    private String typrCode;
    private boolean typeClickState;//点击状态

    public boolean isTypeClickState() {
        return typeClickState;
    }

    public void setTypeClickState(boolean typeClickState) {
        this.typeClickState = typeClickState;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTyprCode() {
        return typrCode;
    }

    public void setTyprCode(String typrCode) {
        this.typrCode = typrCode;
    }
}
