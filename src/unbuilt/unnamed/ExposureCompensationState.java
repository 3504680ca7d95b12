/*
 * Reads a camera's auto-exposure compensation range from its metadata at construction, then
 * derives whether compensation is supported and which step size applies. The range, support flag
 * and step are final once built. The scope and dispatcher are stored as given. The listener and
 * control state fields are not set by this constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

public final class ExposureCompensationState {

    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public CameraListener listener;
    public ControlState controlState;

    public final Range compensationRange;
    public final boolean compensationSupported;
    public final Rational compensationStep;

    public ExposureCompensationState(
            final CameraEnvironment environment,
            final CoroutineScope scope,
            final CoroutineDispatcher dispatcher
    ) {
        // Each getClass() call throws NullPointerException on a null argument, so construction
        // fails at once on a missing environment, scope or dispatcher.
        environment.getClass();
        scope.getClass();
        dispatcher.getClass();
        this.scope = scope;
        this.dispatcher = dispatcher;

        Object object;
        Object b = environment.metadata;
        final CameraCharacteristics.Key i = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
        i.getClass();
        b = ((CameraMetadataImpl) b).get(i);
        // When the metadata has no compensation range, EmptyValue.DEFAULT is used in its place
        // before the cast to Range.
        if (b == null) {
            object = EmptyValue.DEFAULT;
        }
        else {
            object = b;
        }
        object.getClass();
        this.compensationRange = (Range) object;
        // Support requires both bounds to differ from zero: a range of [-12, 12] is supported,
        // while [0, 0] or [0, 4] is not.
        boolean compensationSupported;
        // A missing bound counts as non-zero.
        if (!Integer.valueOf(0).equals(this.compensationRange.getUpper())
                && !Integer.valueOf(0).equals(this.compensationRange.getLower())) {
            compensationSupported = true;
        }
        else {
            compensationSupported = false;
        }
        this.compensationSupported = compensationSupported;
        // When compensation is unsupported, the step is Rational.ZERO and the step key is never
        // read from the metadata.
        if (!this.compensationSupported) {
            object = Rational.ZERO;
            object.getClass();
        } else {
            final CameraCharacteristics.Key step = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
            step.getClass();
            object = ((CameraMetadataImpl) environment.metadata).get(step);
            // Throws if the metadata reports a supported range but no step value.
            object.getClass();
        }
        this.compensationStep = (Rational) object;
    }
}
