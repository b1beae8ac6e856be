package com.solsavo.com.model;

import java.util.List;

/**
 * System and push messages of the pushInformation reply. The system-message list screen reads the
 * same reply as SystemMessageBean, which extends this class, so the reply object can be used under
 * either type.
 */
public class PushMessageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message. createDate is epoch milliseconds as text, like the other dates of the app.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String content;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
