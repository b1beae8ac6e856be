package com.solsavo.com.activity.my.PersonalHomePage;

import java.util.List;

/**
 * Reply data of the comment, like and fan notification lists, one page of notices.
 */
public class MessageQueueCommentResult {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One notice. createTime is epoch milliseconds; dynamicId and dynamicPictures name the post
     * concerned; type tells a post like ("0") from a comment like.
     */
    public static class RecordsBean {

        private String id;
        private String name;
        private String avatar;
        private String content;
        private long createTime;
        private String dynamicId;
        private String dynamicPictures;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public String getDynamicPictures() {
            return dynamicPictures;
        }

        public String getType() {
            return type;
        }
    }
}
