/*
 * Unlocks the app when the user types the answer to their saved secret question, optionally
 * photographing wrong guesses with the front camera. The question shown depends on the stored
 * QUESTION_TYPE tag. The answer is compared with the stored SECRET_ANSWER_KEY, ignoring case. A
 * match clears MainActivity.shouldLock and opens MainActivity; a miss clears the input and may
 * call takePicture. The CameraBaseActivity base class returns each photo to onPictureTaken, which
 * stores it through PhotoStore.
 */
package com.torlelix.applocker.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torlelix.applocker.R;
import com.torlelix.applocker.camera.core.CameraBaseActivity;
import com.torlelix.applocker.camera.core.CameraConfigBuilder;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.AppPrefs;
import com.torlelix.applocker.utils.LockHelper;
import com.torlelix.applocker.utils.PhotoStore;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.ViewCleaner;

import java.io.File;

public class SecretAnswer extends CameraBaseActivity implements View.OnClickListener
{
    Button answerButton;
    EditText answerInput;
    TextView questionText;
    /**
     * Counts wrong answers since the screen opened. It decides which misses trigger a photo.
     */
    int failedAttempts;
    AppLockSettings settings;
    private CameraConfigBuilder cameraConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secret_answer_activity);

        //API 21 Status bar color
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(getResources().getColor(R.color.color3));

        failedAttempts = 0;
        setupScreen();
    }

    private void setupScreen()
    {
        settings = new AppLockSettings(getApplicationContext());

        ActivityTransitions.apply(this);

        answerButton = (Button)findViewById(R.id.btn_secret_ans_act);

        /* scale the input text size */
        answerInput = (EditText)findViewById(R.id.ed_secret_edittext_activity);
        ScreenScaler scalar = ScreenScaler.getInstance(getApplicationContext());
        // setTextSize reads its value as sp, so the scaled pixel size is divided by scaledDensity.
        // For example, 60 pixels at a density of 3 gives 20.
        answerInput.setTextSize((int) (scalar.scaleFont(20) / getResources().getDisplayMetrics().scaledDensity));

        questionText = (TextView)findViewById(R.id.secret_answer_txt_question);

        /* Listeners */
        answerButton.setOnClickListener(this);

        showSecretQuestion();

        // The camera starts only when capture is enabled in settings and the camera permission is
        // already granted. takePicture later rechecks both conditions.
        if(settings.isCameraCaptureEnabled())
        {
            cameraConfig = new CameraConfigBuilder()
                    .setContext(this)
                    .setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
                    .setWindowType(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY)
                    .setImageSize(849)
                    .setRotation(270)
                    .build();
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED)
                startCamera(cameraConfig);
        }
    }

    private void showSecretQuestion()
    {
        /* set secret question */
        String selectedQuestionTag = AppPrefs.getInstance(getApplicationContext()).getString("QUESTION_TYPE");
        // An empty tag falls back to the maiden-name question. A non-empty tag that matches no
        // case leaves the question text as the layout set it.
        if(selectedQuestionTag.length() >= 1)
        {
            switch (selectedQuestionTag)
            {
                case "QUESTION_FILM":
                {
                    questionText.setText(getString(R.string.primary_school_number));
                    break;
                }
                case "QUESTION_ARTIST":
                {
                    questionText.setText(getString(R.string.teacher_name_of_primary_school));
                    break;
                }
                case "QUESTION_MUSIC":
                {
                    questionText.setText(getString(R.string.name_of_first_pet));
                    break;
                }
                case "QUESTION_BOOK":
                {
                    questionText.setText(getString(R.string.mother_place_of_birth));
                    break;
                }
                case "QUESTION_WORD":
                {
                    questionText.setText(getString((R.string.mother_maiden_name)));
                    break;
                }
            }
        }
        else
            questionText.setText(getString(R.string.mother_maiden_name));
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_secret_ans_act:
            {
                // Both sides are lower-cased, so "Rex" and "rex" match.
                if(AppPrefs.getInstance(getApplicationContext()).getString("SECRET_ANSWER_KEY").toLowerCase().equals(""+answerInput.getText().toString().toLowerCase()))
                {
                    failedAttempts = 0;
                    MainActivity.shouldLock = false;
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    ActivityTransitions.apply(this);
                    SecretAnswer.this.finish();
                }
                else
                {
                    answerInput.setText("");//Clear input

                    //take a photo on the first wrong answer and on every fifth after it
                    if(failedAttempts%5 == 0 && settings.isCameraCaptureEnabled() && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED)
                        takePicture();
                    failedAttempts++;
                }
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        System.gc();
        // Frees the view tree rooted at the top layout before the base class tears down.
        ViewCleaner.clean(findViewById(R.id.secret_answer_top_layout));
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPictureTaken(File photo)
    {
        Bitmap bitmap;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;//Uses less memory than ARGB_8888
        // The decoded bitmap goes straight to PhotoStore; the photo file itself is not touched
        // here.
        bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath(),options);
        PhotoStore.getInstance(getApplicationContext()).savePhoto(bitmap);
    }

    @Override
    public void onCameraError(int errorCode) {

    }

    @Override
    public void onBackPressed()
    {
        // After the default back handling, the screen is finished explicitly.
        // LockHelper.handleExit then receives the application context, which outlives this
        // activity.
        super.onBackPressed();
        SecretAnswer.this.finish();
        LockHelper.handleExit(getApplicationContext());
    }
}
