/*
 * Reports the result of a request that can fail: a value or an error message.
 */
package com.TelvaNix.LogoMaker.manager;

/**
 * Outcome of a request that may fail, such as the premium unlock.
 */
public interface LoadCallback {
    void onSuccess(Object object);

    void onFailure(String error);
}
