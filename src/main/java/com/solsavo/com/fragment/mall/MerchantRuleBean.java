package com.solsavo.com.fragment.mall;

import java.util.List;

/**
 * Specifications of a goods item. specificationName holds up to two dimensions (for example size
 * and colour), each with its values; combinationList holds one entry per combination of values,
 * whose combinationKey joins the value ids with commas in dimension order. The goods page reads
 * both lists as fields as well as through the getters.
 */
public class MerchantRuleBean {

    List<SpecificationNameBean> specificationName;
    List<CombinationListBean> combinationList;

    public List<SpecificationNameBean> getSpecificationName() {
        return specificationName;
    }

    public List<CombinationListBean> getCombinationList() {
        return combinationList;
    }

    /**
     * One dimension: its name and its values.
     */
    public static class SpecificationNameBean {

        private String name;
        private List<SpecificationValueListBean> specificationValueList;

        public String getName() {
            return name;
        }

        public List<SpecificationValueListBean> getSpecificationValueList() {
            return specificationValueList;
        }
    }

    public static class SpecificationValueListBean {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One combination: its id (sent with the order), key, price and stock. inventory must parse as
     * an int.
     */
    public static class CombinationListBean {

        private String id;
        private String combinationKey;
        private String money;
        private String inventory;

        public String getId() {
            return id;
        }

        public String getCombinationKey() {
            return combinationKey;
        }

        public String getMoney() {
            return money;
        }

        public String getInventory() {
            return inventory;
        }
    }
}
