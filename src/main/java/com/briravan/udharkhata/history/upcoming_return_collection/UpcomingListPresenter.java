package com.briravan.udharkhata.history.upcoming_return_collection;

import android.content.Context;

import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListParameter;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListResponse;
import com.briravan.udharkhata.home.HomeActivity;

/**
 * Sits between UpcomingListFragment and UpcomingListManager. It checks connectivity, drives the
 * loader and forwards each manager result to the view.
 */
public class UpcomingListPresenter implements UpcomingListCallBackListener.UpcomingListManagerCallback {

    private UpcomingListManager upcomingListManager;
    private UpcomingListCallBackListener.UpcomingListView upcomingListView;
    private Context context;

    /**
     * context must be a HomeActivity, because the call casts it to one to check connectivity.
     */
    public UpcomingListPresenter(Context context, UpcomingListCallBackListener.UpcomingListView upcomingListView) {
        this.context = context;
        this.upcomingListView = upcomingListView;
        upcomingListManager = new UpcomingListManager(context, this);
    }

    public void getCollectionReturnApi(UpcomingListParameter upcomingListParameter) {
        if (((HomeActivity) context).isInternetConneted()) {
            upcomingListView.onShowLoader();
            upcomingListManager.getCollectionReturnApi(upcomingListParameter);
        } else {
            upcomingListView.onError("No internet connection!");
        }
    }

    /**
     * Every result callback hides the loader before forwarding.
     */
    @Override
    public void onSuccessGetCollectionReturn(UpcomingListResponse response) {
        upcomingListView.onHideLoader();
        upcomingListView.onSuccessGetCollectionReturn(response);
    }

    @Override
    public void onTokenChangeError(String errorMessage) {
        upcomingListView.onHideLoader();
        upcomingListView.onTokenChangeError(errorMessage);
    }

    @Override
    public void onError(String errorMessage) {
        upcomingListView.onHideLoader();
        upcomingListView.onError(errorMessage);
    }
}
