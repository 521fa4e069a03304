package com.briravan.udharkhata.base;

/**
 * What every presenter view gets: the loader around a request and the message of a failed one.
 */
public interface BaseInterface {
    void onShowLoader();

    void onHideLoader();

    void onError(String message);
}
