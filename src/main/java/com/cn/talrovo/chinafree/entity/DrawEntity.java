/*
 * Plain data holder for one drawn shape: a list of points and an int type, plus either a text
 * anchor point or an image id and vehicle name, depending on which constructor is used.
 */
package com.cn.talrovo.chinafree.entity;

import android.graphics.PointF;

import java.util.List;

public class DrawEntity {
    /**
     * Stored by reference as given, so later changes to the caller's list show through here.
     */
    private List<PointF> list;
    private PointF text_pointF;
    private int type = 0;
    /**
     * Defaults to two spaces rather than null; only the four-argument constructor or
     * setVehiclename replaces it.
     */
    private String vehiclename = "  ";

    public int getImageName() {
        return imageName;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }

    /**
     * An int, not text, despite the name; stays 0 unless the four-argument constructor or
     * setImageName sets it.
     */
    private int imageName = 0;

    public DrawEntity(List<PointF> list, int type) {
        this.list = list;
        this.type = type;
    }
    public DrawEntity(List<PointF> list, int type,int imagename,String vehiclename ) {
        this.list = list;
        this.type = type;
        this.imageName=imagename;
        this.vehiclename=vehiclename;
    }

    public DrawEntity(List<PointF> list, int type, PointF text_pointF) {
        this.list = list;
        this.type = type;
        this.text_pointF = text_pointF;
    }

    public List<PointF> getList() {
        return list;
    }

    public void setList(List<PointF> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out text_pointF and vehiclename.
        return "DrawEntity{" +
                "list=" + list +", type=" + type +", imageName=" + imageName +'}';
    }

    public PointF getText_pointF() {
        return text_pointF;
    }

    public void setText_pointF(PointF text_pointF) {
        this.text_pointF = text_pointF;
    }

    public String getVehiclename() {
        return vehiclename;
    }

    public void setVehiclename(String vehiclename) {
        this.vehiclename = vehiclename;
    }
}
