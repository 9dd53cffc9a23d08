/*
 * Process-wide static store for ad and purchase settings: numbered string fields, ten AdProvider
 * lists, promo and launch lists, and purchase booleans, all public and mutable, so any code may
 * read or overwrite them without an instance. The check methods never touch these fields; each
 * builds a ConfirmActivity from the given Context and returns its purchase answer. Nearly every
 * text field defaults to an empty string, so readers can treat empty as not yet configured; the
 * two developer-page fields are among the few exceptions.
 */
package app.config;

import android.content.Context;

import app.ads.AdProvider;
import app.inapp.listeners.ConfirmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so a value set here lasts for the life of the process and every caller
 * sees it.
 */
public class AdSettings {
    /**
     * text191, text177, text136, text167 and text85 sit here at the top rather than in numeric
     * order, so a search of the numbered run below finds gaps where these would be.
     */
    public static String text191="";
    /**
     * One of two fields with the same non-empty default; devPageUrl205 holds the same string in a
     * separate variable, so changing one leaves the other as it was.
     */
    public static String devPageUrl154="https://play.google.com/store/apps/developer?id=ExampleStudio";
    public static String text177="";
    public static String text136="";
    public static String text167="";
    public static String text85="";

    /**
     * Builds a new ConfirmActivity on every call and returns its fifth purchase flag; nothing is
     * cached, so each call repeats the construction and returns whatever it reports at that
     * moment.
     */
    public static boolean checkFifthPurchased(Context context) {
        ConfirmActivity nativeConfirm=new ConfirmActivity(context);
        return nativeConfirm.isFifthPurchased();
    }

    // True when any one of the purchase flags is set.
    public static boolean checkAny(Context context) {
        // One instance serves all five queries below, so the whole check needs a single
        // construction.
        ConfirmActivity nativeConfirm=new ConfirmActivity(context);
        // The || chain stops at the first true operand, so with the third flag set the other four
        // is*Purchased calls never run; operand order decides which reads happen, not the result.
        return nativeConfirm.isThirdPurchased() || nativeConfirm.isFourthPurchased() || nativeConfirm.isSecondPurchased() || nativeConfirm.isFirstPurchased() || nativeConfirm.isFifthPurchased();
    }

    /**
     * Same pattern as checkFifthPurchased, reading the first flag through a fresh ConfirmActivity.
     */
    public static boolean checkFirstPurchased(Context context) {
        ConfirmActivity nativeConfirm=new ConfirmActivity(context);
        return nativeConfirm.isFirstPurchased();
    }

    /**
     * Reads only the second flag, so unlike checkAny it returns false even when another purchase
     * flag is set.
     */
    public static boolean checkSecondPurchased(Context context) {
        ConfirmActivity nativeConfirm=new ConfirmActivity(context);
        return nativeConfirm.isSecondPurchased();
    }

    /**
     * Reads the third flag through its own ConfirmActivity, so calling several check methods in a
     * row constructs one instance per call.
     */
    public static boolean checkThirdPurchased(Context context) {
        ConfirmActivity nativeConfirm=new ConfirmActivity(context);
        return nativeConfirm.isThirdPurchased();
    }

    /**
     * Reads the fourth flag; checkAny reads this one together with the other four through a single
     * instance.
     */
    public static boolean checkFourthPurchased(Context context) {
        ConfirmActivity nativeConfirm=new ConfirmActivity(context);
        return nativeConfirm.isFourthPurchased();
    }

