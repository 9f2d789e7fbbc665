package com.example.asp_win_7.makemeold.NewSupportModule;

import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;

/**
 * Base of the support screens: the app's BaseActivity (language, status bar, navigation).
 */
public class Wrapper extends BaseActivity {
}
