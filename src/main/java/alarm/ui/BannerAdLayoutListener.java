/*
 * Creates and loads one adaptive banner ad per screen the first time that screen's view tree
 * reports a layout pass. The integer kind says which of seven activities the host is, and so which
 * of its fields hold the once-only flag, the banner view and the binding. Each branch builds a
 * BannerView with the banner_ads unit id, sizes it from the ad container's width in
 * density-independent pixels, adds it to that container, requests a banner and attaches an
 * AdLogListener whose index equals the kind. Because onGlobalLayout fires on every layout pass,
 * only the flag on the activity keeps later passes from creating another banner.
 */
package alarm.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import ads.AdRequestParams;
import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;
import base.ActivityHost;
import adrequest.AdRequestBuilder;
import com.qualazo.myfullbatteryalarm.ActivitySuccess;
import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.ChangeVoicesActivity;
import com.qualazo.myfullbatteryalarm.MainActivity;
import com.qualazo.myfullbatteryalarm.ProblemsFixesActivity;
import com.qualazo.myfullbatteryalarm.R;
import com.qualazo.myfullbatteryalarm.SelectTimesActivity;
import databinding.ActivityBinding;
import databinding.ContainerBinding;
import databinding.MainBinding;
import databinding.TimesBinding;
import databinding.VoicesBinding;
import kotlin.jvm.internal.Intrinsics;
import interstitial.ChangeVoiceCompanion;

