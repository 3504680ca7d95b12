/*
 * Holds prebuilt Compose content blocks for a product form. A single INSTANCE exposes them through
 * getters, and each one is a static ComposableLambdaImpl that wraps one private static method
 * under a fixed integer key. Each wrapped method takes a Composer and a $changed bit set, and
 * row-scoped ones also take a RowScope receiver. It asks the composer whether it must run, then
 * either emits its fixed Portuguese label or icon, or calls skipToGroupEnd. The camera body also
 * reads and fills PhotoCameraIcon.cached, so its vector icon is built on the first run that finds
 * the cache null and reused after that.
 */
package app.obtetix.android.ui;

import unnamed.Colors;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.PathBuilder;
import unnamed.PhotoCameraIcon;
import unnamed.RowScope;
import unnamed.SizeModifiers;
import unnamed.SolidColor;
import unnamed.Spacers;
import unnamed.TextKt;
import unnamed.Unit;
import unnamed.VectorDefaults;

/**
 * Has no instance state. Its only state is the static lambda fields and the static icon cache it
 * touches. Callers reach the blocks through INSTANCE and the $app getters, because the fields are
 * private.
 */
public final class ComposableSingletons$ProductFormScreenKt {
   /**
    * The getters are instance methods, so callers go through this one object even though the
    * values they return are static.
    */
   public static final ComposableSingletons$ProductFormScreenKt INSTANCE = new ComposableSingletons$ProductFormScreenKt();
   /**
    * This row-scoped slot draws the camera icon, a spacer and the label Câmera. The first
    * constructor argument repeats the key in the field name, and the second is false for every
    * field in this class.
    */
   private static Function3<RowScope, Composer, Integer, Unit> lambda$965929239 = new ComposableLambdaImpl(
         965929239, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda_965929239$lambda$0
      );
   /**
    * Row-scoped slot for the gallery choice.
    */
   private static Function3<RowScope, Composer, Integer, Unit> lambda$2114123022 = new ComposableLambdaImpl(
         2114123022, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda_2114123022$lambda$0
      );
   /**
    * Row-scoped slot for the label Desfazer foto nova (undo new photo).
    */
   private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1338347658 = new ComposableLambdaImpl(
         -1338347658, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__1338347658$lambda$0
      );
   /**
    * This field wraps the method that renders Remover foto. In the file, that method comes after
    * the one for the -445933954 field, so match bodies by the name inside the method reference,
    * not by their position.
    */
   private static Function3<RowScope, Composer, Integer, Unit> _lambda$_579520865 = new ComposableLambdaImpl(
         -579520865, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__579520865$lambda$0
      );
   /**
    * Wraps the method that renders the keep-photo label, Manter a foto (desfazer remoção).
    */
   private static Function3<RowScope, Composer, Integer, Unit> _lambda$_445933954 = new ComposableLambdaImpl(
         -445933954, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__445933954$lambda$0
      );
   /**
    * From here on, most slots are Function2 with no RowScope receiver, so their bodies test
    * $changed against mask 3 instead of 17. This one renders the name field label.
    */
   private static Function2<Composer, Integer, Unit> _lambda$_179959935 = new ComposableLambdaImpl(
         -179959935, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__179959935$lambda$0
      );
   /**
    * Slot for the active-ingredient label (Princípio ativo).
    */
   private static Function2<Composer, Integer, Unit> lambda$1447236051 = new ComposableLambdaImpl(
         1447236051, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda_1447236051$lambda$0
      );
   /**
    * Slot for the concentration label, whose example value is part of the text.
    */
   private static Function2<Composer, Integer, Unit> _lambda$_1936025782 = new ComposableLambdaImpl(
         -1936025782, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__1936025782$lambda$0
      );
   /**
    * Slot for the optional kcal-per-100 label.
    */
   private static Function2<Composer, Integer, Unit> _lambda$_704247084 = new ComposableLambdaImpl(
         -704247084, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__704247084$lambda$0
      );
   /**
    * Slot for the longer helper text about package sizes and units.
    */
   private static Function2<Composer, Integer, Unit> _lambda$_1433436968 = new ComposableLambdaImpl(
         -1433436968, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__1433436968$lambda$0
      );
   /**
    * Slot for the barcode label (Código de barras).
    */
   private static Function2<Composer, Integer, Unit> lambda$1415104376 = new ComposableLambdaImpl(
         1415104376, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda_1415104376$lambda$0
      );
   /**
    * Slot for the brand label (Marca).
    */
   private static Function2<Composer, Integer, Unit> _lambda$_736378759 = new ComposableLambdaImpl(
         -736378759, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__736378759$lambda$0
      );
   /**
    * Slot for the minimum-stock alert label.
    */
   private static Function2<Composer, Integer, Unit> lambda$1407105402 = new ComposableLambdaImpl(
         1407105402, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda_1407105402$lambda$0
      );
   /**
    * Slot for the days-after-opening label.
    */
   private static Function2<Composer, Integer, Unit> _lambda$_744377733 = new ComposableLambdaImpl(
         -744377733, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__744377733$lambda$0
      );
   /**
    * This is the only row-scoped slot declared after the Function2 group. It renders Fechar.
    */
   private static Function3<RowScope, Composer, Integer, Unit> _lambda$_995508787 = new ComposableLambdaImpl(
         -995508787, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__995508787$lambda$0
      );
   /**
    * Slot for the nutrition table label (Tabela nutricional).
    */
   private static Function2<Composer, Integer, Unit> _lambda$_1620182764 = new ComposableLambdaImpl(
         -1620182764, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda__1620182764$lambda$0
      );
   /**
    * Slot for the ingredient search hint.
    */
   private static Function2<Composer, Integer, Unit> lambda$41944196 = new ComposableLambdaImpl(
         41944196, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductFormScreenKt::lambda_41944196$lambda$0
      );

