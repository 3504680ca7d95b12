/*
 * Holds the captured values for one of three one-argument callbacks, and the constructor chooses
 * which through mode. Modes 0 and 2 pass their fields and the argument on to
 * AnvisaScreenKt.buildResultsList or ScannerScreenKt.onBarcodeScanned. Mode 1 draws a box and then
 * a check mark on the h51 it receives. It reads colors and animation progress from state objects
 * on every call, so each draw uses the current values. Most fields are typed Object because the
 * modes store different types in them, and each branch casts them back.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import app.obtetix.android.data.AppContainer;
import app.obtetix.android.ui.AnvisaScreenKt;
import app.obtetix.android.ui.ScannerScreenKt;

public final class ScreenRenderer implements hm1 {
    /** 0 = Anvisa screen callback, 1 = box and check mark drawing, 2 = scanner screen callback */
    public final byte mode;

    public final w74 stateA;
    public final w74 stateB;
    public final Object extra;
    public final Object stateC;
    public final Object container;
    public final Object callbackB;
    public final Object callbackA;
    public final Object ownerState;

    public ScreenRenderer(zv2 stateA, zv2 stateB, hm1 callbackB,
                          kq0 extra, AppContainer container, zv2 stateC,
                          zv2 ownerState, zv2 callbackA) {
        this.mode = 0;
        this.stateA = stateA;
        this.stateB = stateB;
        this.callbackB = callbackB;
        this.extra = extra;
        this.container = container;
        this.stateC = stateC;
        this.ownerState = ownerState;
        this.callbackA = callbackA;
    }

    /**
     * Mode 1 stores its inputs in fields named for the other modes: strokeStyle in stateC,
     * checkColor in ownerState, checkProgress in callbackA, shiftProgress in callbackB,
     * checkStroke in extra and paths in container. Branch 1 of invoke casts them back by these
     * positions.
     */
    public ScreenRenderer(w74 fillColor, w74 strokeColor,
                          ja4 strokeStyle, w74 checkColor,
                          bn4 checkProgress, bn4 shiftProgress,
                          ja4 checkStroke, gd0 paths) {
        this.mode = 1;
        this.stateA = fillColor;
        this.stateB = strokeColor;
        this.stateC = strokeStyle;
        this.ownerState = checkColor;
        this.callbackA = checkProgress;
        this.callbackB = shiftProgress;
        this.extra = checkStroke;
        this.container = paths;
    }

    public ScreenRenderer(tr1 ownerState, zv2 stateA,
                          zv2 stateB, kq0 extra,
                          zv2 stateC, AppContainer container,
                          hm1 callbackB, hm1 callbackA) {
        this.mode = 2;
        this.ownerState = ownerState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.extra = extra;
        this.stateC = stateC;
        this.container = container;
        this.callbackB = callbackB;
        this.callbackA = callbackA;
    }

    @Override
    public Object invoke(Object p) {
        return switch (mode) {
            case 0 -> AnvisaScreenKt.buildResultsList(
                    (zv2) stateA, (zv2) stateB, (hm1) callbackB,
                    (kq0) extra, (AppContainer) container, (zv2) stateC,
                    (zv2) ownerState, (zv2) callbackA, (vf2) p);
            case 1 -> {
                ja4 strokeStyle = (ja4) stateC;
                w74 strokeColorState = (w74) ownerState;
                bn4 pathStrokeState = (bn4) callbackA;
                bn4 shiftState = (bn4) callbackB;
                ja4 pathFillStyle = (ja4) extra;
                gd0 iconPaths = (gd0) container;

                h51 ps = (h51) p;
                long pathFillColor = ((bg0) stateA.getValue()).a;
                long strokeColor = ((bg0) stateB.getValue()).a;
                // The value scaled from 2.0 becomes the fourth packed pair in each box call, and
                // in the outlined case it is reduced by the stroke width.
                float scaledPadding = ps.d0(2.0f);
                float strokeW = strokeStyle.a;
                float halfStroke = strokeW / 2.0f;
                long size = ps.e();
                // Takes the high 32 bits of the packed size as a float, and uses this one value h
                // for both halves of each size pair.
                float h = Float.intBitsToFloat((int) (size >> 32));
                qe1 fill = qe1.a;

                // When jp4.a accepts the two colors, one box is drawn at offset 0 with extent h.
                // Otherwise the fill is inset by strokeW and a stroked box is drawn over it at
                // half a stroke in. For example, with h = 40 and strokeW = 2 the fill pair is (2,
                // 2) with extent 36, and the stroke pair is (1, 1) with extent 38.
                if (jp4.a(pathFillColor, strokeColor)) {
                    // Each argument packs one float into both 32-bit halves. The low half is
                    // masked with 0xFFFFFFFF so that a negative bit pattern cannot sign-extend
                    // into the high half.
                    h51.v0(ps, pathFillColor, 0L,
                            (long) Float.floatToRawIntBits(h) << 32 | (long) Float.floatToRawIntBits(h) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(scaledPadding) << 32 | (long) Float.floatToRawIntBits(scaledPadding) & 0xFFFFFFFFL,
                            fill, 226);
                } else {
                    // Math.max keeps the reduced fourth value from going below zero when the
                    // stroke is wider than the scaled value.
                    h51.v0(ps, pathFillColor,
                            (long) Float.floatToRawIntBits(strokeW) << 32 | (long) Float.floatToRawIntBits(strokeW) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(h - strokeW * 2.0f) << 32 | (long) Float.floatToRawIntBits(h - strokeW * 2.0f) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(Math.max(0.0f, scaledPadding - strokeW)) << 32 | (long) Float.floatToRawIntBits(Math.max(0.0f, scaledPadding - strokeW)) & 0xFFFFFFFFL,
                            fill, 224);
                    h51.v0(ps, strokeColor,
                            (long) Float.floatToRawIntBits(halfStroke) << 32 | (long) Float.floatToRawIntBits(halfStroke) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(h - strokeW) << 32 | (long) Float.floatToRawIntBits(h - strokeW) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(scaledPadding - halfStroke) << 32 | (long) Float.floatToRawIntBits(scaledPadding - halfStroke) & 0xFFFFFFFFL,
                            strokeStyle, 224);
                }

                // Draw check mark
                long colorToDraw = ((bg0) strokeColorState.getValue()).a;
                // Both progress values are read through e0 on every draw, so the check follows the
                // current animation values.
                float checkProgress = ((Number) pathStrokeState.e0.getValue()).floatValue();
                float shiftFraction = ((Number) shiftState.e0.getValue()).floatValue();

                float size2 = Float.intBitsToFloat((int) (ps.e() >> 32));
                // The left and right check points sit at 0.2 and 0.8 of size2 across. Only their
                // vertical positions and the middle point depend on shiftFraction.
                float leftX = size2 * 0.2F;
                // Point coordinates moved toward 0.5 by shiftFraction
                float m1 = mn1.F(0.4F, 0.5F, shiftFraction);
                float m2 = mn1.F(0.7F, 0.5F, shiftFraction);
                float m3 = mn1.F(0.5F, 0.5F, shiftFraction);
                float m4 = mn1.F(0.3F, 0.5F, shiftFraction);

                jd checkFill = iconPaths.a;
                jd checkStroke = iconPaths.c;
                // Rewinding clears the path left by the previous draw. Without it, each frame's
                // points would be added to the old ones.
                checkFill.a.rewind();
                Path androidPath = checkFill.a;
                // The check's points as fractions of size2 are (0.2, m3), (m1, m2) and (0.8, m4).
                // For example, with size2 = 50 and m1 to m4 equal to 0.4, 0.7, 0.5 and 0.3, they
                // are (10, 25), (20, 35) and (40, 15).
                float midX = m1 * size2;
                float midY = m2 * size2;
                float leftY = m3 * size2;
                float rightY = m4 * size2;
                float rightX = size2 * 0.8F;

                androidPath.moveTo(leftX, leftY);
                checkFill.d(midX, midY);
                checkFill.d(rightX, rightY);

                kd measureHolder = iconPaths.b;
                PathMeasure pathMeasure = measureHolder.a;
                // forceClosed is false, so the measured length covers only the open polyline and
                // not a segment back to the start.
                pathMeasure.setPath(androidPath, false);
                // The stroke path is rewound before it is handed to measureHolder.a, so no earlier
                // segment remains in it.
                checkStroke.a.rewind();
                // For example, a length of 60 with checkProgress 0.5 gives the range 0 to 30.
                float pathLength = pathMeasure.getLength();
                // Only the first checkProgress part of the path is drawn
                measureHolder.a(0.0F, checkProgress * pathLength, checkStroke);

                // pathFillStyle holds the checkStroke style passed to the constructor, and here it
                // styles the check mark.
                h51.E0(ps, checkStroke, colorToDraw, 0.0F, pathFillStyle, 52);
                yield dq4.a;
            }
            default -> {
                // Mode 2 casts its argument to String and forwards all of its fields unchanged.
                yield ScannerScreenKt.onBarcodeScanned(
                        (tr1) ownerState, (zv2) stateA, (zv2) stateB,
                        (kq0) extra, (zv2) stateC, (AppContainer) container,
                        (hm1) callbackB, (hm1) callbackA, (String) p);
            }
        };
    }
}
