/*
 * Each request first asks the HomeActivity host whether the device is online. If so, it shows the
 * loader and calls HistoryManager; if not, it reports an error at once. The manager answers
 * through the callback methods here, which hide the loader and pass the result on, so each loader
 * shown is paired with one hide.
 */
package com.briravan.udharkhata.history;

import android.content.Context;

import com.briravan.udharkhata.history.model.HistoryParameter;
import com.briravan.udharkhata.history.model.HistoryResponse;
import com.briravan.udharkhata.home.HomeActivity;

import okhttp3.ResponseBody;

/**
 * Sits between HistoryFragment and HistoryManager. It checks connectivity, drives the loader and
 * forwards each manager result to the view.
 */
public class HistoryPresenter implements HistoryCallBackListener.HistoryManagerCallback {

    private HistoryManager historyManager;
    private HistoryCallBackListener.HistoryView historyView;
    private Context context;

    /**
     * context must be a HomeActivity, because every call casts it to one to check connectivity.
     */
    public HistoryPresenter(Context context, HistoryCallBackListener.HistoryView historyView) {
        this.context = context;
        this.historyView = historyView;
        // The manager gets this presenter as its callback, so its results come back through the
        // overrides below.
        historyManager = new HistoryManager(context, this);
    }

    /**
     * When offline the loader is never shown, so the error path needs no hide.
     */
    public void callHistoryApi(HistoryParameter historyParameter) {
        if (((HomeActivity) context).isInternetConneted()) {
            historyView.onShowLoader();
            historyManager.callHistoryApi(historyParameter);
        } else {
            historyView.onError("No internet connection!");
        }
    }

    /**
     * The type and both dates are passed through unchanged.
     */
    public void callDownloadReportApi(String type, String startDate, String endDate) {
        if (((HomeActivity) context).isInternetConneted()) {
            historyView.onShowLoader();
            historyManager.callDownloadReportApi(type, startDate, endDate);
        } else {
            historyView.onError("No internet connection!");
        }
    }

    /**
     * Every result callback hides the loader before forwarding.
     */
    @Override
    public void onSuccessGetHistory(HistoryResponse historyResponse) {
        historyView.onHideLoader();
        historyView.onSuccessGetHistory(historyResponse);
    }

    @Override
    public void onSuccessDownloadReport(ResponseBody responseBody) {
        historyView.onHideLoader();
        // The report arrives as a raw body, which the view must read itself.
        historyView.onSuccessDownloadReport(responseBody);
    }

    @Override
    public void onError(String msg) {
        historyView.onHideLoader();
        historyView.onError(msg);
    }

    @Override
    public void onTokenChangeError(String description) {
        historyView.onHideLoader();
        historyView.onTokenChangeError(description);
    }
}
