package com.example.udaochengpeiche.bean;

/**
 * One picture: path as the server stores it, pathUrl the full address to load it from.
 */
public class ImgBean {

    /**
     * Send path, not pathUrl, wherever the server expects its stored form.
     */
    private String path;
    private String pathUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }
}
