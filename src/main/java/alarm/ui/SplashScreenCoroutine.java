package alarm.ui;

import com.qualazo.myfullbatteryalarm.SplashScreenActivity;
import com.google.android.material.datepicker.d_2;

import helpers.AdHolder;
import continuations.Resumable;
import coroutines.SuspendTask;
import functions.TwoArgFunction;
import results.EmptyResult;
import scopes.TaskScope;

/**
 * Coroutine body for the splash screen. It initializes AdHolder with the activity's ad context and
 * completes with EmptyResult.
 */
public final class SplashScreenCoroutine extends SuspendTask implements TwoArgFunction {
    public final SplashScreenActivity activity;

    public SplashScreenCoroutine(SplashScreenActivity splashScreenActivity, Resumable continuation) {
        super(continuation);
        this.activity = splashScreenActivity;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Each start gets a new instance bound to the same activity and to the given continuation.
        return new SplashScreenCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.p0(obj);
        AdHolder.initialize(this.activity.adContext());
        return EmptyResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body at once, with EmptyResult as the input.
        return ((SplashScreenCoroutine) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(EmptyResult.INSTANCE);
    }
}