    /**
     * The five flags flag1 and flag8 to flag11 all start false, so a reader sees false until
     * something assigns them.
     */
    public static boolean flag1=false;
    public static String text2="";
    public static String text3="";
    public static String text4="";
    public static String text5="";
    public static String text6="";
    public static String text7="";
    public static boolean flag8=false;
    public static boolean flag9=false;
    public static boolean flag10=false;
    public static boolean flag11=false;
    /**
     * Ten AdProvider lists are spread through the numbered fields, this one and adList26 to
     * adList140; each starts as an empty ArrayList, so a read before it is filled gives no entries
     * rather than null.
     */
    public static List<AdProvider> adList12=new ArrayList<>();
    public static String text13="";
    public static String text14="";
    public static String text15="";
    public static String text16="";
    public static String text17="";
    public static String text18="";
    public static String text19="";
    public static String text20="";
    public static String text21="";
    public static String text22="";
    public static String text23="";
    public static String text24="";
    public static String text25="";
    public static List<AdProvider> adList26=new ArrayList<>();
    public static String text27="";
    public static String text28="";
    public static String text29="";
    public static String text30="";
    public static String text31="";
    public static String text32="";
    public static String text33="";
    public static String text34="";
    public static String text35="";
    public static String text36="";
    public static String text37="";
    public static String text38="";
    public static String text39="";
    public static List<AdProvider> adList40=new ArrayList<>();
    public static String text41="";
    public static String text42="";
    public static String text43="";
    public static String text44="";
    public static String text45="";
    public static String text46="";
    public static String text47="";
    public static String text48="";
    public static String text49="";
    public static String text50="";
    public static String text51="";
    public static String text52="";
    public static String text53="";
    public static List<AdProvider> adList54=new ArrayList<>();
    public static String text55="";
    public static String text56="";
    public static String text57="";
    public static String text58="";
    public static String text59="";
    public static String text60="";
    public static String text61="";
    public static String text62="";
    public static String text63="";
    public static String text64="";
    public static String text65="";
    public static String text66="";
    public static String text67="";
    public static List<AdProvider> adList68=new ArrayList<>();
    public static String text69="";
    public static String text70="";
    /**
     * text71 is the only text field with a non-empty default, "3". Code that treats an empty
     * string as unset sees this one as set from the start. It is the navigation ad interval
     * (AdBannerFactory.showAd: every n-th move).
     */
    public static String text71="3";
    public static String text72="";
    public static String text73="";
    public static String text74="";
    public static String text75="";
    public static String text76="";
    public static String text77="";
    public static String text78="";
    public static String text79="";
    public static String text80="";
    public static String text81="";
    public static List<AdProvider> adList82=new ArrayList<>();
    public static String text83="";
    public static String text84="";
    /**
     * text85 is not declared in this run; it is one of the fields kept at the top of the class.
     */
    public static String text86="";
    public static String text87="";
    public static String text88="";
    public static String text89="";
    public static String text90="";
    public static String text91="";
    public static String text92="";
    public static String text93="";
    public static String text94="";
    public static String text95="";
    /**
     * text96 is not a string here: that number belongs to the list adList96 on the next line,
     * which comes after text97.
     */
    public static String text97="";
    public static List<AdProvider> adList96=new ArrayList<>();
    public static String text98="";
    public static String text99="";
    public static String text100="";
    public static String text101="";
    public static String text102="";
    public static String text103="";
    public static String text104="";
    public static String text105="";
    public static String text106="";
    public static String text107="";
    public static String text108="";
    public static String text109="";
    public static String text110="";
    public static String text111="";
    public static List<AdProvider> adList112=new ArrayList<>();
    public static String text113="";
    public static String text114="";
    public static String text115="";
    public static String text116="";
    public static String text117="";
    public static String text118="";
    public static String text119="";
    public static String text120="";
    public static String text121="";
    public static String text122="";
    public static String text123="";
    public static String text124="";
    public static String text125="";
    public static List<AdProvider> adList126=new ArrayList<>();
    public static String text127="";
    public static String text128="";
    public static String text129="";
    public static String text130="";
    public static String text131="";
    public static String text132="";
    public static String text133="";
    public static String text134="";
    public static String text135="";
    /**
     * text136 is absent from this run; it sits at the top with the other out-of-order fields.
     */
    public static String text137="";
    public static String text138="";
    public static String text139="";
    public static List<AdProvider> adList140=new ArrayList<>();
    public static String text141="";
    public static String text142="";
    public static String text143="";
    public static String text144="";
    public static String text145="";
    public static String text146="";
    public static String text147="";
    public static String text148="";
    public static String text149="";
    public static String text150="";
    public static String text151="";
    public static String text152="";
    public static String text153="";
    /**
     * The step from text153 to text155 is there because 154 is used by devPageUrl154 at the top.
     */
    public static String text155="";
    public static String text156="";
    public static String text157="";
    public static String text158="";
    public static String text159="";
    public static String text160="";
    public static String text161="";
    public static String text162="";
    public static String text163="";
    public static String text164="";
    public static String text165="";
    public static String text166="";
    /**
     * text167 is skipped here for the same reason and is declared at the top.
     */
    public static String text168="";
    public static String text169="";
    public static String text170="";
    public static String text171="";
    public static String text172="";
    public static String text173="";
    public static String text174="";
    public static String text175="";
    public static String text176="";
    /**
     * text177 is declared at the top, hence the step from text176 to text178.
     */
    public static String text178="";
    public static String text179="";
    public static String text180="";
    public static String text181="";
    public static String text182="";
    public static String text183="";
    public static String text184="";
    public static String text185="";
    public static String text186="";
    public static String text187="";
    public static String text188="";
    public static String text189="";
    public static String text190="";
    /**
     * text191 also lives at the top, so this run goes from text190 straight to text192.
     */
    public static String text192="";
    public static String text193="";
    public static String text194="";
    public static String text195="";
    public static String text196="";
    public static String text197="";
    public static String text198="";
    public static String text199="";
    public static String text200="";
    public static String text201="";
    public static String text202="";
    public static String text203="";
    public static String text204="";
    /**
     * Shares its default string with devPageUrl154; its number follows text204 in sequence, and
     * only these two fields break the text prefix.
     */
    public static String devPageUrl205="https://play.google.com/store/apps/developer?id=ExampleStudio";
    public static String text206="";
    public static String text207="";
    public static String text208="";
    public static String text209="";
    public static String text210="";
    public static String text211="";
    public static String text212="";
    public static String text213="";
    public static String text214="";
    public static String text215="";
    public static String text216="";
    public static String text217="";
    public static String text218="";
    public static String text219="";
    public static String text220="";
    public static String text221="";
    public static String text222="";
    public static String text223="";
    public static String text224="";
    public static String text225="";
    public static String text226="";
    public static String text227="";
    public static String text228="";
    public static String text229="";
    public static String text230="";
    public static String text231="";
    public static String text232="";
    public static String text233="";
    public static String text234="";
    public static String text235="";
    public static String text236="";
    /**
     * List of PromoConfig entries, typed ArrayList rather than List; it starts empty and stays so
     * until some code fills or replaces it.
     */
    public static ArrayList<PromoConfig> promoList237=new ArrayList<>();
    public static String text238="";
    public static String text239="";
    public static String text240="";
    public static String text241="";
    /**
     * Same shape for LaunchConfig entries; both lists hold Gson-mapped classes of this package,
     * whose String fields stay null when their key is missing from the JSON.
     */
    public static ArrayList<LaunchConfig> launchList242=new ArrayList<>();
    public static String text243="";
    public static String text244="";
    public static String text245="";
    public static String text246="";
    public static String text247="";
    public static String text248="";
    public static String text249="";
    public static String text250="";
    public static String text251="";
    public static String text252="";
    /**
     * Purchase flags mirrored by the billing listeners from BillingDetailActivity.getPreference;
     * checkAny reads the stored flags, not these.
     */
    public static boolean proPurchased=false;
    /**
     * These four flags and proPurchased start false; nothing in this class writes them, so they
     * stay false until code elsewhere sets them.
     */
    public static boolean weeklyPurchased=false;
    public static boolean monthlyPurchased=false;
    public static boolean halfYearPurchased=false;
    public static boolean yearlyPurchased=false;
    /** "true" shows the exit prompt's ad area (show_ad_on_exit_prompt of the master config). */
    public static String exitAdsEnabled="";
    /** The feedback mail's address (email of the master config). */
    public static String email="";
    /** The master config's status and message, for logs. */
    public static String debugInfo="";
}
