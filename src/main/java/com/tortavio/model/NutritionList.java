/*
 * Holds one nutrition item: a picture URL, a link, a width and a height. All four are strings, set
 * through the constructor or the setters.
 */
package com.tortavio.model;

public class NutritionList {

    private String NutritionPicUrl;
    private String NutritionHyperLink;
    private String Width;
    private String Height;

    /**
     * Takes width before height, the reverse of PicListFile's constructor. Both dimensions stay
     * text, so they must be parsed before any sizing.
     */
    public NutritionList(String nutritionPicUrl, String nutritionHyperLink, String width, String height) {
        NutritionPicUrl = nutritionPicUrl;
        NutritionHyperLink = nutritionHyperLink;
        Width = width;
        Height = height;
    }

    public String getNutritionPicUrl() {
        return NutritionPicUrl;
    }

    public void setNutritionPicUrl(String nutritionPicUrl) {
        NutritionPicUrl = nutritionPicUrl;
    }

    public String getNutritionHyperLink() {
        return NutritionHyperLink;
    }

    public void setNutritionHyperLink(String nutritionHyperLink) {
        NutritionHyperLink = nutritionHyperLink;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }
}
