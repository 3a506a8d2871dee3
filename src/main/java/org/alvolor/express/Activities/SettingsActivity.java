/*
 * Guides the user through enabling this keyboard as an input method, making it the default and
 * picking languages, then offers share, rating and language actions. It can also start a voice or
 * camera flow when the "TRANSLATE" preferences ask for one. onCreate and onStart set which step
 * rows are visible from the enabled input-method list, the secure default-input-method setting,
 * and the "stepTwoIsOk" and "selected_languages" default preferences. An input-method-changed
 * receiver calls defaultKeyboardChanged to reveal step 3 and store "stepTwoIsOk". The "translate"
 * value is used once: onCreate clears it after opening the voice dialog or image chooser, and
 * onResume clears it and finishes on "alina". Speech results go to the clipboard, and chosen
 * images go to CameraActivity.
 */
package org.alvolor.express.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.alvolor.express.InputLanguageSelection;
import org.alvolor.express.Interfaces.DefaultKeyboardSelected;
import org.alvolor.express.Purchase.IabBroadcastReceiver;
import org.alvolor.express.Purchase.IabHelper;
import org.alvolor.express.R;
import org.alvolor.express.Utils.InputMethotChangeReciever;

/**
 * Implements DefaultKeyboardSelected so the input-method-changed receiver created in onCreate can
 * call defaultKeyboardChanged on this activity.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, DefaultKeyboardSelected {

    ImageView imageViewMenu;
    TextView textViewAppName;
    TextView textViewSmartKeyboard;
    Button buttonStep1;
    Button buttonStep2;
    Button buttonStep3;
    Button buttonShare;
    Button buttonRateUs;
    TextView textViewStep1;
    TextView textViewStep2;
    TextView textViewStep3;
    ImageView imageViewstep1;
    ImageView imageViewStep2;
    ImageView imageViewStep3;
    ConstraintLayout constraintLayoutStep1;
    ConstraintLayout constraintLayoutStep2;
    ConstraintLayout constraintLayoutStep3;
    TextView textViewAddLanguage;
    ImageView imageViewAddLanguage;
    TextView textViewThreeSimpleSteps;
    String[] languages = {"English", "Russian", "Spanish", "Romanian", "Turkish", "Francais", "Italian"};
    String selectedLanguageText = "English";
    String language = "";
    String languageSetAll = "";
    String strName;
    InputMethodManager im;
    String list;
    /**
     * Holds "changed" once the keyboard has been made the default, or "" otherwise, as read from
     * default preferences in onStart.
     */
    String stepTwoIsOk = "";
    String[] languageParts;
    /**
     * Set by selectImage before the chooser starts; onActivityResult falls back to it when a
     * camera app returns no data URI.
     */
    private Uri outputFileUri;
    String mDelaroySku = "";
    String mFirstChoiceSku = "";
    String mSecondChoiceSku = "";
    String mThirdChoiceSku = "";
    String mFourthChoiceSku = "";
    String price = "";
    ProgressBar progressBar;
    IabHelper mHelper;

    IabBroadcastReceiver mBroadcastReceiver;

    SharedPreferences sharedPreferences;
    InputMethotChangeReciever inputMethotChangeReciever;
    IntentFilter filter;
    InputMethodManager inputMethodManager;

    // current state of subscription
    boolean mSubscribedToDelaroy = false;
    boolean mAutoRenewEnabled = false;

    // SKU of the selected subscription period
    public static String mSelectedSubscriptionPeriod = "org.alvolor.express.mothly.final";

    // Tag for logging.
    static final String TAG = "MainActivity";

    static final int RC_REQUEST = 10001;
    /**
     * Request codes that tell onActivityResult whether a result came from the speech recognizer or
     * from the image chooser.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private final int REQ_CODE_CAMERA = 101;

    /**
     * Extra key under which nextStep passes the chosen image's URI string to CameraActivity.
     */
    public static final String EXTRA_MESSAGE = "com.ltapps.textscanner.message";
    private TextView txtSpeechInput;

    AppEventsLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts crash reporting before the layout is inflated, so errors during setup are
        // reported too.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_setings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the window may extend past the screen bounds so the layout can draw
            // behind the system bars.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        logger = AppEventsLogger.newLogger(this);
        // Logs a Base64 SHA digest of each signing certificate of this package; a missing package
        // or digest algorithm is ignored and setup continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "org.alvolor.express",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("MY KEY HASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        } catch (NoSuchAlgorithmException ignored) {
        }
        // Must run right after setContentView: every visibility call below uses the view fields
        // that initViews binds.
        initViews();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The receiver is given this activity as its DefaultKeyboardSelected callback; it only
        // receives input-method-changed broadcasts after registration below.
        inputMethotChangeReciever = new InputMethotChangeReciever(this);
        filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = sp.getString("language", null);
        languageSetAll = getString(R.string.selected_language) + " " + language;
        // Replaces the default preferences assigned above with the private "ShaPreferences" file.
        sharedPreferences = getSharedPreferences("ShaPreferences", MODE_PRIVATE);
        sharedPreferences.edit();
        sharedPreferences.getBoolean("first", true);
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        listMethodInput = inputMethodManager.getEnabledInputMethodList();
        // Steps 2 and 3 start hidden; onStart runs after onCreate and decides step 2, while step 3
        // is decided by the check below.
        imageViewStep2.setVisibility(View.INVISIBLE);
        textViewStep2.setVisibility(View.INVISIBLE);
        buttonStep2.setVisibility(View.INVISIBLE);
        imageViewStep3.setVisibility(View.INVISIBLE);
        textViewStep3.setVisibility(View.INVISIBLE);
        buttonStep3.setVisibility(View.INVISIBLE);
        textViewThreeSimpleSteps.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy; the two calls must stay paired for the
        // same receiver instance.
        registerReceiver(inputMethotChangeReciever, filter);

        // Step 3 appears when the secure default input method id contains "TranslateExpress". The
        // test does not use the loop variable, so it gives the same result for each enabled
        // method, and it does not run at all when no method is enabled.
        for (InputMethodInfo info : listMethodInput) {

            if (Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD).contains("TranslateExpress")) {
                imageViewStep3.setVisibility(View.VISIBLE);
                textViewStep3.setVisibility(View.VISIBLE);
                buttonStep3.setVisibility(View.VISIBLE);

                buttonRateUs.setVisibility(View.INVISIBLE);
                buttonShare.setVisibility(View.INVISIBLE);
                textViewAddLanguage.setVisibility(View.INVISIBLE);
                imageViewAddLanguage.setVisibility(View.INVISIBLE);
                textViewThreeSimpleSteps.setVisibility(View.VISIBLE);

            } else {
                imageViewStep3.setVisibility(View.INVISIBLE);
                textViewStep3.setVisibility(View.INVISIBLE);
                buttonStep3.setVisibility(View.INVISIBLE);
                buttonRateUs.setVisibility(View.INVISIBLE);
                buttonShare.setVisibility(View.INVISIBLE);
                textViewThreeSimpleSteps.setVisibility(View.VISIBLE);

            }

        }

        // The "22" default means that an absent key matches neither the "voice" nor the "camera"
        // branch.
        if(getApplicationContext().getSharedPreferences("TRANSLATE", MODE_PRIVATE).getString("translate","22").equals("voice")){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setIcon(R.drawable.logo_icon);

            builder.setTitle("Select language to spoke : ");

            // Each item is "Name -code", and the click handler takes the code from the text after
            // the first hyphen.
            final ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice);

            arrayAdapter.add("English -en");
            arrayAdapter.add("Arabic -ar");
            arrayAdapter.add("Russian -ru");
            arrayAdapter.add("Chinesse -zh-CN");
            arrayAdapter.add("Romanian -ro");
            arrayAdapter.add("German -de");
            arrayAdapter.add("Italian -it");
            arrayAdapter.add("Polish -pl");
            arrayAdapter.add("Portugal -pt");
            arrayAdapter.add("Serbian -sr");
            arrayAdapter.add("Spanish -es");
            arrayAdapter.add("Turkish -tr");
            arrayAdapter.add("Ukranian -uk");
            arrayAdapter.add("Vietnamese -vi");

            builder.setNegativeButton(

                    "cancel",

                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });

            // -1 leaves no item checked at first, so the handler runs only when the user actually
            // picks a language.
            builder.setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    strName = (String) arrayAdapter.getItem(which);
                    // "English -en" splits to ["English ", "en"], giving "en"; "Chinesse -zh-CN"
                    // splits to ["Chinesse ", "zh", "CN"], so index 1 is "zh".
                    languageParts = strName.split("-");
                    AlertDialog.Builder builderInner = new AlertDialog.Builder(SettingsActivity.this);
                    builderInner.setMessage(strName);
                    builderInner.setTitle("Seletc language to spoke : ");
                    Toast.makeText(getApplicationContext(), languageParts[1], Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // The dialog is dismissed first, then recognition starts with the code just
                    // stored in languageParts.
                    promptSpeechInput();


                }
            });

            builder.show();
            // Cleared right after the dialog is shown, not after a choice, so recreating the
            // activity does not reopen the dialog.
            getApplicationContext().getSharedPreferences("TRANSLATE", MODE_PRIVATE)
                    .edit()
                    .putString("translate", "")
                    .apply();
        }
        else if(getApplicationContext().getSharedPreferences("TRANSLATE", MODE_PRIVATE).getString("translate","22").equals("camera")) {
            // requestPermissions returns at once; selectImage runs without waiting for the user's
            // answer.
            requestStoragePermission();
            selectImage();
            getApplicationContext().getSharedPreferences("TRANSLATE", MODE_PRIVATE)
                    .edit()
                    .putString("translate", "")
                    .apply();

        }

    }
    /**
     * Records a "sentFriendRequest" event through the app events logger created in onCreate.
     */
    public void logSentFriendRequestEvent() {
        logger.logEvent("sentFriendRequest");
    }

    private void selectImage() {
        // The current millisecond count makes each capture target a new file name of the form
        // img_<millis>.jpg in the public Pictures folder.
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        outputFileUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList< Intent >();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Builds one explicit capture intent per installed camera activity, each told through
        // EXTRA_OUTPUT to write the photo to outputFileUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);

        // The chooser offers a gallery pick as its main intent and the camera intents as extra
        // initial entries; either result arrives under REQ_CODE_CAMERA.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, REQ_CODE_CAMERA);
    }

    /**
     * Asks for storage write permission with request code 1, but only when it is not granted and
     * the system does not suggest showing a rationale; in the rationale case nothing is requested.
     */
    private void requestStoragePermission() {
        // Here, this is the current activity
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
    }

    /**
     * Showing google speech input dialog
     * */
    private void promptSpeechInput() {
        // Free-form recognition in the language code chosen in the dialog, for example "en" or
        // "zh".
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // languageParts is set by the language dialog, the only caller, before this runs.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageParts[1]);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "speach promt");
        // Without an activity that can handle speech recognition, the launch throws, and the user
        // gets a short toast instead.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    "speach not suported",
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Receiving speech input and picked images
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tells a camera capture, whose image is at outputFileUri, apart from a gallery pick,
        // whose image is the returned data URI.
        boolean isCamera;
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQ_CODE_SPEECH_INPUT:
                // Only the first recognizer result, normally the best match, is copied; the
                // activity finishes only after the copy succeeds, so it stays open when the
                // clipboard service is unavailable.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("textfrmvoice", result.get(0));
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(getApplicationContext(),
                                R.string.text_copied,
                                Toast.LENGTH_LONG)
                                .show();
                        finish();
                    }

                }
                break;
            case REQ_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Camera apps writing to EXTRA_OUTPUT often return no data, so a missing
                    // intent or URI counts as a capture. A gallery pick returns a content URI with
                    // a null action, which gives isCamera false.
                    if (data == null || data.getData() == null) {
                        isCamera = true;
                    } else {
                        final String action = data.getAction();
                        isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }

                    if (isCamera) {
                        // outputFileUri is null when selectImage has not run in this activity
                        // instance; the result is then dropped.
                        if (outputFileUri == null) return;

                        nextStep(outputFileUri.toString());
                    } else {
                        Uri dataUri = data.getData();
                        if (dataUri == null) return;

                        nextStep(dataUri.toString());
                    }
                }
                break;
        }
    }

    /**
     * Hands the image URI string, either a file URI from the camera or a picked content URI, to
     * CameraActivity under EXTRA_MESSAGE.
     */
    private void nextStep(String path) {
        Intent intent = new Intent(this,CameraActivity.class);
        intent.putExtra(EXTRA_MESSAGE, path);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Balances the registerReceiver call in onCreate before the activity is torn down.
        unregisterReceiver(inputMethotChangeReciever);

        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background first; the super call then finishes this
        // activity.
        moveTaskToBack(true);
        super.onBackPressed();
    }

    /**
     * Binds every view used elsewhere and routes all clickable ones to onClick, which switches on
     * their ids; it must run after setContentView.
     */
    public void initViews() {
        textViewAppName = findViewById(R.id.text_view_app_name);
        textViewSmartKeyboard = findViewById(R.id.text_view_smart_keyboard);
        textViewStep1 = findViewById(R.id.text_view_step1);
        textViewStep2 = findViewById(R.id.text_view_step2);
        textViewStep3 = findViewById(R.id.text_view_step3);
        imageViewMenu = findViewById(R.id.menu_btn);
        buttonStep1 = findViewById(R.id.button_step1);
        buttonStep2 = findViewById(R.id.button_step2);
        buttonStep3 = findViewById(R.id.button_step3);
        imageViewstep1 = findViewById(R.id.image_step1);
        imageViewStep2 = findViewById(R.id.image_step2);
        imageViewStep3 = findViewById(R.id.image_step3);
        buttonShare = findViewById(R.id.button_share);
        buttonRateUs = findViewById(R.id.button_rate_us);
        textViewAddLanguage = findViewById(R.id.text_view_add_language);
        imageViewAddLanguage = findViewById(R.id.image_view_add_language);
        textViewThreeSimpleSteps = findViewById(R.id.three_steps);
        buttonRateUs.setOnClickListener(this);
        buttonShare.setOnClickListener(this);


        imageViewMenu.setOnClickListener(this);
        buttonStep1.setOnClickListener(this);
        buttonStep2.setOnClickListener(this);
        buttonStep3.setOnClickListener(this);
        textViewAddLanguage.setOnClickListener(this);
        imageViewAddLanguage.setOnClickListener(this);
    }


    @Override

    protected void onResume() {

        super.onResume();
        // Here the default is "voice", but only the value "alina" matters: it is cleared before
        // finishing so the next start does not finish again.
        if(getApplicationContext().getSharedPreferences("TRANSLATE", MODE_PRIVATE).getString("translate","voice").equals("alina")){
            getApplicationContext().getSharedPreferences("TRANSLATE", MODE_PRIVATE)
                    .edit()
                    .putString("translate", "")
                    .apply();
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences sharePrefes = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
        // "stepTwoIsOk" is written by defaultKeyboardChanged; "selected_languages" is read here
        // only to check that it is non-empty.
        stepTwoIsOk = sharePrefes.getString("stepTwoIsOk", "");
        String selectedLanguages = sharePrefes.getString("selected_languages", "");
        im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //create List of current Input Methods
        list = im.getEnabledInputMethodList().toString();
        if (list.contains("TranslateExpress")) {
            imageViewStep2.setVisibility(View.VISIBLE);
            textViewStep2.setVisibility(View.VISIBLE);
            buttonStep2.setVisibility(View.VISIBLE);
            buttonRateUs.setVisibility(View.INVISIBLE);
            buttonShare.setVisibility(View.INVISIBLE);
            textViewAddLanguage.setVisibility(View.INVISIBLE);
            imageViewAddLanguage.setVisibility(View.INVISIBLE);
            textViewThreeSimpleSteps.setVisibility(View.VISIBLE);

        } else {
            imageViewStep2.setVisibility(View.INVISIBLE);
            textViewStep2.setVisibility(View.INVISIBLE);
            buttonStep2.setVisibility(View.INVISIBLE);
            buttonRateUs.setVisibility(View.INVISIBLE);
            buttonShare.setVisibility(View.INVISIBLE);
            textViewAddLanguage.setVisibility(View.INVISIBLE);
            imageViewAddLanguage.setVisibility(View.INVISIBLE);
            textViewThreeSimpleSteps.setVisibility(View.VISIBLE);

        }
        // All three steps are done once the keyboard is enabled, set as default and has languages.
        // This block runs after the one above so it overrides it, hiding the steps and showing
        // share, rate and add-language.
        if (list.contains("TranslateExpress") && stepTwoIsOk.equals("changed") && !selectedLanguages.equals("")) {
            imageViewStep2.setVisibility(View.INVISIBLE);
            textViewStep2.setVisibility(View.INVISIBLE);
            buttonStep2.setVisibility(View.INVISIBLE);
            imageViewStep3.setVisibility(View.INVISIBLE);
            textViewStep3.setVisibility(View.INVISIBLE);
            buttonStep3.setVisibility(View.INVISIBLE);
            imageViewstep1.setVisibility(View.INVISIBLE);
            textViewStep1.setVisibility(View.INVISIBLE);
            buttonStep1.setVisibility(View.INVISIBLE);
            buttonShare.setVisibility(View.VISIBLE);
            buttonRateUs.setVisibility(View.VISIBLE);
            textViewAddLanguage.setVisibility(View.VISIBLE);
            imageViewAddLanguage.setVisibility(View.VISIBLE);
            textViewThreeSimpleSteps.setVisibility(View.INVISIBLE);

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_step1:

                // Step 1 opens the system input-method settings, where the user enables the
                // keyboard.
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
            case R.id.button_step2:

                InputMethodManager inputMethodManager = (InputMethodManager)
                        getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                // Step 2 shows the system picker; choosing a keyboard fires an
                // input-method-changed broadcast that reaches defaultKeyboardChanged through the
                // receiver.
                inputMethodManager.showInputMethodPicker();

                break;
            case R.id.button_step3:
                // The activity finishes right after launching, so it does not wait for the
                // request-code-0 result.
                startActivityForResult(new Intent(SettingsActivity.this, InputLanguageSelection.class), 0);
                finish();
                break;

            case R.id.menu_btn:

                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                finish();
                break;
            case R.id.button_rate_us:
                // The rating dialog opens with 3 stars set, so the user must raise it to 4 before
                // Update leads to the store page.
                final Dialog rankDialog = new Dialog(SettingsActivity.this, R.style.Theme_AppCompat_DayNight_Dialog);
                rankDialog.setContentView(R.layout.rating_dialog);
                rankDialog.setCancelable(true);
                final RatingBar ratingBar = rankDialog.findViewById(R.id.dialog_ratingbar);
                ratingBar.setRating(3);
                TextView text = rankDialog.findViewById(R.id.rank_dialog_text1);
                text.setText("Rate us");

                Button updateButton = rankDialog.findViewById(R.id.rank_dialog_button);
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Ratings of 4 or more open the app's store page, built from this package
                        // name.
                        if (ratingBar.getRating() >= 4) {
                            getApplicationContext().getPackageName();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        } else {
                            // Low ratings open a feedback mail in Gmail, or in any mail app when Gmail is missing
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.setType("text/html");
                            String packageName = "com.google.android.gm";
                            String className = null;
                            List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(emailIntent, 0);
                            // Looks for the Gmail activity that handles ACTION_SEND and stops at
                            // the first one with a non-empty class name.
                            for (ResolveInfo resInfo : resInfos) {
                                if (resInfo.activityInfo.packageName.equals(packageName)) {
                                    className = resInfo.activityInfo.name;

                                    if (className != null && !className.isEmpty()) {
                                        break;
                                    }
                                }
                            }

                            // When no Gmail activity was found, the intent stays implicit and the
                            // system picks a mail app.
                            if (className != null) {
                                emailIntent.setClassName(packageName, className);
                            }
                            emailIntent.setDataAndType(Uri.parse("feedback@keyboard-app.example"), "text/html");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@keyboard-app.example"});
                            startActivity(emailIntent);
                        }

                        // The dialog closes after either path, whether the store page or the mail
                        // intent was started.
                        rankDialog.dismiss();
                    }
                });
                rankDialog.show();


                break;
            case R.id.button_share:
                // Any exception while building or starting the share chooser is ignored, and the
                // button then does nothing.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");

                    String strShareMessage = "\nLet me recommend you this application\n\n";

                    // The shared text ends with the store link for this package, for example
                    // "...details?id=" followed by the package name.
                    strShareMessage = strShareMessage + "http://play.google.com/store/apps/details?id=" + getPackageName();

                    shareIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage);

                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception ignored) {
                }

                break;
            // The text and the icon for adding a language both open language selection and finish
            // this activity, like step 3.
            case R.id.text_view_add_language:
                startActivityForResult(new Intent(SettingsActivity.this, InputLanguageSelection.class), 0);
                finish();

                break;
            case R.id.image_view_add_language:
                startActivityForResult(new Intent(SettingsActivity.this, InputLanguageSelection.class), 0);
                finish();

                break;
        }
    }

    /**
     * Filled in onCreate with the enabled input methods; the step-3 check runs once per entry.
     */
    List<InputMethodInfo> listMethodInput;

    @Override
    public void defaultKeyboardChanged(String stepTWOisOk) {
        SharedPreferences sharePrefes = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);

        if (stepTWOisOk.equals("changed")) {
            imageViewStep3.setVisibility(View.VISIBLE);
            textViewStep3.setVisibility(View.VISIBLE);
            buttonStep3.setVisibility(View.VISIBLE);
            buttonRateUs.setVisibility(View.INVISIBLE);
            buttonShare.setVisibility(View.INVISIBLE);
            textViewAddLanguage.setVisibility(View.INVISIBLE);
            imageViewAddLanguage.setVisibility(View.INVISIBLE);
            textViewThreeSimpleSteps.setVisibility(View.VISIBLE);
            sharePrefes.edit().putString("stepTwoIsOk", stepTWOisOk).commit();
        }
        else{
            imageViewStep3.setVisibility(View.INVISIBLE);
            textViewStep3.setVisibility(View.INVISIBLE);
            buttonStep3.setVisibility(View.INVISIBLE);
            buttonRateUs.setVisibility(View.INVISIBLE);
            buttonShare.setVisibility(View.INVISIBLE);
            textViewAddLanguage.setVisibility(View.INVISIBLE);
            imageViewAddLanguage.setVisibility(View.INVISIBLE);
            textViewThreeSimpleSteps.setVisibility(View.VISIBLE);
            sharePrefes.edit().putString("stepTwoIsOk", "").commit();
        }
    }
}
