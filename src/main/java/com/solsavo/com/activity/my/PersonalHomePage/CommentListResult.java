package com.solsavo.com.activity.my.PersonalHomePage;

import java.util.List;

/**
 * Reply data of the replies to one comment: a page of replies and their total count.
 */
public class CommentListResult {

    private DatePage page;
    private int total;

    public DatePage getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One page of replies.
     */
    public static class DatePage {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One reply. toName is the user replied to, createTime epoch milliseconds (0 when unknown),
         * myNumberOfLike "1" when the current user liked it.
         */
        public static class RecordsBean {

            private String id;
            private String userId;
            private String name;
            private String avatar;
            private String content;
            private String toName;
            private long createTime;
            private String numOfLike;
            private String myNumberOfLike;
            /**
             * Local like state of the row; the server does not send it.
             */
            private boolean like;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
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

            public String getToName() {
                return toName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getNumOfLike() {
                return numOfLike;
            }

            public void setNumOfLike(String numOfLike) {
                this.numOfLike = numOfLike;
            }

            public String getMyNumberOfLike() {
                return myNumberOfLike;
            }

            public void setMyNumberOfLike(String myNumberOfLike) {
                this.myNumberOfLike = myNumberOfLike;
            }

            public boolean isLike() {
                return like;
            }

            public void setLike(boolean like) {
                this.like = like;
            }
        }
    }
}
