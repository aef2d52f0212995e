/*
 * Holds views for two screens in one class. Each constructor fills root, adContainer and its own
 * screen's fields, and every field of the other screen stays null. root and adContainer are final,
 * so both constructors must assign them; the rest are mutable. edWrittenText is the one field both
 * screens share: it receives an EditText from the voice screen and a TextView from settings.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the voice screen (activity_change_alarm_voice) and of the settings screen, named after their layout ids. */
public final class ActivityBinding {
    /**
     * Both constructors take a LinearLayout here, though the field only promises a View.
     */
    public final View root;
    public final FrameLayout adContainer;
    /**
     * This field and those down to txtNoItems are set only by the voice-screen constructor and
     * stay null for the settings screen.
     */
    public RadioButton btnChooseCustomVoice;
    public RadioButton btnChooseResource;
    public Button btnFixTTS;
    public Button btnSaveChoose;
    public RadioButton btnWriteTTS;
    /**
     * Typed as TextView so both constructors fit; code that needs EditText methods on the voice
     * screen must cast.
     */
    public TextView edWrittenText;
    public FrameLayout frameLangSp;
    public FrameLayout frameSP;
    public ConstraintLayout lay3;
    public ConstraintLayout lay4;
    public ConstraintLayout layOldChosenAudio;
    public LinearLayout layTtsSettings;
    public FrameLayout layout2;
    public LinearLayout layoutAudiosLibrary;
    public LinearLayout layoutResources;
    public RadioGroup rgSources;
    public RecyclerView rvRecords;
    public RecyclerView rvSelectAudios;
    public Spinner spChooseLanguage;
    public Spinner spChoosePercentage;
    public TextView txtChosenVoiceInAdvance;
    public TextView txtNewVoiceName;
    public TextView txtNoItems;

    /** The voice screen. */
    public ActivityBinding(LinearLayout root, FrameLayout adContainer, RadioButton btnChooseCustomVoice,
                           RadioButton btnChooseResource, Button btnFixTTS, Button btnSaveChoose, RadioButton btnWriteTTS,
                           EditText edWrittenText, FrameLayout frameLangSp, FrameLayout frameSP, ConstraintLayout lay3,
                           ConstraintLayout lay4, ConstraintLayout layOldChosenAudio, LinearLayout layTtsSettings,
                           FrameLayout layout2, LinearLayout layoutAudiosLibrary, LinearLayout layoutResources,
                           RadioGroup rgSources, RecyclerView rvRecords, RecyclerView rvSelectAudios,
                           Spinner spChooseLanguage, Spinner spChoosePercentage, TextView txtChosenVoiceInAdvance,
                           TextView txtNewVoiceName, TextView txtNoItems) {
        // Parameters are assigned in declared order. Many share a type (RadioButton, FrameLayout,
        // ConstraintLayout, RecyclerView, Spinner, TextView), so a caller that swaps two of them
        // still compiles.
        this.root = root;
        this.adContainer = adContainer;
        this.btnChooseCustomVoice = btnChooseCustomVoice;
        this.btnChooseResource = btnChooseResource;
        this.btnFixTTS = btnFixTTS;
        this.btnSaveChoose = btnSaveChoose;
        this.btnWriteTTS = btnWriteTTS;
        this.edWrittenText = edWrittenText;
        this.frameLangSp = frameLangSp;
        this.frameSP = frameSP;
        this.lay3 = lay3;
        this.lay4 = lay4;
        this.layOldChosenAudio = layOldChosenAudio;
        this.layTtsSettings = layTtsSettings;
        this.layout2 = layout2;
        this.layoutAudiosLibrary = layoutAudiosLibrary;
        this.layoutResources = layoutResources;
        this.rgSources = rgSources;
        this.rvRecords = rvRecords;
        this.rvSelectAudios = rvSelectAudios;
        this.spChooseLanguage = spChooseLanguage;
        this.spChoosePercentage = spChoosePercentage;
        this.txtChosenVoiceInAdvance = txtChosenVoiceInAdvance;
        this.txtNewVoiceName = txtNewVoiceName;
        this.txtNoItems = txtNoItems;
    }

    // The settings screen's constructor and fields follow (ChangeAlarmSettingsActivity).
    public androidx.appcompat.widget.SwitchCompat firstSwitch;
    /**
     * The settings screen shows activeSleepMode in firstSwitch, isFullBatterySoundRepeatActive in
     * secondSwitch and isLowBatterySoundRepeatActive in thirdSwitch; all three stay null for the
     * voice screen.
     */
    public androidx.appcompat.widget.SwitchCompat secondSwitch;
    public androidx.appcompat.widget.SwitchCompat thirdSwitch;
    /**
     * Shows isVoiceWithHighVolume, which defaults to on when unsaved.
     */
    public androidx.appcompat.widget.SwitchCompat highVolumeSwitch;
    public TextView timeRangeText;
    /**
     * The settings screen's repeat callback writes the formatted interval here.
     */
    public TextView repeatTimeText;
    /**
     * Each button gets a SettingsClickListener, with indices 0, 1 and 2 in this field order.
     */
    public Button btnSleepTimes;
    public Button btnTtsLanguage;
    public Button btnRepeatTime;

    /** The settings screen (activity_change_alarm_settings); edWrittenText is its text-to-speech language label. */
    public ActivityBinding(LinearLayout root, FrameLayout adContainer,
                           androidx.appcompat.widget.SwitchCompat firstSwitch,
                           androidx.appcompat.widget.SwitchCompat secondSwitch,
                           androidx.appcompat.widget.SwitchCompat thirdSwitch,
                           androidx.appcompat.widget.SwitchCompat highVolumeSwitch, TextView timeRangeText,
                           TextView repeatTimeText, TextView edWrittenText, Button btnSleepTimes, Button btnTtsLanguage,
                           Button btnRepeatTime) {
        // Voice-screen fields stay null. The settings screen passes findViewById results, so a
        // missing id leaves its field null without an error here.
        this.root = root;
        this.adContainer = adContainer;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.highVolumeSwitch = highVolumeSwitch;
        this.timeRangeText = timeRangeText;
        this.repeatTimeText = repeatTimeText;
        this.edWrittenText = edWrittenText;
        this.btnSleepTimes = btnSleepTimes;
        this.btnTtsLanguage = btnTtsLanguage;
        this.btnRepeatTime = btnRepeatTime;
    }
}
