package com.myapp.barter.ui.bean;

/**
 * An uploaded image from the answer's data object: its url and image_id.
 */
public class UploadFileBean {
    private String url;
    private String image_id;
    public String getUrl() {
        return url;
    }
    public String getImage_id() {
        return image_id;
    }
}
