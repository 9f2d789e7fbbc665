/*
 * Lets the user pick an app language from a fixed list of seventeen labelled entries, save the
 * choice and move on to the next screen. onCreate re-applies any saved locale, hides the Done
 * button and clears the in-memory selection. It then builds the list through bindView and setData.
 * getLanguageOnClick records the tapped position and its language value. The Done click saves both
 * to preferences, applies the locale and hands the next screen's intent to the interstitial-ad
 * loader. selectLanguage and selectCurrentLanguage are the state shared between the row tap and
 * the Done click.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.asp_win_7.makemeold.Adapter.MainLanguageAdapter;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.databinding.ActivityMainLanguageBinding;
import com.example.asp_win_7.makemeold.other.CustomTypefaceSpan;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class MainLanguageActivity extends BaseActivity {
    /**
     * Points to the most recently created instance and is assigned in onCreate before any
     * preference, toast or adapter call uses it as the Context.
     */
    public static MainLanguageActivity mainLanguageActivity;
    private ActivityMainLanguageBinding binding;
    private MainLanguageAdapter mainLanguageAdapter;
    /**
     * Language value copied from strLangValue when a row is tapped; it stays empty until then and
     * is what Done writes under "IS_SELECT_LANGUAGE".
     */
    private String selectLanguage = "";
    /**
     * Index of the chosen row, where -1 means nothing is chosen; the Done click refuses to save
     * while it is -1.
     */
    private int selectCurrentLanguage = -1;
    /**
     * Styled row labels whose index is the position reported to getLanguageOnClick and stored
     * under "IS_SELECT_LANGUAGE_POSITION", so reordering entries changes what a saved position
     * refers to.
     */
    ArrayList<SpannableString> strLangName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any layout is inflated, so the default language is
        // set before this screen's views exist.
        setDefaultLanguage();
        super.onCreate(savedInstanceState);
        binding = ActivityMainLanguageBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mainLanguageActivity = this;

        // The big native ad uses the preload path only when an ad model exists and its preload
        // flag is exactly 1; every other case, including a missing model, falls back to the normal
        // sequence call.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(MainLanguageActivity.this, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(MainLanguageActivity.this, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        }
        // A stored position other than -1 means a language was saved before, so the saved language
        // string (default "en") is applied as the locale.
        selectCurrentLanguage = PrefrenceManage.readIntegerFromPrefrences(mainLanguageActivity, "IS_SELECT_LANGUAGE_POSITION", -1);
        if (selectCurrentLanguage != -1) {
            String iSSelectLanguage = PrefrenceManage.readStringFromPrefrences(mainLanguageActivity, "IS_SELECT_LANGUAGE", "en");
            setLocale(iSSelectLanguage);
        }
        // The Done button starts disabled and GONE, so it takes no space in the layout until
        // updateSaveButtonState(true) is called.
        updateSaveButtonState(false);
        // The restored position is only used to decide whether to apply the locale; resetting it
        // here means the adapter below gets -1 and no row starts selected.
        selectCurrentLanguage = -1;
        bindView();
    }

    private void bindView() {
        binding.llDoneLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row tapped since onCreate, only a toast is shown and nothing is saved.
                if (selectCurrentLanguage == -1) {
                    Toast.makeText(mainLanguageActivity, "Please select a language", Toast.LENGTH_SHORT).show();
                } else {
                    // The string is saved before setLocale, together with the position, so a later
                    // onCreate can restore both.
                    PrefrenceManage.writeStringInPrefrences(mainLanguageActivity, "IS_SELECT_LANGUAGE", selectLanguage);
                    PrefrenceManage.writeIntegerInPrefrences(mainLanguageActivity, "IS_SELECT_LANGUAGE_POSITION", selectCurrentLanguage);
                    setLocale(selectLanguage);
                    PrefrenceManage.getPreferences(mainLanguageActivity);
                    // Navigation only happens with a network connection and a loaded ad model;
                    // otherwise the choice is saved and applied but no new screen is opened from
                    // here.
                    if (AppManageUtils.isNextworkConnected(MainLanguageActivity.this) && MasterCommanAdClass.getMainAdModel() != null) {
                        Intent ii;
                        // getShowStartTutorial chooses the next screen: 0 opens MainActivity, 1
                        // marks the tutorial as seen and always opens TipsScreenActivity, 2 opens
                        // the tips only if the tutorial was never marked, and any other value
                        // opens MainActivity.
                        if (MasterCommanAdClass.getMainAdModel().getShowStartTutorial() == 0) {
                            ii = new Intent(MainLanguageActivity.this, MainActivity.class);
                        } else if (MasterCommanAdClass.getMainAdModel().getShowStartTutorial() == 1) {
                            PrefrenceManage.saveFirstTimeTutorial(MainLanguageActivity.this, true);
                            ii = new Intent(MainLanguageActivity.this, TipsScreenActivity.class);
                        } else if (MasterCommanAdClass.getMainAdModel().getShowStartTutorial() == 2) {
                            if (PrefrenceManage.getFirstTimeTutorial(MainLanguageActivity.this)) {
                                ii = new Intent(MainLanguageActivity.this, MainActivity.class);
                            } else {
                                PrefrenceManage.saveFirstTimeTutorial(MainLanguageActivity.this, true);
                                ii = new Intent(MainLanguageActivity.this, TipsScreenActivity.class);
                            }
                        } else {
                            ii = new Intent(MainLanguageActivity.this, MainActivity.class);
                        }
                        // The extra asks the interstitial flow to finish this activity once it
                        // starts the chosen screen, which loadInterstitialSequnceAd receives
                        // together with the intent.
                        ii.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
                        MasterCommanAdClass.loadInterstitialSequnceAd(MainLanguageActivity.this, ii);
                    }
                }
            }
        });

        setData();
    }

    public void setData() {
        // A new list is built on each call, and its order fixes each language's position: for
        // example, English is index 3 and Turkish is index 16.
        strLangName = new ArrayList<>();
        strLangName.add(getColoredText("Afrikaans (Afrikaans)"));
        strLangName.add(getColoredText("বাংলা (Bangla)"));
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
        // The adapter gets the current selection index, which is -1 when this runs from onCreate,
        // so no row is highlighted at first.
        mainLanguageAdapter = new MainLanguageAdapter(mainLanguageActivity, strLangName, selectCurrentLanguage);
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(mainLanguageActivity, LinearLayoutManager.VERTICAL, false));
        binding.rvLanguage.setAdapter(mainLanguageAdapter);
    }

    private SpannableString getColoredText(String fullText) {
        SpannableString spannableString = new SpannableString(fullText);
        // Only the first "(" and the first ")" are used; for "English (English)" they are at 8 and
        // 16, so the spans cover 8 to 17 and style the whole "(English)".
        int startIndex = fullText.indexOf("(");
        int endIndex = fullText.indexOf(")");

        // Text with no parentheses, or with ")" before "(", is returned without any spans.
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_color));
            spannableString.setSpan(colorSpan, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface font = ResourcesCompat.getFont(this, R.font.poppins_light);
            // If the light font resource cannot be loaded, the colour and italic spans are still
            // applied and only the typeface span is skipped.
            if (font != null) {
                spannableString.setSpan(new CustomTypefaceSpan(font), startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public void getLanguageOnClick(int position) {
        // Negative positions are ignored, and position must also be a valid index into
        // strLangValue.
        if (position >= 0) {
            selectLanguage = strLangValue.get(position);
            selectCurrentLanguage = position;
        }
    }

    /**
     * Besides switching clickability, the button is set VISIBLE or GONE, so a disabled button is
     * also removed from the layout.
     */
    public void updateSaveButtonState(boolean enabled) {
        if (enabled) {
            binding.llDoneLanguage.setEnabled(true);
            binding.llDoneLanguage.setVisibility(View.VISIBLE);
        } else {
            binding.llDoneLanguage.setEnabled(false);
            binding.llDoneLanguage.setVisibility(View.GONE);
        }
    }
}
