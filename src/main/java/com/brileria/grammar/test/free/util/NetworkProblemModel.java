package com.brileria.grammar.test.free.util;

/**
 * use to save some value network problem
 * it can be ex : TIMEOUT...
 */
public class NetworkProblemModel {

    /**
     * Outcome of a network call; SUCCESS is the only non-failure value.
     */
    public static enum STATUS_NETWORK_CONNECT {
        SUCCESS, TIMEOUT, SOCKET_TIMEOUT, OTHER;
    }
}
