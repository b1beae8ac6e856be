package com.solsavo.com.model;

/**
 * Share landing page of the h5Url reply: the link that invite and packet shares point to, with the
 * title and text shown in the share card. Values stay null when the reply leaves them out.
 */
public class H5Bean {

    private String h5Url;
    private String title;
    private String content;

    public String getH5Url() {
        return h5Url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
