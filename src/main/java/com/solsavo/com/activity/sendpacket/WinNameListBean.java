package com.solsavo.com.activity.sendpacket;

import java.util.List;

/**
 * One page of a lottery's winners of one prize grade ("0" special prize, then "1".."8").
 */
public class WinNameListBean {

    private WinnersInfoBean winnersInfo;

    public WinnersInfoBean getWinnersInfo() {
        return winnersInfo;
    }

    public static class WinnersInfoBean {

        private String grade;
        private List<WinnersListBean> winnersList;

        public String getGrade() {
            return grade;
        }

        public List<WinnersListBean> getWinnersList() {
            return winnersList;
        }

        /**
         * A winner: name, avatar URL, amount won and time (epoch milliseconds as text), named as
         * in the participant list of CollectionListBean.
         */
        public static class WinnersListBean {

            private String name;
            private String imageUrl;
            private String amount;
            private String time;

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAmount() {
                return amount;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
