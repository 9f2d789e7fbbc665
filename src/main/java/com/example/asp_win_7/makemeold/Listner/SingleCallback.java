/*
 * Generic callback with two values; the caller decides what T and Q carry.
 */
package com.example.asp_win_7.makemeold.Listner;

/**
 * Callback with two values whose types the implementer chooses.
 */
public interface SingleCallback<T,Q>{
    void onSingleCallback(T t,Q q);
}
