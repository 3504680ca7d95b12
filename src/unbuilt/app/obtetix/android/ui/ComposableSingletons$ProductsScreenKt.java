/*
 * Holds prebuilt Compose content blocks for the product list. A single INSTANCE hands them out
 * through getters, and each is a static ComposableLambdaImpl keyed by a fixed integer that wraps
 * one private static body. The bodies render a search hint, a search icon, a Novo label, an add
 * icon and two empty-state messages. Bodies with an EmptySearchScope or EmptyListScope receiver
 * test $changed against mask 17, and receiver-less ones use mask 3. Any body the composer declines
 * calls skipToGroupEnd instead of emitting.
 */
package app.obtetix.android.ui;

import unnamed.AddIcons;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.EmptyListScope;
import unnamed.EmptySearchScope;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconKt;
import unnamed.SearchIcons;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$ProductsScreenKt {
   public static final ComposableSingletons$ProductsScreenKt INSTANCE = new ComposableSingletons$ProductsScreenKt();
   /**
    * Search-field placeholder slot.
    */
   private static Function2<Composer, Integer, Unit> _lambda$_1401581812 = new ComposableLambdaImpl(
         -1401581812, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductsScreenKt::lambda__1401581812$lambda$0
      );
   /**
    * Search icon slot. The icon comes from SearchIcons, with no cache in this class.
    */
   private static Function2<Composer, Integer, Unit> _lambda$_1151480533 = new ComposableLambdaImpl(
         -1151480533, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductsScreenKt::lambda__1151480533$lambda$0
      );
   /**
    * Its receiver is typed EmptySearchScope, but the body never reads it and only shows the
    * no-results message.
    */
   private static Function3<EmptySearchScope, Composer, Integer, Unit> lambda$871497731 = new ComposableLambdaImpl(
         871497731, false, (Function3<EmptySearchScope, Composer, Integer, Unit>) ComposableSingletons$ProductsScreenKt::lambda_871497731$lambda$0
      );
   private static Function2<Composer, Integer, Unit> _lambda$_349669044 = new ComposableLambdaImpl(
         -349669044, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductsScreenKt::lambda__349669044$lambda$0
      );
   /**
    * Add icon slot, paired in this class with the Novo label slot.
    */
   private static Function2<Composer, Integer, Unit> lambda$1862746893 = new ComposableLambdaImpl(
         1862746893, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ProductsScreenKt::lambda_1862746893$lambda$0
      );
   /**
    * Empty-list slot, typed with an EmptyListScope receiver.
    */
   private static Function3<EmptyListScope, Composer, Integer, Unit> lambda$206798480 = new ComposableLambdaImpl(
         206798480, false, (Function3<EmptyListScope, Composer, Integer, Unit>) ComposableSingletons$ProductsScreenKt::lambda_206798480$lambda$0
      );

   /**
    * Plain getter that returns the same object on every call.
    */
   public final Function2<Composer, Integer, Unit> getLambda$_1401581812$app() {
      return _lambda$_1401581812;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_1151480533$app() {
      return _lambda$_1151480533;
   }

   public final Function3<EmptySearchScope, Composer, Integer, Unit> getLambda$871497731$app() {
      return lambda$871497731;
   }

   public final Function2<Composer, Integer, Unit> getLambda$_349669044$app() {
      return _lambda$_349669044;
   }

   public final Function2<Composer, Integer, Unit> getLambda$1862746893$app() {
      return lambda$1862746893;
   }

   public final Function3<EmptyListScope, Composer, Integer, Unit> getLambda$206798480$app() {
      return lambda$206798480;
   }

   private static final Unit lambda__1401581812$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      // Worked example: $changed = 6 gives 6 & 3 = 2, so the second argument is false; $changed =
      // 7 gives 3, so it is true.
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         TextKt.Text(
            "Buscar nome, marca, código…",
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

   private static final Unit lambda__1151480533$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         // The vector is fetched from SearchIcons.getSearch on every executing run, and unlike the
         // camera body it is not cached here.
         IconKt.Icon(SearchIcons.getSearch(), null, null, 0L, composer, 48, 12);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows the no-results text Nenhum produto encontrado.
    */
   private static final Unit lambda_871497731$lambda$0(
      EmptySearchScope $this$TextButton,
      Composer $composer,
      int $changed
   ) {
      ComposerImpl composer = (ComposerImpl) $composer;
      // The mask is 17 because of the receiver, so $changed = 16 makes the second argument false,
      // while 0 or 17 make it true.
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         TextKt.Text(
            "Nenhum produto encontrado.",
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

   private static final Unit lambda__349669044$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         // Label Novo (new) for the create action.
         TextKt.Text(
            "Novo",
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

   private static final Unit lambda_1862746893$lambda$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         // Same trailing arguments as the search icon. Only the vector source differs.
         IconKt.Icon(AddIcons.getAdd(), null, null, 0L, composer, 48, 12);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows the message for a list with no products yet.
    */
   private static final Unit lambda_206798480$lambda$0(
      EmptyListScope $this$TextButton,
      Composer $composer,
      int $changed
   ) {
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
         TextKt.Text(
            "Nenhum produto cadastrado ainda.",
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

      // Unit is returned whether the body emitted or skipped.
      return Unit.INSTANCE;
   }
}
