/*
 * Checks that values written through Preference's static setters come back through its getters.
 * Each test first calls getSharedpreference to choose the file the setters write to. BankUser
 * holds the bank choices and pack titles. Preference_prevenir holds the social choices, the check
 * credentials and the Firebase token.
 */
package fr.eldera.HipHopMakers.SharedPreferences;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Preference: what the setters write to the selected file, its getters read back.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bankChoicesAndTitlePacksReadBack() {
        // This call must come before the setters, since they write to the file chosen here.
        Preference.getSharedpreference(context, Preference.BankUser, Context.MODE_PRIVATE);
        Preference.setBank1Choice("Trap");
        Preference.setBank2Choice("Boom bap");
        Preference.setTitlePack1("Pack A");

        // An unset title reads back as an empty string, so this assert has to run before
        // setTitlePack2.
        assertEquals("", Preference.getTitlePack2(context));
        Preference.setTitlePack2("Pack B");
        assertEquals("Trap", Preference.getBank1Preference(context));
        assertEquals("Boom bap", Preference.getBank2Preference(context));
        assertEquals("Pack A", Preference.getTitlePack1(context));
        assertEquals("Pack B", Preference.getTitlePack2(context));
    }

    @Test
    public void socialChoicesSafetyCheckAndTokenReadBack() {
        Preference.getSharedpreference(context, Preference.Preference_prevenir, Context.MODE_PRIVATE);
        Preference.setFaceBookChoice(true);
        Preference.setTwitterChoice(false);
        Preference.setUname_SafetyCheck("mc");
        Preference.setPwd_SafetyCheck("secret");
        Preference.setTokenFireBase("token-1");

        // These getters are instance methods of the Preference activity, so an instance is created
        // to call them.
        Preference preference = Robolectric.buildActivity(Preference.class).create().get();
        assertEquals("token-1", preference.getToken_Firebase(context));
        // Boolean choices read back as the strings "true" and "false".
        assertEquals("true", preference.getFacebookBoxPreference());
        assertEquals("false", preference.getTwitterBoxPreference());
        assertEquals("mc", Preference.getPreference(context, Preference.Preference_prevenir, Preference.Uname_SafetyCheck));
        assertEquals("secret", Preference.getPreference(context, Preference.Preference_prevenir, Preference.Pwd_SafetyCheck));
    }
}
