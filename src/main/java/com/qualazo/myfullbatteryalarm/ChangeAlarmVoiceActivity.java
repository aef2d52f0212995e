/*
 * Lets the user pick the voice that plays for one battery event, choosing among bundled audio
 * clips, typed text for speech, or audio files found on the device. The caller passes five intent
 * extras that name the preference keys and the button label. onCreate reads the stored choice from
 * the "myShared" preferences, fills voiceItems through one of the load methods and marks the saved
 * clip before handing the list to the RecyclerView adapter. Clip previews share one MediaPlayer
 * and the isPlaying flag, which onStop releases. confirmSelection sends the final choice to
 * ActivitySuccess and closes this screen.
 */
package com.qualazo.myfullbatteryalarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adrequest.AdRequestBuilder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import result.LifecycleContainer;
import result.ResultLauncher;
import result.ResultLifecycleObserver;
import result.ResultRegistry;

import contract.ResultContract;

import base.ActivityHost;
import base.DialogBuilder;

import alarm.ui.AdLoadCallback;
import alarm.ui.BannerAdLayoutListener;
import alarm.ui.LoadAudiosTask;
import alarm.ui.PlayerCompletionListener;
import alarm.ui.RadioCheckListener;
import alarm.ui.SpinnerSelectionListener;
import alarm.ui.VoiceSaveClickListener;
import alarm.ui.VoiceTitleWatcher;

import click.ItemClickHandler;

import databinding.ActivityBinding;

import handler.ResultHandler;

import voices.VoiceAdapter;
import voices.VoiceRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import model.VoiceEntry;
import model.VoiceItem;

import ads.AdRequestParams;
import ads.BannerView;

import kotlinx.coroutines.Dispatchers;
import runtime.ViewFinder;

import helpers.AdHolder;

import interstitial.ChangeVoiceCompanion;

public final class ChangeAlarmVoiceActivity extends ActivityHost {

    /**
     * Static, so the loaded interstitial outlives this activity instance.
     */
    public static ChangeVoiceCompanion interstitialAd;
    public ActivityBinding binding;
    public SharedPreferences appPreferences;
    public BannerView bannerAd;

    /**
     * Static and reset by each onCreate to reflect whether AdHolder allows ads for this run.
     */
    public static boolean adsEnabled = true;

    /**
     * The five strings below come from intent extras; onCreate requires all of them to be
     * non-null.
     */
    public String resourceFor;
    public String btnText;
    public String voiceSource;
    public String saveTtsTextFor;
    public String saveUriFor;

    /**
     * Preview player shared by playVoice, resetPlaybackItem and onStop; null whenever no clip is
     * prepared.
     */
    public MediaPlayer mediaPlayer;
    public boolean isPlaying = false;
    /**
     * -1 means no list entry is marked selected; each load method resets it to -1.
     */
    public int selectedIndex = -1;
    public int selectedResource;
    public String selectedVoiceName;
    public VoiceRepository adapter;
    public ArrayList<VoiceEntry> voiceItems = new ArrayList<>();
    public String mp3Title = "";
    /**
     * One of "TypeResource", "TypeTTS" or "TypeMp3"; showVoiceSection changes it and
     * confirmSelection branches on it.
     */
    public String selectedVoiceSourceType;

    public final String defaultTag = "dev";
    /**
     * Both positions start at -1, meaning nothing has been picked yet.
     */
    public int spinnerPosition = -1;
    public int previousPosition = -1;

    public int currentPage;
    public final ArrayList itemsCache = new ArrayList<>();

    public boolean audiosLoaded;

    public DialogBuilder dialogRef;
    public androidx.appcompat.app.AlertDialog launcher;

    public final ResultLauncher resultLauncher;

