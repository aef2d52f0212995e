/*
 * Lists the device's audio files for ChangeAlarmVoiceActivity, fills the caller's songs list with
 * their content URIs and builds a matching list of VoiceItem rows, then hands the rows to
 * VoiceListSetup. It is written as a Kotlin suspend lambda. invoke builds a fresh copy through
 * create and starts invokeSuspend, whose label field records how far the state machine has got.
 */
package alarm.ui;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import model.VoiceItem;

/** Coroutine body off the main thread: reads the device's audio files from MediaStore, then runs VoiceListSetup on the main thread. */
public final class LoadAudiosTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeAlarmVoiceActivity activity;
    public final ArrayList songs;
    /**
     * 0 before the first run and 1 once the main-thread step has started; any other value means
     * the coroutine was resumed without being started.
     */
    public int label;

    public LoadAudiosTask(ChangeAlarmVoiceActivity activity, ArrayList songs, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.songs = songs;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that shares the same activity and songs list, so label
        // always begins at 0.
        return new LoadAudiosTask(this.activity, this.songs, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAudiosTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ArrayList voiceList = new ArrayList();
                Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION};
                // Rows come back sorted by title ascending. A null cursor leaves both lists empty,
                // and VoiceListSetup still runs with no rows.
                Cursor cursor = activity.getContentResolver().query(collection, projection, null, null, MediaStore.Audio.Media.TITLE + " ASC");
                if (cursor != null) {
                    try {
                        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                        int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                        while (cursor.moveToNext()) {
                            // Each row's id is appended to the collection URI, so id 42 gives the
                            // audio collection URI followed by /42. Both lists are filled in the
                            // same step, so index i in songs and in voiceList refers to the same
                            // file.
                            Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn));
                            songs.add(uri);
                            voiceList.add(new VoiceItem(cursor.getString(titleColumn), uri, cursor.getLong(durationColumn)));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when getColumnIndexOrThrow
                        // throws because a column is missing.
                        cursor.close();
                    }
                }
                // Set before the call so that, if withContext suspends, the later resume enters
                // case 1 instead of running the query again.
                label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), new VoiceListSetup(activity, voiceList, null), this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                // On resume, this rethrows any failure from the main-thread step.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
