/*
 * Callbacks through which TradingAreaPresenter hands successful responses back to a screen.
 */
package com.solsavo.com.fragment;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.TradingAreaHomeData;

/**
 * <p>@Description: 商圈View</p>
 */
public interface TradingAreaView extends BaseView {

    /**
     * Receives home, category-list and search results alike.
     */
    void onGetTradingData(TradingAreaHomeData data);

    void onGetTradingHistoryData(TradingAreaHomeData data);

    void onGetRequestResult(BaseModel data);

}
