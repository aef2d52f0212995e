package alarm.ui;

import com.qualazo.myfullbatteryalarm.SplashScreenActivity;
import kotlin.ResultKt;

import helpers.AdHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for the splash screen. It initializes AdHolder with the activity's ad context and
 * completes with Unit.
 */
public final class SplashScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreenActivity activity;

    public SplashScreenCoroutine(SplashScreenActivity splashScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the same activity and to the given continuation.
        return new SplashScreenCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdHolder.initialize(this.activity.adContext());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body at once, with Unit as the input.
        return ((SplashScreenCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
