/*
 * Coroutine step that shows a voice list on the ChangeAlarmVoiceActivity screen. invoke builds a
 * fresh copy through create and runs its invokeSuspend at once. invokeSuspend never suspends, so
 * the whole setup finishes within that single call. It wraps voiceList in a new VoiceAdapter and
 * attaches it to rvSelectAudios with a vertical LinearLayoutManager. It then shows or hides the
 * empty-list message, wires the play and select callbacks, and finally closes the progress dialog.
 */
package alarm.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import helpers.AdHolder;
import voices.VoiceAdapter;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fills the voice RecyclerView from voiceList and then closes AdHolder.progressDialog.
 * It touches views, so it must run on the main thread.
 */
public final class VoiceListSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeAlarmVoiceActivity activity;
    public final ArrayList voiceList;

    public VoiceListSetup(ChangeAlarmVoiceActivity changeAlarmVoiceActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = changeAlarmVoiceActivity;
        this.voiceList = arrayList;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into a new instance bound to the given continuation. The
        // receiver argument obj is not kept.
        return new VoiceListSetup(this.activity, this.voiceList, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VoiceListSetup voiceListSetup = (VoiceListSetup) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned. This matches, because
        // invokeSuspend itself always returns Unit.
        voiceListSetup.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result. The Unit passed from invoke is not a
        // failed Result.
        ResultKt.throwOnFailure(obj);
        ChangeAlarmVoiceActivity changeAlarmVoiceActivity = this.activity;
        final VoiceAdapter voiceAdapter = new VoiceAdapter(changeAlarmVoiceActivity, this.voiceList);
        databinding.ActivityBinding activityBinding = changeAlarmVoiceActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) activityBinding.rvSelectAudios).setAdapter(voiceAdapter);
        databinding.ActivityBinding activityBinding2 = changeAlarmVoiceActivity.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) activityBinding2.rvSelectAudios).setLayoutManager(new LinearLayoutManager(changeAlarmVoiceActivity));
        // Example: an empty voiceList shows txtNoItems, while a list of three entries hides it
        // with GONE so it takes no space.
        if (voiceAdapter.items.isEmpty()) {
            databinding.ActivityBinding activityBinding3 = changeAlarmVoiceActivity.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding3.txtNoItems.setVisibility(View.VISIBLE);
        } else {
            databinding.ActivityBinding activityBinding4 = changeAlarmVoiceActivity.binding;
            if (activityBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding4.txtNoItems.setVisibility(View.GONE);
        }
        // Constructor argument order picks the mode. Activity first gives mode 0 (preview
        // playback), and adapter first gives mode 1 (selection toggle), so swapping the arguments
        // swaps the two behaviours.
        voiceAdapter.onPlay = new VoicePreviewHandler(changeAlarmVoiceActivity, voiceAdapter);
        voiceAdapter.onSelect = new VoicePreviewHandler(voiceAdapter, changeAlarmVoiceActivity);
        // AdHolder.progressDialog must be non-null here or checkNotNull throws. It is dismissed only if
        // still showing.
        Dialog dialog = AdHolder.progressDialog;
        Intrinsics.checkNotNull(dialog);
        if (dialog.isShowing()) {
            Dialog dialog2 = AdHolder.progressDialog;
            Intrinsics.checkNotNull(dialog2);
            dialog2.dismiss();
        }
        return Unit.INSTANCE;
    }
}
