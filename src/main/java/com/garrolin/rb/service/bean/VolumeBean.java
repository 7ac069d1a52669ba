/*
 * Holds a volume's name, id and short number, with equals and hashCode keyed on volumeId alone.
 * Beans with equal ids therefore match in sets and maps even when their name or short number
 * differ.
 */
package com.garrolin.rb.service.bean;

import java.util.Objects;

public class VolumeBean {

    private String volumeName;
    private int volumeId;
    private int  volumeShortNum;


    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public int getVolumeShortNum() {
        return volumeShortNum;
    }

    public void setVolumeShortNum(int volumeShortNum) {
        this.volumeShortNum = volumeShortNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VolumeBean that = (VolumeBean) o;
        // Compares the decimal strings of the ids, which match exactly when the ints are equal;
        // for example, 7 and 7 give "7" and "7".
        return Objects.equals(String.valueOf(volumeId), String.valueOf(that.volumeId));
    }

    @Override
    public int hashCode() {
        // String.valueOf on an int never returns null, so the 0 branch is never taken and the hash
        // follows the id text, consistent with equals.
        return String.valueOf(volumeId) != null ? String.valueOf(volumeId).hashCode() : 0;
    }

    @Override
    public String toString() {
        // volumeName is left out of this text.
        return "VolumeBean{" +
                "volumeId=" + volumeId +
                ", volumeShortNum=" + volumeShortNum +
                '}';
    }
}