public final class BannerAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Values 0 to 5 name a specific activity and any other value is treated as
     * SelectTimesActivity, so the host passed in must match the kind or the cast in onGlobalLayout
     * throws ClassCastException.
     */
    public final int kind;

    /**
     * The activity that owns the ad container; each branch reads and writes its fields directly
     * instead of going through methods.
     */
    public final ActivityHost host;

    public BannerAdLayoutListener(ActivityHost host2, int type) {
        this.kind = type;
        this.host = host2;
    }

    @Override
    public final void onGlobalLayout() {
        // All seven branches run the same steps in the same order: check and set the flag, create
        // the view, size it, add it to the container, request a banner, attach the listener. A
        // change to one branch usually needs the same change in the other six.
        switch (this.kind) {
            case 0:
                ActivitySuccess activitySuccess = (ActivitySuccess) this.host;
                // Throws at once if the host is null, so the flag is never read or set on a
                // missing activity.
                Intrinsics.checkNotNullParameter(activitySuccess, "this$0");
                // The flag is set before any step that can throw, so if the binding is missing the
                // exception escapes and no later layout pass tries to create the banner again.
                if (!activitySuccess.adLoaded) {
                    activitySuccess.adLoaded = true;
                    (activitySuccess.adView = new BannerView(activitySuccess)).setAdUnitId(activitySuccess.getString(R.string.banner_ads));
                    BaseBannerView successView = activitySuccess.adView;
                    if (successView != null) {
                        // The display metrics supply both the density used to convert pixels to dp
                        // and the full screen width that is used when the container has no width
                        // yet.
                        Display defaultDisplay = activitySuccess.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        // Density is pixels per dp, for example 2.75 on a screen where one dp is
                        // drawn with 2.75 pixels.
                        float f = displayMetrics.density;
                        ContainerBinding successBinding = activitySuccess.binding;
                        if (successBinding != null) {
                            // Fall back to the screen width while the container is not laid out yet
                            float width = (((float) successBinding.adContainer.getWidth()) == 0.0f ? 1 : 0) != 0 ? (float) displayMetrics.widthPixels : (float) successBinding.adContainer.getWidth();
                            // Pixels are divided by density and the result is truncated, not
                            // rounded, to whole dp: a container 1080 px wide at density 2.75 gives
                            // 392.72, so 392 is passed to BannerSize.adaptiveSize.
                            successView.setAdSize(BannerSize.adaptiveSize(activitySuccess, (int) (width / f)));
                        } else {
                            // A null binding ends the method here with an uninitialized-property
                            // exception; the throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ContainerBinding successBinding2 = activitySuccess.binding;
                    if (successBinding2 != null) {
                        // The view is given its parent container before the banner request is
                        // made.
                        successBinding2.adContainer.addView(activitySuccess.adView);
                        // Each branch builds its own request from a new AdRequestBuilder, with the
                        // same constructor argument in all seven.
                        AdRequestBuilder successBuilder = new AdRequestBuilder(18);
                        AdRequestParams successRequest = new AdRequestParams(successBuilder);
                        BaseBannerView successView2 = activitySuccess.adView;
                        if (successView2 != null) {
                            successView2.loadBanner(successRequest);
                        }
                        BaseBannerView successView3 = activitySuccess.adView;
                        if (successView3 != null) {
                            // AdLogListener gets the same index as this branch's kind, 0 here; the
                            // other branches pass 1 through 6 in the same way.
                            successView3.setAdListener(new AdLogListener(0));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached on every layout pass after the first, leaving the banner created earlier
                // in place.
                return;
            case 1:
                // Same steps for ChangeAlarmSettingsActivity, whose binding is an ActivityBinding
                // rather than a ContainerBinding.
                ChangeAlarmSettingsActivity changeAlarmSettingsActivity = (ChangeAlarmSettingsActivity) this.host;
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                if (!changeAlarmSettingsActivity.adLoaded) {
                    changeAlarmSettingsActivity.adLoaded = true;
                    (changeAlarmSettingsActivity.adView = new BannerView(changeAlarmSettingsActivity)).setAdUnitId(changeAlarmSettingsActivity.getString(R.string.banner_ads));
                    BaseBannerView settingsView = changeAlarmSettingsActivity.adView;
                    if (settingsView != null) {
                        Display defaultDisplay2 = changeAlarmSettingsActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        defaultDisplay2.getMetrics(displayMetrics2);
                        float f2 = displayMetrics2.density;
                        ActivityBinding settingsBinding = changeAlarmSettingsActivity.binding;
                        if (settingsBinding != null) {
                            float width2 = (((float) settingsBinding.adContainer.getWidth()) == 0.0f ? 1 : 0) != 0 ? (float) displayMetrics2.widthPixels : (float) settingsBinding.adContainer.getWidth();
                            // If the container has not been measured, getWidth is 0 and
                            // widthPixels is used instead; for example 1440 px at density 3.5
                            // gives 411 dp.
                            settingsView.setAdSize(BannerSize.adaptiveSize(changeAlarmSettingsActivity, (int) (width2 / f2)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ActivityBinding settingsBinding2 = changeAlarmSettingsActivity.binding;
                    if (settingsBinding2 != null) {
                        settingsBinding2.adContainer.addView(changeAlarmSettingsActivity.adView);
                        AdRequestBuilder settingsBuilder = new AdRequestBuilder(18);
                        AdRequestParams settingsRequest = new AdRequestParams(settingsBuilder);
                        BaseBannerView settingsView2 = changeAlarmSettingsActivity.adView;
                        if (settingsView2 != null) {
                            settingsView2.loadBanner(settingsRequest);
                        }
                        BaseBannerView settingsView3 = changeAlarmSettingsActivity.adView;
                        if (settingsView3 != null) {
                            // Index 1 ties this listener to the alarm settings branch.
                            settingsView3.setAdListener(new AdLogListener(1));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 2:
                // Same steps, but this activity uses audiosLoaded as the once-only flag and
                // bannerAd as the view field.
                ChangeAlarmVoiceActivity changeAlarmVoiceActivity = (ChangeAlarmVoiceActivity) this.host;
                Intrinsics.checkNotNullParameter(changeAlarmVoiceActivity, "this$0");
                // Any other code that sets audiosLoaded before the first layout pass also stops
                // the banner from being created here.
                if (!changeAlarmVoiceActivity.audiosLoaded) {
                    changeAlarmVoiceActivity.audiosLoaded = true;
                    (changeAlarmVoiceActivity.bannerAd = new BannerView(changeAlarmVoiceActivity)).setAdUnitId(changeAlarmVoiceActivity.getString(R.string.banner_ads));
                    BaseBannerView voiceView = changeAlarmVoiceActivity.bannerAd;
                    if (voiceView != null) {
                        Display defaultDisplay3 = changeAlarmVoiceActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics3 = new DisplayMetrics();
                        defaultDisplay3.getMetrics(displayMetrics3);
                        float f3 = displayMetrics3.density;
                        ActivityBinding activityBinding = changeAlarmVoiceActivity.binding;
                        if (activityBinding != null) {
                            float width3 = (((float) activityBinding.adContainer.getWidth()) == 0.0f ? 1 : 0) != 0 ? (float) displayMetrics3.widthPixels : (float) activityBinding.adContainer.getWidth();
                            voiceView.setAdSize(BannerSize.adaptiveSize(changeAlarmVoiceActivity, (int) (width3 / f3)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ActivityBinding activityBinding2 = changeAlarmVoiceActivity.binding;
                    if (activityBinding2 != null) {
                        // The banner added here is stored only in bannerAd, not in an adView
                        // field, so code in this activity that reaches the banner has to go
                        // through bannerAd.
                        activityBinding2.adContainer.addView(changeAlarmVoiceActivity.bannerAd);
                        AdRequestBuilder voiceBuilder = new AdRequestBuilder(18);
                        AdRequestParams voiceRequest = new AdRequestParams(voiceBuilder);
                        BaseBannerView voiceView2 = changeAlarmVoiceActivity.bannerAd;
                        if (voiceView2 != null) {
                            voiceView2.loadBanner(voiceRequest);
                        }
                        BaseBannerView voiceView3 = changeAlarmVoiceActivity.bannerAd;
                        if (voiceView3 != null) {
                            // Index 2 ties this listener to the alarm voice branch.
                            voiceView3.setAdListener(new AdLogListener(2));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 3:
                // ChangeVoicesActivity keeps its container in a VoicesBinding; apart from that
                // type, the steps match kind 0.
                ChangeVoicesActivity changeVoicesActivity = (ChangeVoicesActivity) this.host;
                Intrinsics.checkNotNullParameter(changeVoicesActivity, "this$0");
                if (!changeVoicesActivity.adLoaded) {
                    changeVoicesActivity.adLoaded = true;
                    (changeVoicesActivity.adView = new BannerView(changeVoicesActivity)).setAdUnitId(changeVoicesActivity.getString(R.string.banner_ads));
                    BaseBannerView voicesView = changeVoicesActivity.adView;
                    if (voicesView != null) {
                        Display defaultDisplay4 = changeVoicesActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics4 = new DisplayMetrics();
                        defaultDisplay4.getMetrics(displayMetrics4);
                        float f4 = displayMetrics4.density;
                        VoicesBinding voicesBinding = changeVoicesActivity.binding;
                        if (voicesBinding != null) {
                            float width4 = (((float) voicesBinding.adContainer.getWidth()) == 0.0f ? 1 : 0) != 0 ? (float) displayMetrics4.widthPixels : (float) voicesBinding.adContainer.getWidth();
                            // The same truncating pixel-to-dp conversion as in the other branches,
                            // using this activity's own display metrics.
                            voicesView.setAdSize(BannerSize.adaptiveSize(changeVoicesActivity, (int) (width4 / f4)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    VoicesBinding voicesBinding2 = changeVoicesActivity.binding;
                    if (voicesBinding2 != null) {
                        voicesBinding2.adContainer.addView(changeVoicesActivity.adView);
                        AdRequestBuilder voicesBuilder = new AdRequestBuilder(18);
                        AdRequestParams voicesRequest = new AdRequestParams(voicesBuilder);
                        BaseBannerView voicesView2 = changeVoicesActivity.adView;
                        if (voicesView2 != null) {
                            voicesView2.loadBanner(voicesRequest);
                        }
                        BaseBannerView voicesView3 = changeVoicesActivity.adView;
                        if (voicesView3 != null) {
                            // Index 3 ties this listener to the voices branch.
                            voicesView3.setAdListener(new AdLogListener(3));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 4:
                // MainActivity's banner, reached through a MainBinding; the navigation and service
                // listeners in this package receive the same activity type.
                MainActivity mainActivity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (!mainActivity.adLoaded) {
                    mainActivity.adLoaded = true;
                    (mainActivity.adView = new BannerView(mainActivity)).setAdUnitId(mainActivity.getString(R.string.banner_ads));
                    BaseBannerView mainView = mainActivity.adView;
                    if (mainView != null) {
                        Display defaultDisplay5 = mainActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics5 = new DisplayMetrics();
                        defaultDisplay5.getMetrics(displayMetrics5);
                        float f5 = displayMetrics5.density;
                        MainBinding mainBinding = mainActivity.binding;
                        if (mainBinding != null) {
                            float width5 = (((float) mainBinding.adContainer.getWidth()) == 0.0f ? 1 : 0) != 0 ? (float) displayMetrics5.widthPixels : (float) mainBinding.adContainer.getWidth();
                            // If the main screen's container is already laid out, its measured
                            // width is used; otherwise the full screen width stands in.
                            mainView.setAdSize(BannerSize.adaptiveSize(mainActivity, (int) (width5 / f5)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    MainBinding mainBinding2 = mainActivity.binding;
                    if (mainBinding2 != null) {
                        mainBinding2.adContainer.addView(mainActivity.adView);
                        AdRequestBuilder mainBuilder = new AdRequestBuilder(18);
                        AdRequestParams mainRequest = new AdRequestParams(mainBuilder);
                        BaseBannerView mainView2 = mainActivity.adView;
                        if (mainView2 != null) {
                            mainView2.loadBanner(mainRequest);
                        }
                        BaseBannerView mainView3 = mainActivity.adView;
                        if (mainView3 != null) {
                            // Index 4 ties this listener to the main screen branch.
                            mainView3.setAdListener(new AdLogListener(4));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 5:
                // ProblemsFixesActivity uses the same ContainerBinding type as ActivitySuccess, so
                // both read adContainer from that binding.
                ProblemsFixesActivity problemsFixesActivity = (ProblemsFixesActivity) this.host;
                Intrinsics.checkNotNullParameter(problemsFixesActivity, "this$0");
                if (!problemsFixesActivity.adLoaded) {
                    problemsFixesActivity.adLoaded = true;
                    (problemsFixesActivity.adView = new BannerView(problemsFixesActivity)).setAdUnitId(problemsFixesActivity.getString(R.string.banner_ads));
                    BaseBannerView fixesView = problemsFixesActivity.adView;
                    if (fixesView != null) {
                        Display defaultDisplay6 = problemsFixesActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics6 = new DisplayMetrics();
                        defaultDisplay6.getMetrics(displayMetrics6);
                        float f6 = displayMetrics6.density;
                        ContainerBinding fixesBinding = problemsFixesActivity.binding;
                        if (fixesBinding != null) {
                            float width6 = (((float) fixesBinding.adContainer.getWidth()) == 0.0f ? 1 : 0) != 0 ? (float) displayMetrics6.widthPixels : (float) fixesBinding.adContainer.getWidth();
                            fixesView.setAdSize(BannerSize.adaptiveSize(problemsFixesActivity, (int) (width6 / f6)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ContainerBinding fixesBinding2 = problemsFixesActivity.binding;
                    if (fixesBinding2 != null) {
                        fixesBinding2.adContainer.addView(problemsFixesActivity.adView);
                        AdRequestBuilder fixesBuilder = new AdRequestBuilder(18);
                        AdRequestParams fixesRequest = new AdRequestParams(fixesBuilder);
                        BaseBannerView fixesView2 = problemsFixesActivity.adView;
                        if (fixesView2 != null) {
                            fixesView2.loadBanner(fixesRequest);
                        }
                        BaseBannerView fixesView3 = problemsFixesActivity.adView;
                        if (fixesView3 != null) {
                            // Index 5 ties this listener to the problems-and-fixes branch.
                            fixesView3.setAdListener(new AdLogListener(5));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                // Any kind other than 0 to 5 lands here and expects SelectTimesActivity, whose
                // fields differ: isLoading is the once-only flag, adManager holds the banner and
                // viewBinding holds the binding.
                SelectTimesActivity selectTimesActivity = (SelectTimesActivity) this.host;
                Intrinsics.checkNotNullParameter(selectTimesActivity, "this$0");
                // isLoading is set to true and never cleared in this method, so after the first
                // pass every later call returns at once.
                if (!selectTimesActivity.isLoading) {
                    selectTimesActivity.isLoading = true;
                    (selectTimesActivity.adManager = new BannerView(selectTimesActivity)).setAdUnitId(selectTimesActivity.getString(R.string.banner_ads));
                    BaseBannerView timesView = selectTimesActivity.adManager;
                    if (timesView != null) {
                        Display defaultDisplay7 = selectTimesActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics7 = new DisplayMetrics();
                        defaultDisplay7.getMetrics(displayMetrics7);
                        float f7 = displayMetrics7.density;
                        TimesBinding timesBinding = selectTimesActivity.viewBinding;
                        if (timesBinding != null) {
                            float width7 = (((float) timesBinding.adContainer.getWidth()) == 0.0f ? 1 : 0) != 0 ? (float) displayMetrics7.widthPixels : (float) timesBinding.adContainer.getWidth();
                            timesView.setAdSize(BannerSize.adaptiveSize(selectTimesActivity, (int) (width7 / f7)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    TimesBinding timesBinding2 = selectTimesActivity.viewBinding;
                    if (timesBinding2 != null) {
                        // The banner is stored in adManager, so code in this activity that later
                        // reaches the banner uses that field.
                        timesBinding2.adContainer.addView(selectTimesActivity.adManager);
                        AdRequestBuilder timesBuilder = new AdRequestBuilder(18);
                        AdRequestParams timesRequest = new AdRequestParams(timesBuilder);
                        BaseBannerView timesView2 = selectTimesActivity.adManager;
                        if (timesView2 != null) {
                            timesView2.loadBanner(timesRequest);
                        }
                        BaseBannerView timesView3 = selectTimesActivity.adManager;
                        if (timesView3 != null) {
                            // Index 6 is passed by this default branch for every kind outside 0 to
                            // 5, including values larger than 6.
                            timesView3.setAdListener(new AdLogListener(6));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
