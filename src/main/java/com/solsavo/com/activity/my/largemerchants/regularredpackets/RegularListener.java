package com.solsavo.com.activity.my.largemerchants.regularredpackets;

/**
 * Gets each field of the regular red packet form as a string, sent as the user edits it.
 */
public interface RegularListener {

    /**
     * *  重复活动名称
     *
     * @param activity_name 活动名称
     */
    void setActivityName(String activity_name);

    /**
     * * 红包推送一般时间  重复天数
     *
     * @param reDays 重复天数
     */
    void setReDays(String reDays);


    /**
     * * 红包推送一般时间 起始日期
     *
     * @param date 起始日期
     */
    void setDataTime(String date);

    /**
     * * 红包推送时间段     起 点  终  点  * 开始时间 结束时间，数组大小用户配置
     *
     * @param jsonData json 格式数据
     */
    void setJsonData(String jsonData);

    /**
     * 时间段的增加或删除
     *
     * @param nums "add" 或 "remove"
     */
    void setNums(String nums);

    /**
     * The fragment calls this from onDestroyView, after its views are unbound.
     */
    void clearData();
}
