package com.solsavo.com.model;

import java.util.List;

/**
 * Reply shared by the trading-area list, category, search and search-history calls. Each call
 * fills the lists it concerns; the screens add them to their own lists, so a reply should send
 * empty lists rather than leave them out.
 */
public class TradingAreaHomeData {

    private List<TradingAreaListBean> tradingAreaList;
    private List<TjhbStoreTypeBean> tjhbStoreType;
    private List<BannerList> bannerList;
    private List<TradingAreaHistoryBean> history;

    public List<TradingAreaListBean> getTradingAreaList() {
        return tradingAreaList;
    }

    public List<TjhbStoreTypeBean> getTjhbStoreType() {
        return tjhbStoreType;
    }

    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public List<TradingAreaHistoryBean> getHistory() {
        return history;
    }

    /**
     * A shop in the list. distance is whole metres as text, since the list parses it as an int;
     * consume is the average spend per person.
     */
    public static class TradingAreaListBean {

        private String id;
        private String name;
        private String logo;
        private String consume;
        private String distance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getConsume() {
            return consume;
        }

        public String getDistance() {
            return distance;
        }
    }

    /**
     * A shop category: its id (passed on to the category screen), icon URL and title.
     */
    public static class TjhbStoreTypeBean {

        private String id;
        private String icon;
        private String title;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One banner picture of the category screen.
     */
    public static class BannerList {

        private String logo;

        public String getLogo() {
            return logo;
        }
    }

    /**
     * One keyword the user searched for earlier.
     */
    public static class TradingAreaHistoryBean {

        private String keyWord;

        public String getKeyWord() {
            return keyWord;
        }
    }
}
