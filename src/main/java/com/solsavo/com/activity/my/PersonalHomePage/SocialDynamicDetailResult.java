package com.solsavo.com.activity.my.PersonalHomePage;

import java.io.Serializable;
import java.util.List;

/**
 * Reply data of a post (or red packet) detail: the post, its like and comment totals and one page
 * of comments.
 */
public class SocialDynamicDetailResult {

    private DynamicInfoBean dynamicInfo;
    private InfoBean info;
    private CommentListBean commentList;

    public DynamicInfoBean getDynamicInfo() {
        return dynamicInfo;
    }

    public InfoBean getInfo() {
        return info;
    }

    public CommentListBean getCommentList() {
        return commentList;
    }

    /**
     * The post. createDate is epoch milliseconds (0 when unknown) and distance whole metres, both
     * numbers here; myselfNumOfLike is "1" when the current user liked it.
     */
    public static class DynamicInfoBean {

        private String id;
        private String userId;
        private String name;
        private String avatar;
        private String sex;
        private String content;
        private String imageUrl;
        private long createDate;
        private int distance;
        private String numOfLike;
        private String commentNum;
        private String myselfNumOfLike;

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

        public String getSex() {
            return sex;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getDistance() {
            return distance;
        }

        public String getNumOfLike() {
            return numOfLike;
        }

        public void setNumOfLike(String numOfLike) {
            this.numOfLike = numOfLike;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getMyselfNumOfLike() {
            return myselfNumOfLike;
        }

        public void setMyselfNumOfLike(String myselfNumOfLike) {
            this.myselfNumOfLike = myselfNumOfLike;
        }
    }

    /**
     * Totals of a red packet's comments and likes; likedState is "1" when the current user liked
     * it.
     */
    public static class InfoBean {

        private String commentTotal;
        private String praiseTotal;
        private String likedState;

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getPraiseTotal() {
            return praiseTotal;
        }

        public void setPraiseTotal(String praiseTotal) {
            this.praiseTotal = praiseTotal;
        }

        public String getLikedState() {
            return likedState;
        }

        public void setLikedState(String likedState) {
            this.likedState = likedState;
        }
    }

    /**
     * One page of comments.
     */
    public static class CommentListBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One comment with the first of its replies. Serializable because it is handed to the reply
         * list screen in a Bundle. createTime is epoch milliseconds (0 when unknown),
         * myselfNumOfLike "1" when the current user liked it.
         */
        public static class RecordsBean implements Serializable {

            private String id;
            private String userId;
            private String name;
            private String avatar;
            private String content;
            private long createTime;
            private String numOfLike;
            private String myselfNumOfLike;
            private String subCommentSize;
            private List<SubCommentList> subCommentList;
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

            public long getCreateTime() {
                return createTime;
            }

            public String getNumOfLike() {
                return numOfLike;
            }

            public void setNumOfLike(String numOfLike) {
                this.numOfLike = numOfLike;
            }

            public String getMyselfNumOfLike() {
                return myselfNumOfLike;
            }

            public void setMyselfNumOfLike(String myselfNumOfLike) {
                this.myselfNumOfLike = myselfNumOfLike;
            }

            public String getSubCommentSize() {
                return subCommentSize;
            }

            public List<SubCommentList> getSubCommentList() {
                return subCommentList;
            }

            public boolean isLike() {
                return like;
            }

            public void setLike(boolean like) {
                this.like = like;
            }

            /**
             * One reply to the comment; createTime is epoch milliseconds.
             */
            public static class SubCommentList implements Serializable {

                private String userId;
                private String name;
                private String avatar;
                private String content;
                private long createTime;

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

                public long getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
