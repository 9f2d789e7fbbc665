/*
 * Lets the user pick the app language from a fixed list of 17 entries and saves the choice. One
 * row position ties together three things: the index into BaseActivity's strLangValue codes, the
 * index into the display names built in setData, and the position stored in preferences, so all
 * three must keep the same order. onCreate restores the saved code and row, then builds the
 * adapter; getLanguageOnClick records a new choice. On Done, a changed choice is saved with its
 * code, position and name, the locale is applied and a MainActivity intent is handed to the
 * interstitial loader; an unchanged one just goes back.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.Adapter.LanguageAdapter;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.other.CustomTypefaceSpan;

import java.util.ArrayList;

public class LanguageActivity extends BaseActivity {
    private RecyclerView rvLanguage;
    private LinearLayout llDoneLanguage;
    private ImageView iv_back;
    private LanguageAdapter languageAdapter;
    /**
     * Code and row of the language currently chosen on this screen. They start at "en" and -1 and
     * are replaced in onCreate before anything reads them.
     */
    private String selectLanguage = "en";
    private int selectCurrentLanguage = -1;
    /**
     * Display names with the part in parentheses styled. setData fills the list, and Done reads it
     * to store the chosen name, so its order must match strLangValue.
     */
    private ArrayList< SpannableString > strLangName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // A big native ad fills adsLayout. Preload mode is used only when isPreloadNativeAds is 1;
        // any other value, or no config loaded yet, takes the normal path.
        if (MasterCommanAdClass.getMainAdModel() !=null) {
            if (MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
                MasterCommanAdClass.showPreloadNativeSequnceAd(this, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout) , false , false);
            } else {
                MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false , false);
            }
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false , false);
        }


        rvLanguage = findViewById(R.id.rvLanguage);
        llDoneLanguage = findViewById(R.id.llDoneLanguage);
        iv_back = findViewById(R.id.ivLangBack);


        selectLanguage = PrefrenceManage.readStringFromPrefrences(this, "IS_SELECT_LANGUAGE", "en");
        // The stored position must be a valid index into strLangValue (0 to 16), or the lookup
        // below throws. Unset (language screen skipped), it is the saved language's row.
        selectCurrentLanguage = PrefrenceManage.readIntegerFromPrefrences(this, "IS_SELECT_LANGUAGE_POSITION", strLangValue.indexOf(selectLanguage));
        // Must run before setData, which passes selectCurrentLanguage to the adapter as the row
        // marked at first.
        getDefaultLanguageOnClick(selectCurrentLanguage);
        setData();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });
        llDoneLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLanguageOnClick sets this shared static flag, so when no row was picked Done
                // acts like back.
                if (PrefrenceManage.isSelectLanguageChange) {
                    PrefrenceManage.writeStringInPrefrences(LanguageActivity.this, "IS_SELECT_LANGUAGE", selectLanguage);
                    PrefrenceManage.writeIntegerInPrefrences(LanguageActivity.this, "IS_SELECT_LANGUAGE_POSITION", selectCurrentLanguage);
                    // String.valueOf on the SpannableString stores plain text, for example
                    // "English (English)", without its color, italic and font spans.
                    PrefrenceManage.writeStringInPrefrences(LanguageActivity.this, "IS_SELECT_LANGUAGE_NAME", String.valueOf ( strLangName.get(selectCurrentLanguage) ));
                   // Updates this activity's resources at once. Other screens pick up the saved
                   // code when their BaseActivity.onCreate runs setDefaultLanguage.
                   setLocale(selectLanguage);
                    // Cleared after saving, so the next visit starts with no pending change.
                    PrefrenceManage.isSelectLanguageChange = false;
                    Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                    MasterCommanAdClass.loadInterstitialSequnceAd(LanguageActivity.this, intent);

                    Toast.makeText(LanguageActivity.this, "Language Change Successfully!", Toast.LENGTH_SHORT).show();
                }else {
                    onBackPressed();
                }

            }
        });

    }

    /**
     * Builds a new names list and a new adapter on each call. The names follow strLangValue's
     * order: row 3 is "English (English)" with code "en", and row 13 is "Português
     * (Portuguese-Brazil)" with "pt-BR".
     */
    public void setData() {
        strLangName = new ArrayList<>();
        strLangName.add(getColoredText("Afrikaans (Afrikaans)"));
        strLangName.add(getColoredText("বাংলা (Bengali)"));
        strLangName.add(getColoredText("Nederlands (Dutch)"));
        strLangName.add(getColoredText("English (English)"));
        strLangName.add(getColoredText("Filipino (Filipino)"));
        strLangName.add(getColoredText("Français (French)"));
        strLangName.add(getColoredText("Deutsch (German)"));
        strLangName.add(getColoredText("हिंदी (Hindi)"));
        strLangName.add(getColoredText("Bahasa Indonesia (Indonesian)"));
        strLangName.add(getColoredText("Italiana (Italian)"));
        strLangName.add(getColoredText("日本語 (Japanese)"));
        strLangName.add(getColoredText("한국어 (Korean)"));
        strLangName.add(getColoredText("Bahasa Melayu (Malay)"));
        strLangName.add(getColoredText("Português (Portuguese-Brazil)"));
        strLangName.add(getColoredText("Português (Portuguese)"));
        strLangName.add(getColoredText("Español (Spanish)"));
        strLangName.add(getColoredText("Türkçe (Turkish)"));

        languageAdapter = new LanguageAdapter(this, strLangName, selectCurrentLanguage);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvLanguage.setAdapter(languageAdapter);
    }

    /**
     * হাইলাইট টেক্সট (Text inside parentheses) এবং তার ফন্ট শৈলীগুলি সংজ্ঞায়িত করে
     * একটি SpannableString বানানোর জন্য একটি ইউটিলিটি ফাংশন।
     * @param text আসল টেক্সট যা ফর্ম্যাট করা হবে।
     * @return একটি SpannableString যা Parentheses-এর ভেতরের অংশটি চিহ্নিত করে।
     */
    private SpannableString getColoredText(String text) {
        SpannableString spannableString = new SpannableString(text);

        // Uses the first "(" and the first ")". Spans run from startIndex to endIndex + 1 so the
        // closing parenthesis is included. For "English (English)", "(" is at 8 and ")" at 16, so
        // characters 8 to 16, "(English)", get the light color, italics and Poppins. Text without
        // a parenthesis pair in that order is returned unstyled.
        int startIndex = text.indexOf("(");
        int endIndex = text.indexOf(")");

        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            // ১. কালার স্প্যান
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.light_color)
            );
            // EXCLUSIVE_EXCLUSIVE means text inserted later at either end of the range is not
            // styled.
            spannableString.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // ২. ইটালিক স্টাইল
            StyleSpan italicStyleSpan = new StyleSpan(Typeface.ITALIC);
            spannableString.setSpan(
                    italicStyleSpan,
                    startIndex,
                    endIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // ৩. পপিন্স ফন্ট স্প্যান (Applying custom font to the highlighted part)
            Typeface poppinsFont = ResourcesCompat.getFont(this, R.font.poppins_regular);
            // When getFont yields null, the font span is skipped and the part keeps only its color
            // and italics.
            if (poppinsFont != null) {
                CustomTypefaceSpan poppinsSpan = new CustomTypefaceSpan(poppinsFont);
                spannableString.setSpan(
                        poppinsSpan,
                        startIndex,
                        endIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }

        return spannableString;
    }


    /**
     * Sets the code and row without raising the change flag, so the row restored from preferences
     * does not count as a new choice.
     */
    public void getDefaultLanguageOnClick(int position) {
        selectLanguage = strLangValue.get(position);
        selectCurrentLanguage = position;
    }

    /**
     * Records a newly chosen row and raises PrefrenceManage.isSelectLanguageChange, which the Done
     * handler checks before saving. The choice lives only in these fields until Done writes it.
     */
    public void getLanguageOnClick(int position) {
        PrefrenceManage.isSelectLanguageChange = true;
        selectLanguage = strLangValue.get(position);
        selectCurrentLanguage = position;
    }

    /**
     * Every back path here, the system back, the back arrow and Done without a change, goes
     * through BackButtonGeneralClass's full-screen ad helper rather than the default finish.
     */
    @Override
    public void onBackPressed() {
        BackButtonGeneralClass.showBackButtonFullscreenAd(LanguageActivity.this);
    }

}
