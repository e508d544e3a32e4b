/*
 * Shows the detail screen for one app-lock preference, chosen by the "preference_id" intent extra,
 * and saves it. onCreate runs initViews, which wires the views and calls refreshPreferenceUI to
 * show that preference's text, switch state and any extra panel. Switch changes go through
 * onCheckStateChange, which may ask for permissions or open system settings before the save button
 * appears. The save button calls applyPreference, which writes to AppLockSettings, broadcasts the
 * new state and closes the screen. The static flags skipNextLock and shouldLockOnResume, read in
 * onResume, decide whether LockHelper asks for the lock when the user comes back.
 */
package com.torlelix.applocker.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlelix.applocker.R;
import com.torlelix.applocker.Objects.HourMinuteCustomEdittext;
import com.torlelix.applocker.Objects.dialogs.FakeTypeDialog;
import com.torlelix.applocker.Objects.dialogs.SoundDialog;
import com.torlelix.applocker.Objects.dialogs.StandbyDialog;
import com.torlelix.applocker.Objects.dialogs.ReactionTypeDialog;
import com.torlelix.applocker.Objects.dialogs.HideIconDialog;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AnalyticsTracker;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.AppPrefs;
import com.torlelix.applocker.utils.LockHelper;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.ViewCleaner;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rm.rmswitch.RMSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks on the chooser cards, back and save buttons, and for switch changes through
 * RMSwitchObserver. The id strings in preferenceId choose the branch in every switch statement
 * here, so a new preference needs a case in refreshPreferenceUI, setInfoTitle, applyPreference
 * and, if it reacts to the switch, onCheckStateChange.
 */
public class PreferencesDetails extends AppCompatActivity implements View.OnClickListener, RMSwitch.RMSwitchObserver {

    /**
     * Static, so other classes can read it; onPause sets it back to true each time, and onResume
     * asks for the lock only while it is true.
     */
    public static boolean shouldLockOnResume = true;
    /**
     * Set just before this screen opens a permission request or the system settings, so the next
     * onResume skips the lock request; onResume always clears it again, so it covers a single
     * resume.
     */
    public static boolean skipNextLock = false;
    /**
     * Holds the choices made in the dialogs under the keys "reactionType", "soundType",
     * "standbyTime" and "selectedType". It is created only for the "fake", "reaction" and
     * "standby" ids, and applyPreference reads it only in those cases.
     */
    Bundle settingsBundle;
    TextView infoText,switchTitle,reactionSoundText,reactionTypeText,standbyTimeText,fakeTypeText;
    Button saveButton;
    LinearLayout fakeMessageLayout,lockTimeLayout,reactionLayout,standbyLayout,soundLayout,voiceLayout,reactionTypeLayout,unlockTimeLayout;
    ImageView backButton;
    String preferenceId;
    RMSwitch enableSwitch;
    EditText voiceEditText;
    HourMinuteCustomEdittext startTimeEdit,endTimeEdit;
    AppLockSettings preferenceStore;
    String fakeMessageType;
    CardView btn_soundChooser,btn_reaactionType,btn_standbyChooser,fakeMsgChoser;
    /**
     * Stays false until the first onResume, so switch changes made while the screen is being set
     * up do not show the save button.
     */
    Boolean resumed = false;
    /**
     * Set after sending the user to notification listener settings, so the next onResume plays the
     * close animation.
     */
    boolean needsRefresh = false;

