/*
 * Lets the user pick a security question and type its answer, saving both to AppPrefs, either
 * during first-run setup (extra "from" equal to "intro") or later from inside the app. onCreate
 * fills the form from earlier saved values, the submit button runs isAnswerValid and then
 * saveAnswerAndContinue, and the back path picks its next screen from the same intro flag and the
 * stored answer. Outside the intro flow the screen asks LockHelper for a lock screen on resume and
 * tells LockManager on pause, unless a static or instance flag skips that.
 */
package com.torlelix.applocker.Activities;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlelix.applocker.Objects.dialogs.QuestionPickerDialog;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.AppPrefs;
import com.torlelix.applocker.utils.LockHelper;
import com.torlelix.applocker.utils.LockManager;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.ViewCleaner;

import java.util.List;

public class SetSecretAnswer extends Activity implements View.OnClickListener {

    CardView selectQuestionButton;

    ImageView backButton;
    EditText answerField;
    TextView questionText;
    Bundle questionArgs;
    Button submitButton;
    /**
     * Public and static, so it can be cleared from outside before this activity resumes; onPause
     * sets it back to true, so one skip covers only one resume.
     */
    public static boolean lockCheckEnabled = true;
    /**
     * Starts empty rather than null, so the equals("intro") checks below never meet a null.
     */
    private String fromSource = "";
    /**
     * Set to false only when the screen closes itself on a normal return, so that pause is not
     * reported to LockManager.
     */
    boolean lockOnPause = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT < 21) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.set_secret_answer);
        // Glide loads the decorative background drawable into its ImageView.
        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(R.drawable.background_objects)
                .into((ImageView)findViewById(R.id.set_secret_ans_back_obj));
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.text_color));
        }

        questionArgs = new Bundle();

        selectQuestionButton = (CardView) findViewById(R.id.select_question_btn);
        selectQuestionButton.setBackground(getResources().getDrawable(R.drawable.cornered_white));
        questionText = (TextView) findViewById(R.id.select_question_txt);

        selectQuestionButton.setBackground(getResources().getDrawable(R.drawable.cornered_white));

        answerField = (EditText) findViewById(R.id.edittext_secret_answer);
        ScreenScaler screenScaler = ScreenScaler.getInstance(getApplicationContext());
        // setTextSize takes sp, so the scaled pixel height is divided by scaledDensity; for
        // example, a scaled value of 60 px at scaledDensity 3 gives 20 sp.
        answerField.setTextSize((int) (screenScaler.scaleHeight(20)
                / getResources().getDisplayMetrics().scaledDensity));
        submitButton = (Button) findViewById(R.id.btn_secretAnswer);

        backButton = (ImageView) findViewById(R.id.btn_back_secret_set);
        backButton.setOnClickListener(this);

        if (getIntent().getStringExtra("from") != null) {
            fromSource = "" + getIntent().getStringExtra("from");
        }

        needsOverlayPermission();

        String savedQuestionType = AppPrefs.getInstance(getApplicationContext()).getString("QUESTION_TYPE");
        String savedAnswer = AppPrefs.getInstance(getApplicationContext()).getString(
                "SECRET_ANSWER_KEY");
        // The saved answer is shown again only when it has at least 3 characters, the same minimum
        // that isAnswerValid enforces.
        if(savedAnswer.length() > 2) answerField.setText(savedAnswer);
        if(savedQuestionType.length() < 1) {
            questionText.setText(getString(R.string.choose_question));
        } else {
            questionArgs.putString("QUESTION_TYPE", savedQuestionType);
            // Each known stored key sets a fixed question string; an unknown key leaves the text
            // as the layout has it. savedQuestionType is non-empty here, so the switch never gets
            // a null.
            switch (questionArgs.getString("QUESTION_TYPE")) {
                case "QUESTION_FILM":
                    questionText.setText(getString(R.string.primary_school_number));
                    break;
                case "QUESTION_ARTIST":
                    questionText.setText(getString(R.string.teacher_name_of_primary_school));
                    break;
                case "QUESTION_MUSIC":
                    questionText.setText(getString(R.string.name_of_first_pet));
                    break;
                case "QUESTION_BOOK":
                    questionText.setText(getString(R.string.mother_place_of_birth));
                    break;
                case "QUESTION_WORD":
                    questionText.setText(getString(R.string.mother_maiden_name));
                    break;
                default:
                    break;
            }

        }


        submitButton.setOnClickListener(this);
        selectQuestionButton.setOnClickListener(this);


    }

    /**
     * answerShort is read from the answer stored before this save, so it is true when no answer of
     * 3 or more characters existed yet, which marks a first setup even outside the intro.
     */
    private void saveAnswerAndContinue() {
        boolean answerShort = false;
        if (AppPrefs.getInstance(getApplicationContext()).getString(
                "SECRET_ANSWER_KEY").length() >= 3) {
            answerShort = false;
        } else {
            answerShort = true;
        }
        // The answer is stored in lower case, so later comparisons made against the stored value
        // do not depend on letter case.
        AppPrefs.getInstance(getApplicationContext())
                .putString("SECRET_ANSWER_KEY",
                        answerField.getText().toString().toLowerCase());
        AppPrefs.getInstance(getApplicationContext())
                .putString("QUESTION_TYPE", questionArgs.getString("QUESTION_TYPE"));
        if (!fromSource.equals("intro") && !answerShort) {
            MainActivity.shouldLock = false;
            finish();
            lockOnPause = false;
            ActivityTransitions.animateClose(this);
        } else {
            // True when either usage access or overlay permission is still missing; the
            // permissions screen is then opened with the intro flag, and otherwise setup is
            // finished and MainActivity is started.
            if (needsOverlayPermission()) {
                startActivity(new Intent(getApplicationContext(),
                        PermissionsActivity.class).putExtra("from", "intro"));
                ActivityTransitions.animateOpen(this);
            } else {
                new AppLockSettings(getApplicationContext())
                        .finishSetup();
                MainActivity.shouldLock = false;
                startActivity(new Intent(getApplicationContext(),
                        MainActivity.class));
                ActivityTransitions.animateOpen(this);
            }
            finish();
        }
    }

    /**
     * "ab" returns false with no message. "abc" with no question chosen shows the choose-question
     * toast and returns false. "abc" with a question chosen returns true.
     */
    private boolean isAnswerValid(String answer) {
        if (answer.length() >= 3) {
            if(questionArgs.getString("QUESTION_TYPE") == null) {
                Toast.makeText(this, getResources().getString(R.string.choose_question), Toast.LENGTH_SHORT).show();
            } else {
               return true;
            }
        }
        return false;
    }

    /**
     * Returns true when at least one of the two permissions is still not granted.
     */
    private boolean needsOverlayPermission() {
        return (hasUsageStatsAccess(getApplicationContext()) || hasDrawOverlayPermission());
    }

    private Boolean hasDrawOverlayPermission() {
        // Returns true only on API 23 and later when drawing over other apps is not allowed; older
        // versions grant it at install, so false is returned.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return !Settings.canDrawOverlays(getApplicationContext());
        } else {
            return false;
        }
    }

    // Returns true when usage access still has to be granted.
    public boolean hasUsageStatsAccess(Context context) {
        // Below API 21 this reports access as still missing.
        if (Build.VERSION.SDK_INT < 21)
            return true;

        final AppOpsManager appOps = (AppOpsManager) context
                .getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return true;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName());
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return true;
        }

        final long now = System.currentTimeMillis();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context
                .getSystemService(Context.USAGE_STATS_SERVICE);
        // Even with the app op allowed, an empty daily query over the last 10 seconds is treated
        // as access not yet working.
        List<UsageStats> statuses = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, now - 10000, now);

        if (statuses == null) {
            return true;
        }

        if (statuses.isEmpty()) {
            return true; // we have a permission problem
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Outside the intro, an already stored answer of 3 or more characters means setup is done,
        // so the screen just closes; otherwise the user goes back to ChooseLockType, still in the
        // intro flow.
        if (!fromSource.equals("intro")
                && AppPrefs.getInstance(getApplicationContext()).getString(
                "SECRET_ANSWER_KEY").length() >= 3) {
            MainActivity.shouldLock = false;
            finish();
            // Setting the flag after finish() still takes effect, because onPause runs only after
            // this method returns.
            lockOnPause = false;
        } else {
            finish();
            startActivity(new Intent(this, ChooseLockType.class).putExtra(
                    "from", "intro"));
        }
        ActivityTransitions.animateClose(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_secret_set:
                onBackPressed();
                break;
            case R.id.btn_secretAnswer:
                String answer = answerField.getText().toString();
               if(isAnswerValid(answer)) saveAnswerAndContinue();
                break;
            case R.id.select_question_btn:
                // The same questionArgs Bundle and questionText view are handed to the dialog;
                // isAnswerValid and saveAnswerAndContinue later read QUESTION_TYPE from this
                // Bundle.
                new QuestionPickerDialog(this, questionText, questionArgs).show();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        System.gc();
        // View cleanup runs before super.onDestroy while the view tree is still attached.
        ViewCleaner.cleanUp(findViewById(R.id.set_secret_top));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (!fromSource.equals("intro") && lockCheckEnabled) {
            LockHelper
                    .showLockScreen(SetSecretAnswer.this, true);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!fromSource.equals("intro") && lockOnPause) {
            LockManager.getInstance(getApplicationContext()).onActivityPaused();
        }
        lockCheckEnabled = true;
    }
}
