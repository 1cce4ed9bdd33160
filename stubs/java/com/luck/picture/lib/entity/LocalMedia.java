// Stand-in for the unserved com.luck.picture.lib library: one picked media file.
package com.luck.picture.lib.entity;

/**
 * Keeps only the path, the mime type and the compression state; the library's LocalMedia has many
 * more fields.
 */
public class LocalMedia {

    private final String path;
    private final String pictureType;
    private String compressPath;
    private boolean compressed;

    /** pictureType is the mime type, e.g. "image/jpeg". */
    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
