package com.solsavo.com.activity.receivepacket;

import java.util.List;

/**
 * Red-packet tasks in three categories, named 每日任务, 成长任务 and 新手任务; the screen expects
 * all three.
 */
public class NewRpTaskBean {

    private List<TaskCategoryListBean> taskCategoryList;

    public List<TaskCategoryListBean> getTaskCategoryList() {
        return taskCategoryList;
    }

    public static class TaskCategoryListBean {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A task. status is "" while not done, "10B" when done and the reward can be claimed,
         * "10C" once claimed; attribute "0".."7" picks the screen that does the task. name,
         * content and money (the reward in coins) are what a task row shows.
         */
        public static class ListBean {

            private String id;
            private String status;
            private String attribute;
            private String name;
            private String content;
            private String money;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getAttribute() {
                return attribute;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
