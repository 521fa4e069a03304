package com.briravan.udharkhata.stub;

/** The stub backend's calls of one part of the app. */
class HistoryCalls {

    static void register(StubBackend backend) {
    }
}
