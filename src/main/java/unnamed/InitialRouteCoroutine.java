/*
 * Picks the first route from a token. A null or blank token runs the fallback action. Any other
 * token is passed, together with the context, route controller, dispatcher, state, callbacks and
 * flow, to RouteLauncher.handleToken. The class runs as a two-argument suspend lambda: invoke
 * builds a fresh copy through create and runs it once. invokeSuspend returns Unit directly, with
 * no suspension point of its own.
 */
package unnamed;

import android.content.Context;

public final class InitialRouteCoroutine extends SuspendLambdaBase implements TwoArgFunction {


    public final String token;
    public final RouteAction fallback;
    public final Context context;
    public final RouteAction routeController;
    public final TwoArgFunction dispatcher;
    public final MutableValue state;
    public final CallbackSet callbacks;
    public final MutableValue flow;

    public InitialRouteCoroutine(String token, RouteAction fallback, Context context, RouteAction routeController, TwoArgFunction dispatcher, MutableValue state, CallbackSet callbacks, MutableValue flow, CoroutineContinuation completion) {
        super(2, completion);
        this.token = token;
        this.fallback = fallback;
        this.context = context;
        this.routeController = routeController;
        this.dispatcher = dispatcher;
        this.state = state;
        this.callbacks = callbacks;
        this.flow = flow;
    }

    /**
     * Copies every captured value into a new instance bound to completion; the value argument is
     * unused.
     */
    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        CallbackSet callbacks = this.callbacks;
        MutableValue flow = this.flow;
        return new InitialRouteCoroutine(this.token, this.fallback, this.context, this.routeController, this.dispatcher, this.state, callbacks, flow, completion);
    }

    /**
     * The copy's result is discarded and Unit is returned, so callers never receive a suspension
     * marker.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        InitialRouteCoroutine initialRouteCoroutine = (InitialRouteCoroutine) create((TaskScope) scope, (CoroutineContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        initialRouteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any routing happens.
        ResultChecks.throwOnFailure(result);
        String str = this.token;
        // Null is checked first, so isBlank never receives it.
        if (str == null || StringChecks.isBlank(str)) {
            RouteLauncher.runFallback(this.fallback);
        } else {
            RouteLauncher.handleToken(this.context, this.routeController, this.dispatcher, this.state, this.callbacks, this.flow, this.token);
        }
        return UnitValue.INSTANCE;
    }
}
