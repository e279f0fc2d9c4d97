/*
 * Describes one picture: id, URL, name, description, display mode and size, all as strings. The
 * constructor sets all seven and each setter replaces one. Nothing is parsed or checked, so empty
 * or null values pass straight through.
 */
package com.tortavio.model;

public class PicListFile {

    private String PicId;
    private String PicsUrl;
    private String PicName;
    private String PicsDescription;
    /**
     * Kept as raw text; the accepted values are neither defined nor checked here.
     */
    private String ImageMode;
    private String Height;
    private String Width;

    /**
     * Takes height before width, the reverse of NutritionList. Swapping these two String arguments
     * still compiles and silently rotates the stored size.
     */
    public PicListFile(String picId, String picsUrl, String picName, String picsDescription, String imageMode, String height, String width) {
        PicId = picId;
        PicsUrl = picsUrl;
        PicName = picName;
        PicsDescription = picsDescription;
        ImageMode = imageMode;
        Height = height;
        Width = width;
    }

    public String getPicId() {
        return PicId;
    }

    public void setPicId(String picId) {
        PicId = picId;
    }

    public String getPicsUrl() {
        return PicsUrl;
    }

    public void setPicsUrl(String picsUrl) {
        PicsUrl = picsUrl;
    }

    public String getPicName() {
        return PicName;
    }

    public void setPicName(String picName) {
        PicName = picName;
    }

    public String getPicsDescription() {
        return PicsDescription;
    }

    public void setPicsDescription(String picsDescription) {
        PicsDescription = picsDescription;
    }

    public String getImageMode() {
        return ImageMode;
    }

    public void setImageMode(String imageMode) {
        ImageMode = imageMode;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    @Override
    public String toString() {
        // Lists all seven values in declaration order, each in single quotes, e.g.
        // PicListFile{PicId='1', PicsUrl='u', ...}, with a null shown as 'null'.
        return "PicListFile{" +
                "PicId='" + PicId + '\'' +
                ", PicsUrl='" + PicsUrl + '\'' +
                ", PicName='" + PicName + '\'' +
                ", PicsDescription='" + PicsDescription + '\'' +
                ", ImageMode='" + ImageMode + '\'' +
                ", Height='" + Height + '\'' +
                ", Width='" + Width + '\'' +
                '}';
    }

}
