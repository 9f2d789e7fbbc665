/*
 * Hands out the given strings in round-robin order, wrapping to the first after the last.
 */
package com.example.asp_win_7.makemeold.AdsManage.utils;

public class CyclingAdIdsArray  {
    private final String[] items;
    private int currentIndex = 0;

    public CyclingAdIdsArray(String[] items) {
        this.items = items;
    }

    public String next() {
        String item = items[currentIndex];
        currentIndex = (currentIndex + 1) % items.length;
        return item;
    }
}