    /**
     * Must run before anything else touches a view, since every field below is filled here and
     * refreshPreferenceUI reads them.
     */
    private void initViews(){
        setContentView(R.layout.activity_preferences_detail);
        // Prefixing "" turns a missing extra into the text "null". That text matches no case, so
        // the generic screen appears without the extra panels.
        preferenceId = "" + getIntent().getStringExtra("preference_id");
        preferenceStore = new AppLockSettings(getApplicationContext());
        backButton = (ImageView) findViewById(R.id.prf_details_back_btn);
        fakeMessageLayout = (LinearLayout) findViewById(R.id.view_fake_message_details);
        lockTimeLayout = (LinearLayout) findViewById(R.id.view_unlock_time_detail_settings);
        reactionLayout = (LinearLayout) findViewById(R.id.view_reaction_details_settings);
        standbyLayout = (LinearLayout) findViewById(R.id.view_standby_time_details);
        voiceEditText = (EditText) findViewById(R.id.reaction_detail_edtxt_voice);
        ScreenScaler screenScaler = ScreenScaler.getInstance(getApplicationContext());
        // Dividing the pixel size by scaledDensity turns it back into the sp units setTextSize
        // expects.
        voiceEditText.setTextSize((int) (screenScaler.dpToPx(20F) / getResources().getDisplayMetrics().scaledDensity));
        startTimeEdit = (HourMinuteCustomEdittext) findViewById(R.id.unlock_time_ed1);
        endTimeEdit = (HourMinuteCustomEdittext) findViewById(R.id.unlock_time_ed2);
        // The reaction panel gets 320 dp height and a 40 dp top margin; the standby, lock time and
        // fake message panels below share one 160 dp params object.
        LinearLayout.LayoutParams req = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(320F)
        );
        req.topMargin = (int) (ScreenScaler.getInstance(getApplicationContext()).dpToPx(40F));
        reactionLayout.setLayoutParams(req);
        LinearLayout.LayoutParams req2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(160F)
        );
        req2.topMargin = (int) (ScreenScaler.getInstance(getApplicationContext()).dpToPx(40F));
        standbyLayout.setLayoutParams(req2);
        lockTimeLayout.setLayoutParams(req2);
        fakeMessageLayout.setLayoutParams(req2);
        btn_soundChooser = (CardView) findViewById(R.id.reaction_detail_btn_chose_sound);
        btn_reaactionType = (CardView) findViewById(R.id.reaction_detail_btn_type);
        btn_standbyChooser = (CardView) findViewById(R.id.stndby_detail_btn_chooser);
        fakeMsgChoser = (CardView) findViewById(R.id.btn_chose_close_type_fake_msg);
        fakeMsgChoser.setBackground(getResources().getDrawable(R.drawable.cornered_white));
        btn_soundChooser.setBackground(getResources().getDrawable(R.drawable.cornered_white));
        btn_reaactionType.setBackground(getResources().getDrawable(R.drawable.cornered_white));
        btn_standbyChooser.setBackground(getResources().getDrawable(R.drawable.cornered_white));
        reactionSoundText = (TextView) findViewById(R.id.reaction_detail_txt_chose_sound);
        reactionTypeText = (TextView) findViewById(R.id.reaction_detail_txt_type);
        standbyTimeText = (TextView) findViewById(R.id.stndby_detail_txt_chooser);
        fakeTypeText = (TextView) findViewById(R.id.txt_chose_close_type_fake_msg);
        btn_soundChooser.setOnClickListener(this);
        btn_reaactionType.setOnClickListener(this);
        btn_standbyChooser.setOnClickListener(this);
        saveButton = (Button) findViewById(R.id.pref_detail_btn);
        infoText = (TextView) findViewById(R.id.pref_detail_info);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        fakeMsgChoser.setOnClickListener(this);
        enableSwitch = (RMSwitch) findViewById(R.id.pref_detail_switch);
        switchTitle = (TextView) findViewById(R.id.pref_detail_switch_txt);
        enableSwitch.addSwitchObserver(this);
        soundLayout = (LinearLayout) findViewById(R.id.reaction_detail_sound_layout);
        voiceLayout = (LinearLayout) findViewById(R.id.reaction_detail_voice_layout);
        reactionTypeLayout = (LinearLayout) findViewById(R.id.reaction_detail_type_layout);
        unlockTimeLayout = (LinearLayout) findViewById(R.id.unlock_time_layout);
        // Shows the save button on any key except code 4. It returns false so the EditText still
        // handles the key, which means typing a voice text or a time makes the change savable.
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i != 4){saveButton.setVisibility(View.VISIBLE);}
                return false;
            }
        };
        voiceEditText.setOnKeyListener(onKeyListener);
        startTimeEdit.setOnKeyListener(onKeyListener);
        endTimeEdit.setOnKeyListener(onKeyListener);
        // Runs after the switch observer is attached, but resumed is still false, so the switch
        // states set here leave the save button hidden.
        refreshPreferenceUI();
        findViewById(R.id.pref_switch_layout).setBackground(getResources().getDrawable(R.drawable.cornered_white));
        LinearLayout.LayoutParams saveButtonLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(80F)
        );
        saveButtonLayout.bottomMargin = (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(10F);
        // Only screens without the 40 dp-margin panel above the button (anything but reaction,
        // standby and lock_time) get a 40 dp top margin on the save button itself.
        boolean shouldTopMargin = false;
        if(    (preferenceId.equals("reaction"))
            || (preferenceId.equals("standby"))|| (preferenceId.equals("lock_time"))
        ){shouldTopMargin = true;}
        if(!shouldTopMargin){saveButtonLayout.topMargin = (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(40F);}
        saveButton.setLayoutParams(saveButtonLayout);
        LinearLayout.LayoutParams rMSwitchLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(40F)
        );
        rMSwitchLayout.bottomMargin = (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(20F);
        rMSwitchLayout.topMargin = (int) ScreenScaler.getInstance(getApplicationContext()).dpToPx(20F);
        enableSwitch.setLayoutParams(rMSwitchLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Logs one "preferences_details" event per opening, with the preference id under
        // "show_count".
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("show_count", preferenceId + "");
        mFirebaseAnalytics.logEvent("preferences_details", bundle);
    }
    /**
     * Persists the preference named by preferenceId with the given switch state, broadcasts the
     * change and closes the screen. Each branch writes its setting and sends an intent with action
     * "com.torlelix.applocker.Broadcasts.Constans", extra "key" set to the id, and an extra named
     * after the id that holds the boolean.
     */
    private void applyPreference(boolean enabled){
        // Hides the soft keyboard first, since the voice and time fields may still have focus when
        // save is pressed.
        View vi =getCurrentFocus();
        if(vi != null){
            InputMethodManager inputMethodService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodService.hideSoftInputFromWindow(vi.getWindowToken(),0);
        }
        Intent intent = new Intent();
        intent.setAction("com.torlelix.applocker.Broadcasts.Constans");
        if(enabled){
            AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"activated_preferences","actives",preferenceId);
        } else {
            AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"passivated_preferences","passives",preferenceId);
        }
        switch(preferenceId){
            case "lock_time": {
                // Both fields are read as "HH:MM" and packed as "HH-MM-HH-MM"; for example "08:30"
                // and "17:45" become "08-30-17-45". The substring calls expect at least five
                // characters in each field.
                String t1 = startTimeEdit.getText().toString();
                String m1 = endTimeEdit.getText().toString();
                String lastFormatted = t1.substring(0, 2) + "-" + t1.substring(3, 5) + "-" + m1.substring(0, 2) + "-" + m1.substring(3, 5);
                preferenceStore.setLockTimeRange(lastFormatted);
                preferenceStore.setLockTime(enabled);
                intent.putExtra("key", "lock_time");
                intent.putExtra("lock_time", enabled);
                sendBroadcast(intent);
                break;
            }
            case "standby": {
                preferenceStore.setStandby(enabled);
                // The "" prefix stores the text "null" when no standby time is in the bundle;
                // refreshPreferenceUI puts the stored time there first, so it holds a value unless
                // a dialog changed it.
                preferenceStore.setStandbyTime(""+settingsBundle.getString("standbyTime"));
                intent.putExtra("key", "standby");
                intent.putExtra("standby", enabled);
                sendBroadcast(intent);
                break;
            }
            case "reaction": {
                preferenceStore.setReactionType(settingsBundle.getString("reactionType"));
                preferenceStore.setSoundType(settingsBundle.getString("soundType"));
                preferenceStore.setReaction(enabled);
                // The voice text is stored only when the chosen type is REACTION_TYPE_VOICE, so
                // for a sound reaction the typed text is dropped.
                if((settingsBundle.getString("reactionType") != null) && (settingsBundle.getString("reactionType").equals("REACTION_TYPE_VOICE"))){
                    preferenceStore.setVoiceText(voiceEditText.getText().toString());
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("react_text","text_count");
                    mFirebaseAnalytics.logEvent("texts", bundle);
                }
                intent.putExtra("key", "reaction");
                intent.putExtra("reaction", enabled);
                sendBroadcast(intent);
                break;
            }
            case "fake":
                // When no fake message type was picked in the dialog, the stored type stays as it
                // was and only the on/off state changes.
                if(settingsBundle.getString("selectedType") != null){
                    preferenceStore.setFakeMessageType(settingsBundle.getString("selectedType"));
                }
                preferenceStore.setFakeMessage(enabled);
                intent.putExtra("key", "fake");
                intent.putExtra("fake", enabled);
                sendBroadcast(intent);
                break;
            case "alert":
                preferenceStore.setNewAppAlert(enabled);
                intent.putExtra("key", "alert");
                intent.putExtra("alert", enabled);
                sendBroadcast(intent);
                break;
            case "system_status":
                preferenceStore.setSystemStatus(enabled);
                intent.putExtra("key", "system_status");
                intent.putExtra("system_status", enabled);
                sendBroadcast(intent);
                break;
            case "spy":
                preferenceStore.setSpyCamera(enabled);
                intent.putExtra("key", "spy");
                intent.putExtra("spy", enabled);
                sendBroadcast(intent);
                break;
            case "recent":
                preferenceStore.setRecentLock(enabled);
                intent.putExtra("key", "recent");
                intent.putExtra("recent", enabled);
                sendBroadcast(intent);
                break;
            case "hide_icon":
                preferenceStore.setHideIcon(enabled);
                intent.putExtra("key", "hide_icon");
                intent.putExtra("hide_icon", enabled);
                sendBroadcast(intent);
                break;
            // Notification hiding is stored only when this app is listed in the secure setting
            // "enabled_notification_listeners". If reading that setting throws, for example on a
            // null value, enabled2 stays false and the user is sent to settings.
            case "hide_notification":{boolean enabled2 = false;
                try {
                    boolean notListening = !(Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName()));
                    if (notListening) {
                        enabled2 = false;
                    } else {
                        enabled2 = true;
                    }
                } catch (Exception t) {
                }
                if (enabled2) {
                    preferenceStore.setHideNotification(enabled);
                    intent.putExtra("key", "hide_notification");
                    intent.putExtra("hide_notification", enabled);
                    sendBroadcast(intent);
                } else {
                    // without notification listener access, send the user to the system settings
                    try {
                        enableSwitch.setChecked(false);
                        finish();
                        skipNextLock = true;
                        Intent intent2 = new Intent(
                                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
                        );
                        startActivity(intent2);
                    } catch (Exception t) {
                    }
                }
                break;}
            case "vibration": {
                preferenceStore.setVibration(enabled);
                intent.putExtra("key", "vibration");
                intent.putExtra("vibration", enabled);
                sendBroadcast(intent);
                break;
            }
            case "line": {
                preferenceStore.setLineVisible(enabled);
                intent.putExtra("key", "line");
                intent.putExtra("line", enabled);
                sendBroadcast(intent);
                break;
            }
        }
        // Every branch ends here, so each save hides the button, tells MainActivity not to lock,
        // finishes and plays the close animation.
        this.saveButton.setVisibility(View.GONE);
        MainActivity.shouldLock = false;
        finish();
        ActivityTransitions.animateClose(this);
    }

    /**
     * Each chooser dialog gets the label to update, the save button and the shared settingsBundle,
     * so a choice made there is waiting for applyPreference when save is pressed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reaction_detail_btn_chose_sound:
                new SoundDialog(getApplicationContext(),reactionSoundText,saveButton,settingsBundle).show();
                break;
            case R.id.reaction_detail_btn_type:
                // The reaction type dialog also gets the voice and sound panels and fields, so
                // switching type can swap which panel is visible.
                new ReactionTypeDialog(getApplicationContext(),reactionTypeText,saveButton,settingsBundle,voiceLayout,soundLayout,voiceEditText,reactionSoundText).show();
                break;
            case R.id.stndby_detail_btn_chooser:
                new StandbyDialog(getApplicationContext(),standbyTimeText,saveButton,settingsBundle).show();
                break;
            case R.id.prf_details_back_btn:
                onBackPressed();
                break;
            case R.id.pref_detail_btn:
                applyPreference(enableSwitch.isChecked());
                break;
            case R.id.btn_chose_close_type_fake_msg:
                new FakeTypeDialog(getApplicationContext(),fakeTypeText,saveButton,settingsBundle).show();
                break;
        }
    }

    /**
     * Maps preferenceId to a case index, then fills the info text, switch title and switch state
     * from AppLockSettings. For "fake", "reaction" and "standby" it also creates settingsBundle,
     * and for those and "lock_time" it shows the extra panel. It returns preferenceId unchanged.
     */
    private String refreshPreferenceUI(){
        setInfoTitle();
        int caseIndex = -1;
        switch (preferenceId){
            case "vibration":
                caseIndex = 0;
                break;
            case "line":
                caseIndex = 1;
                break;
            case "fake":
                caseIndex = 6;
                break;
            case "hide_notification":
                caseIndex = 2;
                break;
            case "spy":
                caseIndex = 8;
                break;
            case "recent":
                caseIndex = 3;
                break;
            case "hide_icon":
                caseIndex = 5;
                break;
            case "alert":
                caseIndex =4;
                break;
            case "reaction":
                caseIndex = 7;
                break;
            case "lock_time":
                caseIndex = 9;
                break;
            case "standby":
                caseIndex = 10;
                break;
            case "system_status":
                caseIndex = 11;
                break;
        }
        switch (caseIndex){
            case 0:
                infoText.setText(getString(R.string.vibration_info_header));
                switchTitle.setText(getResources().getString(R.string.vibration));
                enableSwitch.setChecked(preferenceStore.isVibration());
                break;
            case 1:
                infoText.setText(getString(R.string.line_visinility_info_heaeder));
                switchTitle.setText(getResources().getString(R.string.line_visibility));
                enableSwitch.setChecked(preferenceStore.isLineVisible());
                break;
            case 2:
                infoText.setText(getString(R.string.notification_disabler_info_header));
                switchTitle.setText(getResources().getString(R.string.hide_notification));
                boolean enabled2 = false;
                try {
                boolean notListening = !(Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName()));
                if (notListening) {
                    enabled2 = false;
                } else {
                    enabled2 = true;
                }
                } catch (Exception t) {
                }
                // The switch shows on only when the stored flag is on and listener access is still
                // granted, so access revoked in system settings shows as off.
                enableSwitch.setChecked((!preferenceStore.isHideNotification())?false:enabled2);
                break;
            case 3:
                infoText.setText(getString(R.string.recent_menu_info_header));
                switchTitle.setText(getResources().getString(R.string.lock_recent_menu));
                enableSwitch.setChecked(preferenceStore.isRecentLock());
                break;
            case 4:
                infoText.setText(getString(R.string.alert_info_header));
                switchTitle.setText(getResources().getString(R.string.new_app_alert));
                enableSwitch.setChecked(preferenceStore.isNewAppAlert());
                break;
            case 5:
                infoText.setText(getString(R.string.hide_icon_info));
                switchTitle.setText(getResources().getString(R.string.hide_icon));
                enableSwitch.setChecked(preferenceStore.isHideIcon());
                break;
            case 6:
                // A fresh bundle without "selectedType" means saving without choosing keeps the
                // stored fake message type.
                settingsBundle = new Bundle();
                String currentS = preferenceStore.getFakeMessageType();
                fakeMessageType = preferenceStore.getFakeMessageTypeName(currentS);
                fakeTypeText.setText(fakeMessageType);
                infoText.setText(getString(R.string.fake_message_info_header));
                switchTitle.setText(getResources().getString(R.string.fake_message));
                fakeMessageLayout.setVisibility(View.VISIBLE);
                enableSwitch.setChecked(preferenceStore.isFakeMessage());
                updateFakeMessageViews();
                break;
            case 7:
                // Seeds the bundle with the stored types so saving without opening a dialog writes
                // back the same values.
                settingsBundle = new Bundle();
                settingsBundle.putString("reactionType",preferenceStore.getReactionType());
                settingsBundle.putString("soundType",preferenceStore.getSoundType());
                infoText.setText(getString(R.string.reaction_info_header));
                switchTitle.setText(getResources().getString(R.string.reaction));
                reactionLayout.setVisibility(View.VISIBLE);
                enableSwitch.setChecked(preferenceStore.isReaction());
                updateReactionViews();
                break;
            case 8:
                enableSwitch.setChecked(preferenceStore.isSpyCamera());
                infoText.setText(getString(R.string.spy_camera_info_header));
                switchTitle.setText(getResources().getString(R.string.spy_camera));
                break;
            case 9://lock_time
                switchTitle.setText(getResources().getString(R.string.lock_timer));
                infoText.setText(getString(R.string.lock_time_info_header));
                lockTimeLayout.setVisibility(View.VISIBLE);
                enableSwitch.setChecked(preferenceStore.isLockTime());
                updateLockTimeViews();
                break;
            case 10:
                // Seeds the bundle with the stored standby time, which applyPreference writes back
                // if no new time is chosen.
                settingsBundle = new Bundle();
                settingsBundle.putString("standbyTime",preferenceStore.getStandbyTime());
                infoText.setText(getString(R.string.lock_time_period_info_header));
                switchTitle.setText(getResources().getString(R.string.standby_time));
                standbyLayout.setVisibility(View.VISIBLE);
                enableSwitch.setChecked(preferenceStore.isStandby());
                updateStandbyViews();
                break;
            case 11://system_status
                infoText.setText(getString(R.string.system_status_info_header));
                switchTitle.setText(getResources().getString(R.string.system_status));
                enableSwitch.setChecked(preferenceStore.isSystemStatus());
                break;
        }
        return preferenceId;
    }

    /**
     * Sets the heading text from the preference id. An id with no case, such as "null", keeps the
     * built-in default title.
     */
    private void setInfoTitle(){
        String title = "Titre\u015fim";
        int caseIndex = -1;
        switch (preferenceId){
            case "lock_time":
                caseIndex = 0;
                break;
            case "fake":
                caseIndex = 1;
                break;
            case "standby":
                caseIndex = 2;
                break;
            case "hide_notification":
                caseIndex = 3;
                break;
            case "system_status":
                caseIndex = 4;
                break;
            case "line":
                caseIndex = 5;
                break;
            case "vibration":
                caseIndex = 6;
                break;
            case "reaction":
                caseIndex = 7;
                break;
            case "spy":
                caseIndex = 8;
                break;
            case "recent":
                caseIndex = 9;
                break;
            case "alert":
                caseIndex = 10;
                break;
            case "hide_icon":
                caseIndex = 11;
                break;
        }
        switch (caseIndex){
            case 0:
                title = getApplicationContext().getResources().getString(R.string.lock_timer);
                break;
            case 1:
                title = getApplicationContext().getResources().getString(R.string.fake_message);
                break;
            case 2:
                title = getApplicationContext().getResources().getString(R.string.standby_time);
                break;
            case 3:
                title = getApplicationContext().getResources().getString(R.string.hide_notification);
                break;
            case 4:
                title = getApplicationContext().getResources().getString(R.string.system_status);
                break;
            case 5:
                title = getApplicationContext().getResources().getString(R.string.line_visibility);
                break;
            case 6:
                title = getApplicationContext().getResources().getString(R.string.vibration);
                break;
            case 7:
                title = getApplicationContext().getResources().getString(R.string.reaction);
                break;
            case 8:
                title = getApplicationContext().getResources().getString(R.string.spy_camera);
                break;
            case 9:
                title = getApplicationContext().getResources().getString(R.string.lock_recent_menu);
                break;
            case 10:
                title = getApplicationContext().getResources().getString(R.string.new_app_alert);
                break;
            case 11:
                title = getApplicationContext().getResources().getString(R.string.hide_icon);
                break;
        }
       ((TextView) findViewById(R.id.aprfd_info_txt)).setText(title);
    }

    /**
     * Runs on every switch change, including those made by code. It updates the panel for the
     * current preference, may undo the change when a permission or system access is missing, and
     * shows the save button once the screen has resumed.
     */
    @Override
    public void onCheckStateChange(RMSwitch switchView, boolean z) {
        switch (preferenceId){
            case "lock_time":
                updateLockTimeViews();
                break;
            case "fake":
                // Only on API level 23 and above is the switch turned back off and
                // READ_EXTERNAL_STORAGE requested; lower levels update the views directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without READ_EXTERNAL_STORAGE the switch goes back to off and the permission
                    // is requested. skipNextLock keeps the resume after the permission prompt from
                    // asking for the lock.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        skipNextLock = true;
                        enableSwitch.setChecked(false);
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                    } else {
                        updateFakeMessageViews();
                    }
                } else { updateFakeMessageViews(); }
                break;
            case "standby":
                updateStandbyViews();
                break;
            case "reaction":
                // When turned on, the reaction type row and the stored type's panel appear; when
                // turned off, all three reaction rows are hidden.
                if(z == true){
                updateReactionViews();
                reactionTypeLayout.setVisibility(View.VISIBLE);
                } else {
                soundLayout.setVisibility(View.GONE);
                voiceLayout.setVisibility(View.GONE);
                reactionTypeLayout.setVisibility(View.GONE);
                }
                break;
            case "spy":

                // Collects whichever of camera, write storage and read storage are not yet
                // granted; for example, with only camera granted the request holds the two storage
                // permissions. If all are granted, the switch is left on and nothing is requested.
                List<String> list = new ArrayList<String>();
                if(ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED){list.add(Manifest.permission.CAMERA);}
                if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED){list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);}
                if(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED){list.add(Manifest.permission.READ_EXTERNAL_STORAGE);}
                String[] permissions = new String[list.size()];
                for(int i = 0; i < list.size(); i++) {permissions[i] = list.get(i);}
                if(list.size() > 0){
                    skipNextLock = true;
                    enableSwitch.setChecked(false);
                    ActivityCompat.requestPermissions(this,
                            permissions,
                            101);
                }
                break;
            case "hide_icon":
                if(z){
                    new HideIconDialog(getApplicationContext()).show();
                }
                break;
            case "hide_notification":
                // Only turning the switch on is checked; turning it off needs no access.
                if(z) {
                    boolean enabled2 = false;
                    try {
                        boolean notListening = !(Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName()));
                        if (notListening) {
                            enabled2 = false;
                        } else {
                            enabled2 = true;
                        }
                    } catch (Exception t) {
                    }
                    // Without listener access the switch is turned off and the notification
                    // listener settings open. needsRefresh makes the return to this screen play
                    // the close animation.
                    if (!enabled2) {
                        enableSwitch.setChecked(false);
                        skipNextLock = true;
                        Intent intent2 = new Intent(
                                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
                        );
                        startActivity(intent2);
                        ActivityTransitions.animateOpen(this);
                        needsRefresh = true;
                    }
                }
                break;
        }
        // Changes before the first onResume, such as those made while the screen is being filled,
        // leave the save button hidden.
        if (this.resumed) {
            this.saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the stored range from the AppPrefs key "ZAMAN_ARALIGI", laid out as "HH-MM-HH-MM", and
     * splits it into the two time fields. For example "08-30-17-45" fills "08:30" and "17:45". A
     * value shorter than 10 characters is replaced by "00-00-00-00". When the switch is off, the
     * time row is hidden instead.
     */
    private void updateLockTimeViews(){
        if(enableSwitch.isChecked()){
            String timeRange = AppPrefs.getInstance(getApplicationContext()).getString("ZAMAN_ARALIGI");
            if (timeRange.length() < 10) {
                timeRange = "00-00-00-00";
            }

            String startPart = (timeRange.substring(0, 2) + ":" + timeRange.substring(3, 5));
            startTimeEdit.setText(startPart);

            String endPart = timeRange.substring(6, 8) + ":" + timeRange.substring(9, 11);
            endTimeEdit.setText(endPart);
            unlockTimeLayout.setVisibility(View.VISIBLE);
        } else {
            unlockTimeLayout.setVisibility(View.GONE);
        }
    }

    private void updateFakeMessageViews(){
        fakeMessageLayout.setVisibility((enableSwitch.isChecked())?View.VISIBLE:View.GONE);
    }

    /**
     * Shows the standby chooser and its label only while the switch is on, with the chooser text
     * taken from the stored standby time.
     */
    private void updateStandbyViews(){
        if (this.enableSwitch.isChecked()) {
            this.btn_standbyChooser.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.stndby_detail_txt_time)).setVisibility(View.VISIBLE);
            this.standbyTimeText.setText(preferenceStore.getStandbyTimeName(preferenceStore.getStandbyTime()));
        } else {
            btn_standbyChooser.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.stndby_detail_txt_time)).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the voice or sound panel for the stored reaction type; any value other than the two
     * known types is treated as REACTION_TYPE_SOUND. It reads AppLockSettings rather than
     * settingsBundle, so a type picked but not yet saved is not shown here.
     */
    private void updateReactionViews(){
        if (this.enableSwitch.isChecked()) {
            String reactionType = preferenceStore.getReactionType();
            if( (!reactionType.equals("REACTION_TYPE_SOUND")) && (!reactionType.equals("REACTION_TYPE_VOICE")) ){reactionType = "REACTION_TYPE_SOUND";}
            switch (reactionType){
                case "REACTION_TYPE_VOICE":
                    voiceEditText.setText(preferenceStore.getVoiceText());
                    reactionTypeText.setText(getString(R.string.voice_alert));

                    voiceLayout.setVisibility(View.VISIBLE);
                    soundLayout.setVisibility(View.GONE);
                    break;
                case "REACTION_TYPE_SOUND":
                    reactionTypeText.setText(getString(R.string.alarm_alert));
                    reactionSoundText.setText(preferenceStore.getSoundName(preferenceStore.getSoundType()));

                    soundLayout.setVisibility(View.VISIBLE);
                    voiceLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            this.soundLayout.setVisibility(View.GONE);
            this.reactionTypeLayout.setVisibility(View.GONE);
            this.voiceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            ActivityTransitions.animateClose(this);
            this.needsRefresh = false;
        }
        // The first resume hides the save button, which the switch observer may not touch before
        // this point, and from then on marks the screen as resumed.
        if (!this.resumed.booleanValue()) {
            saveButton.setVisibility(View.GONE);
            this.resumed = true;
        }
        if (shouldLockOnResume) {
            if (!skipNextLock) {
                LockHelper.requestLock(this, true);
            }
        }
        // Cleared every time, so a skip set before opening a permission request or settings covers
        // only that one return.
        skipNextLock = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the flag on every pause, so the next resume asks for the lock unless skipNextLock
        // is set.
        shouldLockOnResume = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the views under the top layout before the activity is torn down.
        System.gc();
        ViewCleaner.release(findViewById(R.id.pref_detail_top));
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Request code 101 is used for both the fake message and spy camera requests and is
        // ignored here. Because the switch was already turned off, the user has to turn it on
        // again after granting.
        switch (i) {
            case 101:
                return;
            default:
                super.onRequestPermissionsResult(i, strArr, iArr);
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Tells MainActivity not to lock when it comes back, as a save does, and plays the same
        // close animation.
        super.onBackPressed();
        MainActivity.shouldLock = false;
        finish();
        System.gc();
        ActivityTransitions.animateClose(this);
    }
}
