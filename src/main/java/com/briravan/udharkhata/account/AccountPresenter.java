/*
 * Runs each account request in three steps: check the network through the hosting HomeActivity,
 * show the loader, then hand off to an AccountManager built with this presenter as its callback.
 * The manager answers through the AccountManagerCallBack methods, and each of them hides the
 * loader and passes the result or message on to the view. With no network, the view gets an error
 * and the loader is never shown, so no hide is owed.
 */
package com.briravan.udharkhata.account;

import android.content.Context;

import com.briravan.udharkhata.account.model.GetCountryResponse;
import com.briravan.udharkhata.account.model.TimezoneResponse;
import com.briravan.udharkhata.account.model.UpdateAccountImageResponse;
import com.briravan.udharkhata.account.model.UpdateAccountParameter;
import com.briravan.udharkhata.account.model.UpdateAccountResponse;
import com.briravan.udharkhata.home.HomeActivity;

import java.io.File;

/**
 * Sits between the account view and AccountManager. It checks connectivity, drives the loader and
 * forwards each manager result to the view.
 */
public class AccountPresenter implements AccountCallbackListener.AccountManagerCallBack {

    /**
     * Receives this presenter as its callback, which is how results reach the overridden methods
     * below.
     */
    private AccountManager accountManager;
    private AccountCallbackListener.AccountView accountView;
    private Context context;

    /**
     * context must be a HomeActivity, because every call casts it to one to check connectivity.
     */
    public AccountPresenter(AccountCallbackListener.AccountView accountView, Context context) {
        this.accountView = accountView;
        this.context = context;
        accountManager = new AccountManager(this, context);
    }

    /**
     * The loader shows before the request starts. If the network check fails, the call ends in
     * onError at once and the manager is not touched.
     */
    public void callCountryList() {
        if (((HomeActivity) context).isInternetConneted()) {
            accountView.onShowLoader();
            accountManager.callCountryList();
        } else {
            accountView.onError("No internet connection!");
        }
    }

    public void callTimeZoneList() {
        if (((HomeActivity) context).isInternetConneted()) {
            accountView.onShowLoader();
            accountManager.callTimeZoneList();
        } else {
            accountView.onError("No internet connection!");
        }
    }

    /**
     * The parameter is passed through unchanged, so which fields it carries decides what gets
     * updated.
     */
    public void callUpdateAccountApi(UpdateAccountParameter updateAccountParameter) {
        if (((HomeActivity) context).isInternetConneted()) {
            accountView.onShowLoader();
            accountManager.callUpdateAccountApi(updateAccountParameter);
        } else {
            accountView.onError("No internet connection!");
        }
    }

    /**
     * The file goes to the manager as is, with no size or existence check here.
     */
    public void callUpdateAccountImageApi(File userImage) {
        if (((HomeActivity) context).isInternetConneted()) {
            accountView.onShowLoader();
            accountManager.callUpdateAccountImageApi(userImage);
        } else {
            accountView.onError("No internet connection!");
        }
    }

    /**
     * Every result callback hides the loader before forwarding, matching the single onShowLoader
     * made when the request was sent.
     */
    @Override
    public void onSuccessUpdateAccount(UpdateAccountResponse updateAccountResponse) {
        accountView.onHideLoader();
        accountView.onSuccessUpdateAccount(updateAccountResponse);
    }

    @Override
    public void onSuccessUpdateImage(UpdateAccountImageResponse updateAccountImageResponse) {
        accountView.onHideLoader();
        accountView.onSuccessUpdateImage(updateAccountImageResponse);
    }

    @Override
    public void onSuccessAddCountryList(GetCountryResponse getCountryResponse) {
        accountView.onHideLoader();
        accountView.onSuccessAddCountryList(getCountryResponse);
    }

    @Override
    public void onSuccessAddTimeZoneList(TimezoneResponse timezoneResponse) {
        accountView.onHideLoader();
        accountView.onSuccessAddTimeZoneList(timezoneResponse);
    }

    /**
     * Kept apart from onError so the view can treat a token problem differently from an ordinary
     * failure; the loader is hidden first either way.
     */
    @Override
    public void onTokenChangeError(String message) {
        accountView.onHideLoader();
        accountView.onTokenChangeError(message);
    }

    @Override
    public void onError(String message) {
        accountView.onHideLoader();
        accountView.onError(message);
    }
}
