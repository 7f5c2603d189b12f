/*
 * Reads and writes string settings through Android SharedPreferences. getSharedpreference stores a
 * file handle and its editor in static fields, and every setter writes through that handle, so
 * whichever file was opened last receives the value. The static getters for banks and title packs
 * open the "BankUser" file and then read from it, which also points the setters there. Getters
 * return an empty string for a key that was never written. Setters store the argument's
 * toString(), so a null argument throws.
 */
package fr.eldera.HipHopMakers.SharedPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/*This defines the Key/Value pairs used to store user and device parameters.
 * In this project we use
 * Twitter choice,
 * Facebook choice,
 * SafetyCheck user name and password,
 * Firebase token,
 * Banks and title packs.*/
public class Preference extends Activity {

    public static final String PREF_KEY_OAUTH_TOKEN = "oauth_token";
    public static final String PREF_KEY_OAUTH_SECRET = "oauth_token_secret";
    public static final String PREF_KEY_TWITTER_LOGIN = "is_twitter_loggedin";
    public static final String PREF_USER_NAME = "twitter_user_name";
    public static final String PREF_TWITTER_USER_IMAGE = "twitter_user_image";
    public static final String PREF_DISASTER_ID = "id";
    public static final String Preference_description = "Preference_description";
    public static final String Preference_prevenir = "Preference_prevenir";
    public static final String Preference_Disaster= "Preference_Disaster";
    public static final String Preference_Twitter= "Preference_twitter";
    /**
     * Shared by all callers and null until getSharedpreference runs, so calling a setter before
     * any open or getter throws a NullPointerException.
     */
    public static SharedPreferences sharedpreferences;
    public static final String Uname_SafetyCheck= "Uname_SafeKey";
    public static final String FaceBookChoice= "facebookKey";
    public static final String TwitterChoice= "twitterKey";
    public static final String Pwd_SafetyCheck= "Pwd_SafeKey";

    //BANK
    public static final String BankUser = "BankUser";
    public static final String Bank1= "Bank1";
    public static final String Bank2= "Bank2";
    public static final String TitlePack1= "TitlePack1";
    public static final String TitlePack2= "TitlePack2";
    public static final String Token_Firebase= "TokenFireBKey";

    /**
     * Editor for the same file as sharedpreferences; only commitment() commits it, while each
     * setter creates and commits its own editor.
     */
    public static SharedPreferences.Editor editor;
    protected Context context;

    public Preference() {
    }
    /**
     * get ShaperPreference, always opened in private mode
     */
    public static void getSharedpreference (Context context, String PreferenceName, int modePrivate){
        // Each call replaces both static fields, so opening another file redirects every later
        // setter write to it.
        sharedpreferences = context.getSharedPreferences(PreferenceName, MODE_PRIVATE);
        editor = sharedpreferences.edit();
    }

    public static void commitment() {
        // commit() writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        editor.commit();
    }
    public static String getPreference(Context c, String PREFS_NAME, String key){
        // Opens the named file directly rather than through the static handle, so a read does not
        // depend on which file was opened last.
        return c.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(key, "");
    }
    /**
     * Menage BANK
     */
    public static void setBank1Choice(Object Bank1Choice) {
        // Writes to whatever file sharedpreferences points at; after getBank1Preference or
        // getBank2Preference that is "BankUser", the file those getters read.
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(Bank1, Bank1Choice.toString());
        editor.commit();
    }
    public static void setBank2Choice(Object Bank2Choice) {
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(Bank2, Bank2Choice.toString());
        editor.commit();
    }
    //Get
    public static String getBank1Preference(Context context) {
        // Opening "BankUser" first leaves the static handle on that file, so a following
        // setBank1Choice or setBank2Choice lands where this getter reads.
        getSharedpreference(context, BankUser, MODE_PRIVATE);
        return getPreference(context, BankUser, Bank1);

    }
    public static String getBank2Preference(Context context) {
        getSharedpreference(context, BankUser, MODE_PRIVATE);
        return getPreference(context, BankUser, Bank2);

    }
    //Menage Title Pack
    public static void setTitlePack1(Object Titlepack1) {
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(TitlePack1, Titlepack1.toString());
        editor.commit();
    }
    public static void setTitlePack2(Object Titlepack2) {
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(TitlePack2, Titlepack2.toString());
        editor.commit();
    }
    //Get
    public static String getTitlePack1(Context context) {
        getSharedpreference(context, BankUser, MODE_PRIVATE);
        return getPreference(context, BankUser, TitlePack1);

    }
    public static String getTitlePack2(Context context) {
        getSharedpreference(context, BankUser, MODE_PRIVATE);
        return getPreference(context, BankUser, TitlePack2);

    }

    /**
     * Menage FacebookAndTwitter
     */
    public static void setFaceBookChoice(Object faceBookChoice) {
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(FaceBookChoice, faceBookChoice.toString());
        editor.commit();
    }
    public static void setTwitterChoice(Object twitterChoice) {
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(TwitterChoice, twitterChoice.toString());
        editor.commit();
    }
    //Get
    protected String getTwitterBoxPreference() {
        // The static handle is set to the "Preference_description" file while the value is read
        // from "Preference_prevenir", so the read only finds a setTwitterChoice made while the
        // handle pointed at "Preference_prevenir".
        getSharedpreference(getApplicationContext(), Preference_description, MODE_PRIVATE);
        return getPreference(getApplicationContext(), Preference_prevenir, TwitterChoice);
    }
    protected String getFacebookBoxPreference() {
        // This opens "Preference_prevenir" for both the handle and the read, so a
        // setFaceBookChoice made right after it is read back here.
        getSharedpreference(getApplicationContext(), Preference_prevenir, MODE_PRIVATE);
        return getPreference(getApplicationContext(),  Preference_prevenir, FaceBookChoice);
    }
    /**
     * Menage SafetyCheck and Firebase token
     */
    public static void setPwd_SafetyCheck(Object Pwdfield) {
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(Pwd_SafetyCheck, Pwdfield.toString());
        editor.commit();
    }
    public static void setTokenFireBase(Object TokenFireBase){
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(Token_Firebase, TokenFireBase.toString());
        editor.commit();
    }
    public static void setUname_SafetyCheck(Object Unamefield) {
        SharedPreferences.Editor editor =sharedpreferences.edit();
        editor.putString(Uname_SafetyCheck, Unamefield.toString());
        editor.commit();
    }
    public String getToken_Firebase(Context context) {
        // As in the SafetyCheck getters below, the handle goes to "Preference_description" while
        // the read comes from "Preference_prevenir".
        getSharedpreference(context, Preference_description, MODE_PRIVATE);
        return getPreference(context,Preference_prevenir, Token_Firebase);
    }

    //Get
    protected String getUname_SafetyCheckPreference() {
        getSharedpreference(context, Preference_description, MODE_PRIVATE);
        return getPreference(context, Preference_prevenir, Uname_SafetyCheck);
    }
    protected String getPwd_SafetyCheck() {
        getSharedpreference(context, Preference_description, MODE_PRIVATE);
        return getPreference(context, Preference_prevenir, Pwd_SafetyCheck);
    }

}
