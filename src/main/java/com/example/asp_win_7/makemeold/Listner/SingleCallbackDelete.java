/*
 * Callback contract passing three generically typed values in one delete notification.
 */
package com.example.asp_win_7.makemeold.Listner;

public interface SingleCallbackDelete<T,Q,R>{
    void onSingleCallbackdelete(T t,Q q,R r);
}
