/*
 * Groups two callback contracts for the history feature: one for the data layer and one for the
 * screen, which shares the success and token-error methods.
 */
package com.briravan.udharkhata.history;

import com.briravan.udharkhata.base.BaseInterface;
import com.briravan.udharkhata.history.model.HistoryResponse;

import okhttp3.ResponseBody;

public class HistoryCallBackListener {
    /**
     * Reports a parsed history result, a raw report body, a general error message, or a token
     * error description.
     */
    public interface HistoryManagerCallback {

        void onSuccessGetHistory(HistoryResponse historyResponse);
        void onSuccessDownloadReport(ResponseBody responseBody);
        void onError(String msg);
        void onTokenChangeError(String description);


    }



    /**
     * Has no onError of its own; it takes whatever error handling BaseInterface declares.
     */
    public interface HistoryView extends BaseInterface {
        void onSuccessGetHistory(HistoryResponse historyResponse);
        void onSuccessDownloadReport(ResponseBody responseBody);
        void onTokenChangeError(String description);
    }

}
