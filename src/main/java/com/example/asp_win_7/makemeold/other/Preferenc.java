/*
 * Exposes a private SharedPreferences file named Preferenc through a public field, which callers
 * read and edit directly.
 */
package com.example.asp_win_7.makemeold.other;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferenc {
    public final SharedPreferences sharedPreferences;

    public Preferenc(Context context) {
        sharedPreferences = context.getSharedPreferences("Preferenc", Context.MODE_PRIVATE);
    }
}
