/*
 * Holds drawing-style settings that Gson reads from JSON, with each JSON key given by the field's
 * annotation and each default set in the field initializer. The class has only the implicit
 * no-argument constructor, so Gson runs those initializers and any key missing from the JSON keeps
 * its default below.
 */
package com.vincent.abcl.library_core.entity;

import com.google.gson.annotations.SerializedName;

public class BiaohuiConfigEntity {

    @SerializedName("imgNo")
    private String imgNo = "f111";
    /**
     * The width is held as text, so callers must parse it before using it as a number.
     */
    @SerializedName("line_width")
    private String lineWidth = "14";
    @SerializedName("line_color")
    private String lineColor = "#009688";
    @SerializedName("fill_color")
    private String fillColor = "#74acff";
    /**
     * With no annotation and no default, this is read from a key named type and stays null when
     * that key is absent.
     */
    private String type;
    @SerializedName("line_lx")
    private String lineLx = "";
    @SerializedName("fill_opacity")
    private float fillOpacity = 1.0f;
    @SerializedName("solid")
    private boolean solid = true;


    public String getImgNo() {
        return imgNo;
    }

    public void setImgNo(String imgNo) {
        this.imgNo = imgNo;
    }

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLineLx(String lineLx) {
        this.lineLx = lineLx;
    }

    public String getLineLx() {
        return lineLx;
    }

    public void setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public float getFillOpacity() {
        return fillOpacity;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

}
