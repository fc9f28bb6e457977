package unnamed;

/**
 * LaunchedEffect block of CompassIndicator (variant 0 azimuth, 1 bearing): turns the needle the
 * short way round. A NaN target does nothing; the first value snaps; later ones add the signed
 * difference in -180..180 to the accumulated angle and animate there.
 */
public final class AngleAnimationTask extends SuspendLambdaBase implements SuspendBlock {
    public final float target;
    public final AnimatedFloat animation;
    public final MutableValue last;
    public final MutableValue accumulated;
    public final int variant;
    public int label;

    public AngleAnimationTask(float target, AnimatedFloat animation, MutableValue last, MutableValue accumulated, CoroutineContinuation completion, int variant) {
        super(2, completion);
        this.target = target;
        this.animation = animation;
        this.last = last;
        this.accumulated = accumulated;
        this.variant = variant;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        return new AngleAnimationTask(this.target, this.animation, this.last, this.accumulated, completion, this.variant);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AngleAnimationTask) create((TaskScope) scope, (CoroutineContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = SuspensionMarker.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                float target = this.target;
                if (Float.isNaN(target)) {
                    return UnitValue.INSTANCE;
                }
                float previous = ((Number) this.last.getValue()).floatValue();
                // Both states move on before the animation suspends, so a cancelled animation
                // leaves them right for the next target.
                this.last.setValue(Float.valueOf(target));
                this.label = 1;
                if (Float.isNaN(previous)) {
                    this.accumulated.setValue(Float.valueOf(target));
                    if (this.animation.snapTo(target, this) == suspended) {
                        return suspended;
                    }
                } else {
                    // Example: from 350 to 10 the difference is ((10 - 350 + 540) % 360) - 180 = 20.
                    float angle = ((Number) this.accumulated.getValue()).floatValue() + (((target - previous) + 540.0f) % 360.0f) - 180.0f;
                    this.accumulated.setValue(Float.valueOf(angle));
                    if (this.animation.animateTo(angle, this) == suspended) {
                        return suspended;
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                ResultChecks.throwOnFailure(result);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