   /**
    * The getters only return the stored field and never create a new lambda, so repeated calls
    * give the very same object.
    */
   public final Function3<RowScope, Composer, Integer, Unit> getLambda$965929239$app() {
      return lambda$965929239;
   }

   public final Function3<RowScope, Composer, Integer, Unit> getLambda$2114123022$app() {
      return lambda$2114123022;
   }

   public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1338347658$app() {
      return _lambda$_1338347658;
   }

   public final Function3<RowScope, Composer, Integer, Unit> getLambda$_579520865$app() {
      return _lambda$_579520865;
   }

   public final Function3<RowScope, Composer, Integer, Unit> getLambda$_445933954$app() {
      return _lambda$_445933954;
   }

   /**
    * The getters that return Function2 mirror the field types, so a caller that needs a row-scoped
    * slot cannot get one of these by mistake.
    */
   public final Function2<Composer, Integer, Unit> getLambda$_179959935$app() {
      return _lambda$_179959935;
   }

   public final Function2<Composer, Integer, Unit> getLambda$1447236051$app() {
      return lambda$1447236051;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_1936025782$app() {
      return _lambda$_1936025782;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_704247084$app() {
      return _lambda$_704247084;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_1433436968$app() {
      return _lambda$_1433436968;
   }

   public final Function2<Composer, Integer, Unit> getLambda$1415104376$app() {
      return lambda$1415104376;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_736378759$app() {
      return _lambda$_736378759;
   }

   public final Function2<Composer, Integer, Unit> getLambda$1407105402$app() {
      return lambda$1407105402;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_744377733$app() {
      return _lambda$_744377733;
   }

   public final Function3<RowScope, Composer, Integer, Unit> getLambda$_995508787$app() {
      return _lambda$_995508787;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_1620182764$app() {
      return _lambda$_1620182764;
   }

   public final Function2<Composer, Integer, Unit> getLambda$41944196$app() {
      return lambda$41944196;
   }

   /**
    * Emits, in this order, the camera icon, a fixed-width spacer and the label Câmera. The
    * RowScope receiver is accepted but never read in the body.
    */
   private static final Unit lambda_965929239$lambda$0(
      RowScope $this$item,
      Composer $composer,
      int $changed
   ) {
      // The cast is needed to call shouldExecute and skipToGroupEnd. A Composer of any other class
      // would throw ClassCastException here.
      ComposerImpl composer = (ComposerImpl) $composer;
      // Worked example for the second argument: with $changed = 16, 16 & 17 = 16, so it is false;
      // with $changed = 17 or 0, it is true. The low bit ($changed & 1) is passed separately as
      // the first argument.
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         // Builds the outlined camera icon once and caches it
         ImageVector icon = PhotoCameraIcon.cached;
         // The cache is null only until the first build completes. After the store below, later
         // runs go straight to the Icon call with the shared vector.
         if (icon == null) {
            // Every path coordinate below lies between 2 and 22, inside the 24-unit sizes given
            // here.
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.PhotoCamera", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
            // One addPath call below takes all of the builder's nodes, so every contour shares
            // this single black fill.
            SolidColor fill = new SolidColor(Colors.BLACK);
            PathBuilder path = new PathBuilder((byte) 2);
            // First contour, the inner body. Traced from (14.12,4): it runs to (15.95,6), right to
            // (20,6), down to (20,18), left to (4,18), up to (4,6), then to (8.05,6) and (9.88,4),
            // and back to (14.12,4). This gives a rectangle from x 4 to 20 and y 6 to 18, with a
            // raised notch on top.
            path.moveTo(14.12F, 4.0F);
            path.lineToRelative(1.83F, 2.0F);
            path.lineTo(20.0F, 6.0F);
            path.verticalLineToRelative(12.0F);
            path.lineTo(4.0F, 18.0F);
            path.lineTo(4.0F, 6.0F);
            path.horizontalLineToRelative(4.05F);
            path.lineToRelative(1.83F, -2.0F);
            path.horizontalLineToRelative(4.24F);
            // Second contour, the outer body. Its corners are rounded by relative curves of 2
            // units, it spans x 2 to 22 and y 2 to 20, and it closes back at (15,2).
            path.moveTo(15.0F, 2.0F);
            path.lineTo(9.0F, 2.0F);
            path.lineTo(7.17F, 4.0F);
            path.lineTo(4.0F, 4.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(12.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(16.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(22.0F, 6.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.horizontalLineToRelative(-3.17F);
            path.lineTo(15.0F, 2.0F);
            path.close();
            // Lens, a circle of radius 3 around (12,12). It is made of four quarter curves through
            // (15,12), (12,15) and (9,12), and each reflective curve mirrors the previous control
            // point.
            path.moveTo(12.0F, 9.0F);
            path.curveToRelative(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
            path.reflectiveCurveToRelative(-1.35F, 3.0F, -3.0F, 3.0F);
            path.reflectiveCurveToRelative(-3.0F, -1.35F, -3.0F, -3.0F);
            path.reflectiveCurveToRelative(1.35F, -3.0F, 3.0F, -3.0F);
            // Moving up 2 from (12,9) to (12,7) starts a second circle of radius 5 around the same
            // centre. Together with the radius-3 circle, this gives the lens its ring.
            path.moveToRelative(0.0F, -2.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
            path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
            path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
            path.reflectiveCurveToRelative(-2.24F, -5.0F, -5.0F, -5.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            // The vector is built only on this first pass. Storing it in the static cache shares
            // it with every later run of this lambda.
            icon = builder.build();
            PhotoCameraIcon.cached = icon;
         }
         // The icon is emitted before the spacer and text. Its trailing integer arguments are the
         // same as in every other Icon call in this document.
         IconKt.Icon(icon, null, null, 0L, composer, 48, 12);
         // A fixed 6-unit width separates the icon from the label.
         Spacers.Spacer(composer, SizeModifiers.width(6.0F));
         // Every Text call here uses the same trailing 6, 0, 262142 arguments and differs only in
         // the literal, so changing a label means editing just the first argument.
         TextKt.Text(
            "Câmera",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         // Taken when shouldExecute returns false. On this path the icon cache is neither read nor
         // filled, and nothing is emitted.
         composer.skipToGroupEnd();
      }

      // Returned on both branches, because the Function3 type requires a Unit value.
      return Unit.INSTANCE;
   }

   /**
    * Row-scoped gallery label. The string begins with escaped characters before the word Galeria,
    * so keep those escapes intact when editing it.
    */
   private static final Unit lambda_2114123022$lambda$0(
      RowScope $this$item,
      Composer $composer,
      int $changed
   ) {
      ComposerImpl composer = (ComposerImpl) $composer;
      // Same mask-17 check as the camera body, but this branch emits only a single Text.
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         TextKt.Text(
            "\uD83D\uDDBC\uFE0F Galeria",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Row-scoped label for undoing a newly taken photo. It emits text only, with no icon or spacer.
    */
   private static final Unit lambda__1338347658$lambda$0(
      RowScope $this$item,
      Composer $composer,
      int $changed
   ) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         TextKt.Text(
            "Desfazer foto nova",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Row-scoped label for keeping the photo. The literal contains the accented characters ç and ã,
    * so the source encoding must preserve them.
    */
   private static final Unit lambda__445933954$lambda$0(
      RowScope $this$item,
      Composer $composer,
      int $changed
   ) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         TextKt.Text(
            "Manter a foto (desfazer remoção)",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         // Skipping leaves the previously emitted label in place and emits nothing new.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Row-scoped Remover foto label, reached through the -579520865 field and getter.
    */
   private static final Unit lambda__579520865$lambda$0(
      RowScope $this$item,
      Composer $composer,
      int $changed
   ) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         TextKt.Text(
            "Remover foto",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Renders Nome *. The asterisk is part of the literal and is not added by any styling in this
    * code.
    */
   private static final Unit lambda__179959935$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      // With no receiver the mask is 3, so the second argument is false only when $changed & 3
      // equals 2. For example, $changed = 2 gives false and $changed = 3 gives true.
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Nome *",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * A plain label body that holds no state, so every executing run re-emits the same Text.
    */
   private static final Unit lambda_1447236051$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Princípio ativo",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * The example 500 mg lives inside the label literal. Nothing here parses or checks an entered
    * concentration.
    */
   private static final Unit lambda__1936025782$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Concentração (ex.: 500 mg)",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * The text calls the value optional, but this body only displays that wording and enforces
    * nothing.
    */
   private static final Unit lambda__704247084$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "kcal por 100 g/ml do rótulo (opcional)",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Helper text listing sample pack sizes and saying the kg, g, L and ml units do not need one.
    * It is emitted through the same Text call as the short labels.
    */
   private static final Unit lambda__1433436968$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Ex.: lata 420, garrafa 1500. Não precisa se a unidade for kg, g, L ou ml.",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Barcode label. Same gate and skip as the other receiver-less bodies.
    */
   private static final Unit lambda_1415104376$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Código de barras",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Brand label.
    */
   private static final Unit lambda__736378759$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Marca",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Minimum-stock alert label.
    */
   private static final Unit lambda_1407105402$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Estoque mínimo (alerta)",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * The X in this label is literal text, and this code does not substitute any number into it.
    */
   private static final Unit lambda__744377733$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Usar em até X dias depois de aberto",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Row-scoped close label. Because it has a receiver, it is gated with mask 17 like the other
    * RowScope bodies.
    */
   private static final Unit lambda__995508787$lambda$0(
      RowScope $this$item,
      Composer $composer,
      int $changed
   ) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         TextKt.Text(
            "Fechar",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Nutrition table label.
    */
   private static final Unit lambda__1620182764$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Tabela nutricional",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Search hint. It ends in a single ellipsis character, not three separate dots.
    */
   private static final Unit lambda_41944196$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Buscar: feijão, farinha, mel…",
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            6,
            0,
            262142
         );
      } else {
         // The last skip branch behaves like the rest: no Text is emitted and Unit is still
         // returned.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
