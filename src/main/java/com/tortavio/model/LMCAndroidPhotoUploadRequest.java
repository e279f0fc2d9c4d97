/*
 * Bundles a photo upload for a message stream: name, extension, local file path, an image-mode
 * code, size fields, and a slot for the image as Base64 text. The constructor fills only the path,
 * name, extension and stream id. The Base64 string, height and width are set later through
 * setters.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * The class is package-private, so only code in com.tortavio.model can construct it.
 */
class LMCAndroidPhotoUploadRequest implements LMCServiceBaseRequest{

    private String MessageStreamId;
    /**
     * Starts null and is not set by the constructor, so it stays null until setPicBase64String is
     * called.
     */
    private String PicBase64String = null;
    private String PicExtension;
    private String PicName;
    /**
     * Every new instance starts with "p", and only setImageMode changes it.
     */
    private String ImageMode = "p";
    /**
     * Height and Width are kept as text and stay null unless they are set.
     */
    private String Height;
    private String Width;
    private String filePath;

    public LMCAndroidPhotoUploadRequest(String filePath,String picName,String picExtension,String messageStreamId){
        this.filePath = filePath;
        PicName = picName;
        PicExtension = picExtension;
        MessageStreamId = messageStreamId;
    }

    public String getMessageStreamId(){
        return MessageStreamId;
    }

    public void setMessageStreamId(String messageStreamId){
        MessageStreamId = messageStreamId;
    }

    public String getPicBase64String(){
        return PicBase64String;
    }

    public void setPicBase64String(String picBase64String){
        PicBase64String = picBase64String;
    }

    public String getPicExtension(){
        return PicExtension;
    }

    public void setPicExtension(String picExtension){
        PicExtension = picExtension;
    }

    public String getPicName(){
        return PicName;
    }

    public void setPicName(String picName){
        PicName = picName;
    }

    public String getImageMode(){
        return ImageMode;
    }

    public void setImageMode(String imageMode){
        ImageMode = imageMode;
    }

    public String getHeight(){
        return Height;
    }

    public void setHeight(String height){
        Height = height;
    }

    public String getWidth(){
        return Width;
    }

    public void setWidth(String width){
        Width = width;
    }

    public String getFilePath(){
        return filePath;
    }

    public void setFilePath(String filePath){
        this.filePath = filePath;
    }

    /**
     * Prints every field, including the whole Base64 string, so the output grows with the size of
     * the image.
     */
    @Override
    public String toString(){
        return "LMCAndroidPhotoUploadRequest{"+
        "MessageStreamId='"+MessageStreamId+'\''+
        ", PicBase64String='"+PicBase64String+'\''+
        ", PicExtension='"+PicExtension+'\''+
        ", PicName='"+PicName+'\''+
        ", ImageMode='"+ImageMode+'\''+
        ", Height='"+Height+'\''+
        ", Width='"+Width+'\''+
        ", filePath='"+filePath+'\''+
        '}';
    }
}