    /**
     * Registration must run during construction, because the registry refuses keys once the
     * lifecycle has reached STARTED.
     */
    public ChangeAlarmVoiceActivity() {
        // Registers the activity result launcher; this must happen before the activity is started.
        ResultContract resultContract = new ResultContract(0);
        ResultHandler resultHandler = new ResultHandler(this);
        // Each registration gets a fresh key from the shared counter, such as "activity_rq#0",
        // then "activity_rq#1", so two launchers never collide.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        ResultRegistry registry = this.activityResultRegistry;
        LifecycleRegistry lifecycle = lifecycleRegistry;
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        HashMap containers = registry.keyToLifecycleContainers;
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        // Reuses the key's existing lifecycle container if one is stored, otherwise builds one
        // bound to this activity's lifecycle.
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, resultHandler, resultContract);
        // The observer is added both to the lifecycle and to the container's list, and the
        // container is stored back under the key.
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        resultLauncher = new ResultLauncher(registry, key, resultContract, 0);
    }

    // Looks up a required child view and fails with its resource name when it is missing.
    private static View requireView(View root, int id) {
        // Fails fast with the resource name in the message, so a layout missing any expected view
        // crashes at startup instead of later.
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_change_alarm_voice, null, false);
        FrameLayout adContainer = (FrameLayout) requireView(view, R.id.adContainer);
        RadioButton btnChooseCustomVoice = (RadioButton) requireView(view, R.id.btnChooseCustomVoice);
        RadioButton btnChooseResource = (RadioButton) requireView(view, R.id.btnChooseResource);
        Button btnFixTTS = (Button) requireView(view, R.id.btnFixTTS);
        Button btnSaveChoose = (Button) requireView(view, R.id.btnSaveChoose);
        RadioButton btnWriteTTS = (RadioButton) requireView(view, R.id.btnWriteTTS);
        EditText edWrittenText = (EditText) requireView(view, R.id.edWrittenText);
        FrameLayout frameLangSp = (FrameLayout) requireView(view, R.id.frameLangSp);
        FrameLayout frameSP = (FrameLayout) requireView(view, R.id.frameSP);
        ConstraintLayout lay3 = (ConstraintLayout) requireView(view, R.id.lay3);
        ConstraintLayout lay4 = (ConstraintLayout) requireView(view, R.id.lay4);
        ConstraintLayout layOldChosenAudio = (ConstraintLayout) requireView(view, R.id.layOldChosenAudio);
        LinearLayout layTtsSettings = (LinearLayout) requireView(view, R.id.layTtsSettings);
        FrameLayout layout2 = (FrameLayout) requireView(view, R.id.layout2);
        LinearLayout layoutAudiosLibrary = (LinearLayout) requireView(view, R.id.layoutAudiosLibrary);
        LinearLayout layoutResources = (LinearLayout) requireView(view, R.id.layoutResources);
        RadioGroup rgSources = (RadioGroup) requireView(view, R.id.rgSources);
        RecyclerView rvRecords = (RecyclerView) requireView(view, R.id.rvRecords);
        RecyclerView rvSelectAudios = (RecyclerView) requireView(view, R.id.rvSelectAudios);
        Spinner spChooseLanguage = (Spinner) requireView(view, R.id.spChooseLanguage);
        Spinner spChoosePercentage = (Spinner) requireView(view, R.id.spChoosePercentage);
        TextView txtChosenVoiceInAdvance = (TextView) requireView(view, R.id.txtChosenVoiceInAdvance);
        // These four views are looked up only to confirm the layout contains them; the binding
        // does not keep them.
        requireView(view, R.id.txtE);
        requireView(view, R.id.txtLanguage);
        TextView txtNewVoiceName = (TextView) requireView(view, R.id.txtNewVoiceName);
        TextView txtNoItems = (TextView) requireView(view, R.id.txtNoItems);
        requireView(view, R.id.txtPercent);
        requireView(view, R.id.txtn);
        LinearLayout root = (LinearLayout) view;
        binding = new ActivityBinding(root, adContainer, btnChooseCustomVoice, btnChooseResource, btnFixTTS,
                btnSaveChoose, btnWriteTTS, edWrittenText, frameLangSp, frameSP, lay3, lay4, layOldChosenAudio,
                layTtsSettings, layout2, layoutAudiosLibrary, layoutResources, rgSources, rvRecords, rvSelectAudios,
                spChooseLanguage, spChoosePercentage, txtChosenVoiceInAdvance, txtNewVoiceName, txtNoItems);
        setContentView(root);

        // requireNonNull makes a missing extra throw right away, so every caller must supply all
        // five keys.
        resourceFor = Objects.requireNonNull(getIntent().getStringExtra("extraBtnVoice"));
        btnText = Objects.requireNonNull(getIntent().getStringExtra("extraBtnText"));
        voiceSource = Objects.requireNonNull(getIntent().getStringExtra("extraVoiceSource"));
        saveTtsTextFor = Objects.requireNonNull(getIntent().getStringExtra("extraSaveTtsTextFor"));
        saveUriFor = Objects.requireNonNull(getIntent().getStringExtra("extraSaveUriFor"));

        appPreferences = getSharedPreferences("myShared", Context.MODE_PRIVATE);

        // The banner layout listener fires once the ad container has been laid out and so has a
        // measured size.
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 2));


        // Initialize Ads
        if (AdHolder.canShowAds(this)) {
            if (AdHolder.canShowAds(this)) {
                adsEnabled = true;
                AdRequestBuilder adRequest = new AdRequestBuilder(18);
                AdRequestParams adRequestWrapper = new AdRequestParams(adRequest);

                // The interstitial is loaded only when AdHolder permits ads; otherwise adsEnabled
                // is cleared and no request is made.
                String interstitialId = getString(R.string.interstitial_ads);
                ChangeVoiceCompanion.load(this, interstitialId, adRequestWrapper, new AdLoadCallback());
            } else {
                adsEnabled = false;
            }
        } else {
            adsEnabled = false;
        }


        // set Text
        binding.txtChosenVoiceInAdvance.setText(appPreferences.getString(btnText, "مقطع صوتي جاهز 1"));

        selectedVoiceSourceType = "TypeResource";
        int index = -1;
        // Picks a fallback bundled clip for the event key; an unmatched key leaves -1. The
        // percentage event also hides the custom-file option and swaps lay3 for lay4.
        switch (resourceFor) {
            case "startChargeSelectedVoice" -> index = R.raw.jar_sha7n_maged;
            case "batteryLowSelectedVoice" -> index = R.raw.low_maged;
            case "batteryCompleteSelectedVoice" -> index = R.raw.coplete_battery_voice1_maged;
            case "endChargeSelectedVoice" -> index = R.raw.dis_maged;
            case "batteryPercentageSelectedVoice" -> {
                binding.btnChooseCustomVoice.setVisibility(View.GONE);
                binding.lay3.setVisibility(View.GONE);
                binding.lay4.setVisibility(View.VISIBLE);
                index = R.raw.charge10;
            }
        }
        // The saved clip id under the event key wins; the switch result is used only when nothing
        // is stored.
        int audioResource = appPreferences.getInt(resourceFor, index);
        // The source type is stored under a separate key taken from the voiceSource extra and
        // defaults to bundled resources.
        String savedType = getAppPreferences().getString(getVoiceSource(), "TypeResource");
        binding.rgSources.setOnCheckedChangeListener(new RadioCheckListener(this, 0));

        binding.edWrittenText.addTextChangedListener(new VoiceTitleWatcher(this));

        VoiceSaveClickListener saveClick = new VoiceSaveClickListener(this, 0);
        binding.btnFixTTS.setOnClickListener(saveClick);

        String[] languages = {"العربية", "English"};
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, languages);
        languageAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.spChooseLanguage.setAdapter(languageAdapter);
        binding.spChooseLanguage.setSelection(0);

        // The button label chooses which list to build. Each list loads with "ar" and update
        // false, so the adapter, not yet created, is not touched and the language spinner gets its
        // listener. The percentage case builds a one-entry list instead and attaches no language
        // listener.
        switch (btnText) {
            case "بدء الشحن" -> {
                loadStartChargeVoices("ar", false);
            }

            case "فصل الشاحن" -> {
                loadDisconnectVoices("ar", false);
            }

            case "البطارية ممتلئة" -> {
                loadFullBatteryVoices("ar", false);
            }

            case "نسبة البطارية" -> {
                voiceItems = new ArrayList<>();
                binding.layOldChosenAudio.setVisibility(View.GONE);
                y_2.r(0, "شحن البطارية وصل إلى 10% - ماجد", R.raw.charge10, voiceItems);
            }

            case "البطارية ضعيفة" -> {
                loadLowBatteryVoices("ar", false);
            }
        }

        switch (savedType) {
            case "TypeResource" -> {
                binding.rgSources.check(R.id.btnChooseResource);

                // Every entry whose resId equals the saved id is marked. If several match,
                // selectedIndex ends on the last one's id. If none match, it stays -1.
                for (VoiceEntry item : voiceItems) {
                    if (item.resId == audioResource) {
                        item.selected = true;
                        selectedIndex = item.id;
                    }
                }
            }

            case "TypeTTS" -> {
                binding.rgSources.check(R.id.btnWriteTTS);
                // Restores the saved speech text, falling back to a single space when none is
                // stored.
                String savedText = getAppPreferences().getString(getSaveTtsTextFor(), " ");
                binding.edWrittenText.setText(savedText);
            }

            // Any other stored type, including one this screen does not list, selects the
            // custom-file radio button.
            default -> binding.rgSources.check(R.id.btnChooseCustomVoice);
        }

        // The adapter is built only after the list is filled and marked, so its first bind already
        // shows the saved selection.
        adapter = new VoiceRepository(this, voiceItems);
        binding.rvRecords.setAdapter(adapter);
        binding.rvRecords.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.onItemClick = new ItemClickHandler(3, this);

        String[] items = {"10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%", "90%"};
        // This local adapter shadows the field; the field still holds the VoiceRepository set just
        // above.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        binding.spChoosePercentage.setAdapter(adapter);
        binding.spChoosePercentage.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));

        VoiceSaveClickListener saveClick1 = new VoiceSaveClickListener(this, 1);
        binding.btnSaveChoose.setOnClickListener(saveClick1);
    }

    /**
     * The four load methods share one contract. They clear the shared list, reset the selection
     * and page, then refill it for the given language. Any lang other than "ar" gets the English
     * set. With update true the existing adapter is refreshed, so the adapter must already exist.
     * With update false the language spinner listener is attached instead, as onCreate does before
     * the adapter exists.
     */
    public final void loadFullBatteryVoices(String lang, boolean update) {
        voiceItems.clear();
        selectedIndex = -1;
        currentPage = 0;

        if (lang.equals("ar")) {
            y_2.r(0, "البطارية ممتلئة (ليلى)", R.raw.complete0laila, voiceItems);
            y_2.r(1, "البطارية ممتلئة (ماجد)", R.raw.complete0maged, voiceItems);
            y_2.r(2, "البطارية ممتلئة (طارق)", R.raw.complete0tarek, voiceItems);
            y_2.r(0, "البطارية ممتلئة افصل الشاحن (ليلى)", R.raw.complete1laila, voiceItems);
            y_2.r(1, "البطارية ممتلئة افصل الشاحن (ماجد)", R.raw.complete1maged, voiceItems);
            y_2.r(2, "البطارية ممتلئة افصل الشاحن (طارق)", R.raw.complete1tatek, voiceItems);
            y_2.r(3, "البطارية ممتلئة أم افصل الشاحن (ليلى)", R.raw.complete2laila, voiceItems);
            y_2.r(4, "البطارية ممتلئة أم افصل الشاحن (ماجد)", R.raw.complete2maged, voiceItems);
            y_2.r(5, "البطارية ممتلئة أم افصل الشاحن (طارق)", R.raw.complete2tarek, voiceItems);
            y_2.r(6, "تعال افصل أم الشاحن يا زلمة (ليلى)", R.raw.complete3laila, voiceItems);
            y_2.r(7, "تعال افصل أم الشاحن يا زلمة (ماجد)", R.raw.complete3maged, voiceItems);
            y_2.r(8, "تعال افصل أم الشاحن يا زلمة (طارق)", R.raw.complete3tarek, voiceItems);
            y_2.r(9, "إيه الحلاوة دي (ليلى)", R.raw.eg_ch_full_laila, voiceItems);
            y_2.r(10, "إيه الحلاوة دي (ماجد)", R.raw.eg_ch_full_majed, voiceItems);
            y_2.r(11, "إيه الحلاوة دي (طارق)", R.raw.eg_ch_full_tarek, voiceItems);
            y_2.r(12, "وربي كفو (ليلى)", R.raw.ir_charge_laila, voiceItems);
            y_2.r(13, "وربي كفو (ماجد)", R.raw.ir_charge_majed, voiceItems);
            voiceItems.add(new VoiceEntry(14, "وربي كفو (طارق)", R.raw.ir_charge_tarek));
        } else {
            y_2.r(0, "Full battery (Allison)", R.raw.enfull1, voiceItems);
            y_2.r(1, "Full battery (Michael)", R.raw.enfull2, voiceItems);
            y_2.r(2, "Full battery (Olivia)", R.raw.enfull3, voiceItems);
            y_2.r(3, "Full battery take charger away (Allison)", R.raw.entake1, voiceItems);
            y_2.r(4, "Full battery take charger away (Michael)", R.raw.entake2, voiceItems);
            voiceItems.add(new VoiceEntry(5, "Full battery take charger away (Olivia)", R.raw.entake3));
        }

        // The spinner listener code (2 here) tells the shared listener class which of the four
        // lists to reload when the language changes.
        if (update) {
            getAdapter().notifyDataSetChanged();
        } else {
            binding.spChooseLanguage.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
        }
    }

    /**
     * Same contract as loadFullBatteryVoices, but it builds the disconnect list, with 30 Arabic
     * entries and 6 English ones, and uses listener code 1.
     */
    public final void loadDisconnectVoices(String lang, boolean update) {
        voiceItems.clear();
        selectedIndex = -1;
        currentPage = 0;

        if (lang.equals("ar")) {
            y_2.r(0, "تم فصل الشاحن (ليلى)", R.raw.dis_laila, voiceItems);
            y_2.r(1, "تم فصل الشاحن (ماجد)", R.raw.dis_maged, voiceItems);
            y_2.r(2, "تم فصل الشاحن (طارق)", R.raw.dis_tarek, voiceItems);
            y_2.r(3, "ليش تفصل أم الشاحن يا أبو رأس مربع (ليلى)", R.raw.dis2_laila, voiceItems);
            y_2.r(4, "ليش تفصل أم الشاحن يا أبو رأس مربع (ماجد)", R.raw.dis2_maged, voiceItems);
            y_2.r(5, "ليش تفصل أم الشاحن يا أبو رأس مربع (طارق)", R.raw.dis2_tarek, voiceItems);
            y_2.r(6, "انت مالك (ليلى)", R.raw.eg_dis_laila, voiceItems);
            y_2.r(7, "انت مالك (ماجد)", R.raw.eg_dis_majed, voiceItems);
            y_2.r(8, "انت مالك (طارق)", R.raw.eg_dis_tarek, voiceItems);
            y_2.r(9, "يا فرحة أمك بيك فصلت الشاحن ليه يسطا (ليلى)", R.raw.eg_dis_laila2, voiceItems);
            y_2.r(10, "يا فرحة أمك بيك فصلت الشاحن ليه يسطا (ماجد)", R.raw.eg_dis_majed2, voiceItems);
            y_2.r(11, "يا فرحة أمك بيك فصلت الشاحن ليه يسطا (طارق)", R.raw.eg_dis_tarek2, voiceItems);
            y_2.r(12, "شو السفالة يا معود (ليلى)", R.raw.ir_dis_laila, voiceItems);
            y_2.r(13, "شو السفالة يا معود (ماجد)", R.raw.ir_dis_majed, voiceItems);
            y_2.r(14, "شو السفالة يا معود (طارق)", R.raw.ir_dis_tarek, voiceItems);
            y_2.r(15, "أروح أنتحر هلأ ليس رأسك المربع تفصل أم الشاحن (ليلى)", R.raw.anta7er_laila, voiceItems);
            y_2.r(16, "أروح أنتحر هلأ ليس رأسك المربع تفصل أم الشاحن (ماجد)", R.raw.anta7er_maged, voiceItems);
            y_2.r(17, "أروح أنتحر هلأ ليس رأسك المربع تفصل أم الشاحن (طارق)", R.raw.anta7er_tarek, voiceItems);
            y_2.r(18, "رجع الشاحن يا أبو رأس مربع (ليلى)", R.raw.raje3_laila, voiceItems);
            y_2.r(19, "رجع الشاحن يا أبو رأس مربع (ماجد)", R.raw.raje3_maged, voiceItems);
            y_2.r(20, "رجع الشاحن يا أبو رأس مربع (طارق)", R.raw.raje3_tarek, voiceItems);
            y_2.r(21, "يا زلمة ليش تفصل الشاحن أما انك واحد مفتري (ليلى)", R.raw.dia5laila, voiceItems);
            y_2.r(22, "يا زلمة ليش تفصل الشاحن أما انك واحد مفتري (ماجد)", R.raw.dis5maged, voiceItems);
            y_2.r(23, "يا زلمة ليش تفصل الشاحن أما انك واحد مفتري (طارق)", R.raw.dis5tarek, voiceItems);
            y_2.r(24, "في واحد عم يفصل في الشاحن (ليلى)", R.raw.dis6laila, voiceItems);
            y_2.r(25, "في واحد عم يفصل في الشاحن (ماجد)", R.raw.dis6maged, voiceItems);
            y_2.r(26, "في واحد عم يفصل في الشاحن (طارق)", R.raw.dis6tarek, voiceItems);
            y_2.r(27, "وينو .. ولك وينو ؟؟ (ليلى)", R.raw.low_new_laila, voiceItems);
            y_2.r(28, "وينو .. ولك وينو ؟؟ (ماجد)", R.raw.low_new_majed, voiceItems);
            voiceItems.add(new VoiceEntry(29, "وينو .. ولك وينو ؟؟ (طارق)", R.raw.low_new_tarek));
        } else {
            y_2.r(0, "Disconnected (Allison)", R.raw.endisconnected1, voiceItems);
            y_2.r(1, "Disconnected (Michael)", R.raw.endisconnected2, voiceItems);
            y_2.r(2, "Disconnected (Olivia)", R.raw.endisconnected3, voiceItems);
            y_2.r(3, "Charger is disconnected (Allison)", R.raw.enchargerdisconnected1, voiceItems);
            y_2.r(4, "Charger is disconnected (Michael)", R.raw.enchargerdisconnected2, voiceItems);
            voiceItems.add(new VoiceEntry(5, "Charger is disconnected (Olivia)", R.raw.enchargerdisconnected3));
        }

        if (update) {
            getAdapter().notifyDataSetChanged();
        } else {
            binding.spChooseLanguage.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
        }
    }

    /**
     * Same contract as loadFullBatteryVoices, but it builds the low-battery list and uses listener
     * code 3.
     */
    public final void loadLowBatteryVoices(String lang, boolean update) {
        voiceItems.clear();
        selectedIndex = -1;
        currentPage = 0;

        if (lang.equals("ar")) {
            y_2.r(0, "البطارية منخفضة (ليلى)", R.raw.low_laila, voiceItems);
            y_2.r(1, "البطارية منخفضة (ماجد)", R.raw.low_maged, voiceItems);
            y_2.r(2, "البطارية منخفضة (طارق)", R.raw.low_tarek, voiceItems);
            y_2.r(3, "اشبك أم الشاحن البطارية منخفضة (ليلى)", R.raw.low2_laila, voiceItems);
            y_2.r(4, "اشبك أم الشاحن البطارية منخفضة (ماجد)", R.raw.low2_maged, voiceItems);
            y_2.r(5, "اشبك أم الشاحن البطارية منخفضة (طارق)", R.raw.low2_tarek, voiceItems);
            y_2.r(6, "وينو .. ولك وينو ؟؟ (ليلى)", R.raw.low_new_laila, voiceItems);
            y_2.r(7, "وينو .. ولك وينو ؟؟ (ماجد)", R.raw.low_new_majed, voiceItems);
            y_2.r(8, "وينو .. ولك وينو ؟؟ (طارق)", R.raw.low_new_tarek, voiceItems);
            y_2.r(9, "بطاريتي جوعانة شحن بليز شاحن (ليلى)", R.raw.btarity_laila, voiceItems);
            y_2.r(10, "بطاريتي جوعانة شحن بليز شاحن (ماجد)", R.raw.btarity_maged, voiceItems);
            y_2.r(11, "بطاريتي جوعانة شحن بليز شاحن (طارق)", R.raw.btarity_tarek, voiceItems);
            y_2.r(12, "يا زلمة أنا بموت من الجوع إشحن أمي وخلصني (ليلى)", R.raw.low4laila, voiceItems);
            y_2.r(13, "يا زلمة أنا بموت من الجوع إشحن أمي وخلصني (ماجد)", R.raw.low4maged, voiceItems);
            y_2.r(14, "يا زلمة أنا بموت من الجوع إشحن أمي وخلصني (طارق)", R.raw.low4tarek, voiceItems);
            y_2.r(15, "إلحقوني بطاريتي فاضية (ليلى)", R.raw.low5laila, voiceItems);
            y_2.r(16, "إلحقوني بطاريتي فاضية (ماجد)", R.raw.low5maged, voiceItems);
            voiceItems.add(new VoiceEntry(17, "إلحقوني بطاريتي فاضية (طارق)", R.raw.low5tarek));
        } else {
            y_2.r(0, "Low battery (Allison)", R.raw.enlow1, voiceItems);
            y_2.r(1, "Low battery (Michael)", R.raw.enlow2, voiceItems);
            y_2.r(2, "Low battery (Olivia)", R.raw.enlow3, voiceItems);
            y_2.r(3, "Low battery please charge (Allison)", R.raw.enlowbattery1, voiceItems);
            y_2.r(4, "Low battery please charge (Michael)", R.raw.enlowbattery2, voiceItems);
            voiceItems.add(new VoiceEntry(5, "Low battery please charge (Olivia)", R.raw.enlowbattery3));
        }

        if (update) {
            getAdapter().notifyDataSetChanged();
        } else {
            binding.spChooseLanguage.setOnItemSelectedListener(new SpinnerSelectionListener(3, this));
        }
    }

    /**
     * Same contract as loadFullBatteryVoices, but it builds the start-of-charge list and uses
     * listener code 4.
     */
    public final void loadStartChargeVoices(String lang, boolean update) {
        voiceItems.clear();
        selectedIndex = -1;
        currentPage = 0;

        if (lang.equals("ar")) {
            y_2.r(0, "جاري الشحن (ليلى)", R.raw.jar_sha7n_laila, voiceItems);
            y_2.r(1, "جاري الشحن (ماجد)", R.raw.jar_sha7n_maged, voiceItems);
            y_2.r(2, "جاري الشحن (طارق)", R.raw.jar_sha7n_tarek, voiceItems);
            y_2.r(3, "شكراً على الشحن (ليلى)", R.raw.thanks_laila, voiceItems);
            y_2.r(4, "شكراً على الشحن (ماجد)", R.raw.thanks_maged, voiceItems);
            y_2.r(5, "شكراً على الشحن (طارق)", R.raw.thanks_tarek, voiceItems);
            y_2.r(6, "إيه الحلاوة دي (ليلى)", R.raw.eg_ch_full_laila, voiceItems);
            y_2.r(7, "إيه الحلاوة دي (ماجد)", R.raw.eg_ch_full_majed, voiceItems);
            y_2.r(8, "إيه الحلاوة دي (طارق)", R.raw.eg_ch_full_tarek, voiceItems);
            y_2.r(9, "وربي كفو (ليلى)", R.raw.ir_charge_laila, voiceItems);
            y_2.r(10, "وربي كفو (ماجد)", R.raw.ir_charge_majed, voiceItems);
            y_2.r(11, "وربي كفو (طارق)", R.raw.ir_charge_tarek, voiceItems);
            y_2.r(12, "دا انتا حبيبي يسطا (ليلى)", R.raw.eg_charge_laila, voiceItems);
            y_2.r(13, "دا انتا حبيبي يسطا (ماجد)", R.raw.eg_charge_majed, voiceItems);
            y_2.r(14, "دا انتا حبيبي يسطا (طارق)", R.raw.eg_charge_tarek, voiceItems);
            y_2.r(15, "شكراً على الشحن يا غالي (ليلى)", R.raw.thanks_ghaly_laila, voiceItems);
            y_2.r(16, "شكراً على الشحن يا غالي (ماجد)", R.raw.thanks_ghaly_maged, voiceItems);
            y_2.r(17, "شكراً على الشحن يا غالي (طارق)", R.raw.thanks_ghaly_tarek, voiceItems);
            y_2.r(18, "عافية عليكي شكراً على الشحن حبيب القلب (ليلى)", R.raw.a3dia_laila, voiceItems);
            y_2.r(19, "عافية عليك شكراً على الشحن حبيب القلب (ماجد)", R.raw.a3dia_maged, voiceItems);
            y_2.r(20, "عافية عليك شكراً على الشحن حبيب القلب (طارق)", R.raw.a3dia_tarek, voiceItems);
            y_2.r(21, "عاشت إيدك أنا جوعان شحن (ليلى)", R.raw.ashat_laila, voiceItems);
            y_2.r(22, "عاشت إيدك أنا جوعان شحن (ماجد)", R.raw.ashat_maged, voiceItems);
            y_2.r(23, "عاشت إيدك أنا جوعان شحن (طارق)", R.raw.ashat_tarek, voiceItems);
            y_2.r(24, "شكراً يا عيوني يا تاج رأسي (ليلى)", R.raw.thanks_taj_laila, voiceItems);
            y_2.r(25, "شكراً يا عيوني يا تاج رأسي (ماجد)", R.raw.thanks_taj_maged, voiceItems);
            voiceItems.add(new VoiceEntry(26, "شكراً يا عيوني يا تاج رأسي (طارق)", R.raw.thanks_taj_tarek));
        } else {
            y_2.r(0, "Connected (Allison)", R.raw.enconnected1girl, voiceItems);
            y_2.r(1, "Connected (Michael)", R.raw.enconnected2, voiceItems);
            y_2.r(2, "Connected (Olivia)", R.raw.enconnected3, voiceItems);
            y_2.r(3, "Thanks for charging (Allison)", R.raw.enthanks1, voiceItems);
            y_2.r(4, "Thanks for charging (Michael)", R.raw.enthanks2, voiceItems);
            voiceItems.add(new VoiceEntry(5, "Thanks for charging (Olivia)", R.raw.enthanks3));
        }

        if (update) {
            getAdapter().notifyDataSetChanged();
        } else {
            binding.spChooseLanguage.setOnItemSelectedListener(new SpinnerSelectionListener(4, this));
        }
    }

    /**
     * Releases any previous player, then starts the clip with the given raw id. A second tap
     * therefore restarts playback rather than stopping it. Errors while tearing down the old
     * player are ignored, so a stale player never blocks a new preview.
     */
    public static final void playVoice(ChangeAlarmVoiceActivity activity, ChangeAlarmVoiceActivity context, int resId) {
        if (activity.isPlaying) {
            try {
                if (activity.mediaPlayer != null) activity.mediaPlayer.stop();
                if (activity.mediaPlayer != null) activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            } catch (Exception e) {
            }
            activity.isPlaying = false;
        } else {
            try {
                if (activity.mediaPlayer != null) activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            } catch (Exception e) {
            }
        }

        // The new player is created from the context argument, and the completion listener is
        // attached after playback has already started.
        activity.mediaPlayer = MediaPlayer.create(context, resId);
        activity.mediaPlayer.start();
        activity.isPlaying = true;
        activity.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(activity, 1));
    }

    /**
     * Stops and releases the player, then clears the playing flag on the adapter row at index and
     * redraws that row. Any exception, such as an index outside the adapter's items, is swallowed
     * and leaves the row as it was.
     */
    public final void resetPlaybackItem(VoiceAdapter adapter, int index) {
        try {
            if (isPlaying && mediaPlayer != null) mediaPlayer.stop();
            if (mediaPlayer != null) mediaPlayer.release();
            isPlaying = false;
            ((VoiceItem) adapter.items.get(index)).isPlaying = false;
            adapter.notifyItemChanged(index);
        } catch (Exception e) {
        }
    }


    /**
     * Shows one of three sections and hides the other two. If the requested section is already
     * visible it returns at once, so the file scan below does not run twice. An unrecognised
     * section name changes nothing.
     */
    public final void showVoiceSection(String section) {
        switch (section) {
            case "resources" -> {
                if (binding.layoutResources.getVisibility() == View.VISIBLE) return;
                selectedVoiceSourceType = "TypeResource";
                binding.layoutResources.setVisibility(View.VISIBLE);
                binding.layTtsSettings.setVisibility(View.GONE);
                binding.layoutAudiosLibrary.setVisibility(View.GONE);
            }

            case "tts" -> {
                if (binding.layTtsSettings.getVisibility() == View.VISIBLE) return;
                selectedVoiceSourceType = "TypeTTS";
                binding.layTtsSettings.setVisibility(View.VISIBLE);
                binding.layoutResources.setVisibility(View.GONE);
                binding.layoutAudiosLibrary.setVisibility(View.GONE);
            }

            case "mp3" -> {
                if (binding.layoutAudiosLibrary.getVisibility() == View.VISIBLE) return;
                selectedVoiceSourceType = "TypeMp3";
                binding.layoutAudiosLibrary.setVisibility(View.VISIBLE);

                ArrayList<Uri> mp3Songs = new ArrayList<>();

                // Shows a blocking progress dialog while the audio files are loaded in the background.
                AdHolder.progressBuilder = new AlertDialog.Builder(this);
                AdHolder.progressBuilder.setView(R.layout.progress_custom);
                AdHolder.progressBuilder.setCancelable(false);
                AdHolder.progressDialog = AdHolder.progressBuilder.create();
                AdHolder.progressDialog.show();

                // The scan runs on the IO dispatcher in a scope tied to this activity, filling the
                // initially empty list passed in.
                BuildersKt.launch(AdHolder.scopeOf(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAudiosTask(this, mp3Songs, null));
                binding.layTtsSettings.setVisibility(View.GONE);
                binding.layoutResources.setVisibility(View.GONE);
            }
        }
    }

    public final SharedPreferences getAppPreferences() {
        return appPreferences;
    }

    public final String getSaveTtsTextFor() {
        return saveTtsTextFor;
    }

    public final String getVoiceSource() {
        return voiceSource;
    }

    public final VoiceRepository getAdapter() {
        return adapter;
    }

    /**
     * Uses the current source type to choose the name sent on. For speech, the name is the text
     * currently in the edit box. An unrecognised type sends nothing and keeps the screen open.
     */
    public final void confirmSelection() {
        switch (selectedVoiceSourceType) {
            // For resources and files the name sent is the one the save stored, selectedVoiceName.
            case "TypeResource" -> openSuccessActivity(btnText, selectedVoiceSourceType, selectedVoiceName);
            case "TypeTTS" -> openSuccessActivity(btnText, selectedVoiceSourceType, binding.edWrittenText.getText().toString());
            // A null name is replaced by a fixed placeholder label before it is sent.
            case "TypeMp3" -> openSuccessActivity(btnText, "TypeMp3", selectedVoiceName == null ? "بدون عنوان" : selectedVoiceName);
        }
    }

    /**
     * finish() runs right after the launch, so pressing back from the success screen does not
     * return here.
     */
    public final void openSuccessActivity(String operationType, String voiceType, String voiceName) {
        Intent intent = new Intent(this, ActivitySuccess.class);
        intent.putExtra("operationTypeExtra", operationType);
        intent.putExtra("voiceTypeExtra", voiceType);
        intent.putExtra("voiceNameExtra", voiceName);
        startActivity(intent);
        finish();
    }

    //<editor-fold defaultstate="collapsed" desc="Activity info">
    @Override
    public final void onStop() {
        // The player is stopped only while a clip is playing, but it is released and cleared
        // either way, so no player survives once the screen is hidden.
        super.onStop();
        if (isPlaying) {
            try {
                if (mediaPlayer != null) mediaPlayer.stop();
                isPlaying = false;
            } catch (Exception e) {
            }
        }

        try {
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before the superclass call and resumed after it, so it is active
        // only while the activity is in the foreground.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the superclass tears the activity down.
        if (bannerAd != null && bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }
    //</editor-fold>
}
