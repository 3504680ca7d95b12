/*
 * Holds fourteen prebuilt composable label bodies for the login and family-setup screens. Each one
 * is created once in the static initializer and handed out through getters on INSTANCE. Every
 * private body follows one pattern: derive a change flag from the $changed mask, let the
 * composer's R decide, then either pass a fixed Portuguese label to li4.b or call U. Bodies that
 * take a receiver scope are stored as wm1 and those without one as vm1. The public invoke methods
 * call the same private bodies directly rather than going through the stored wrappers.
 */
package app.obtetix.android.ui;

import unnamed.co1;
import unnamed.dq4;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.ui0;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.yi0;

public final class ComposableSingletons$LoginScreenKt {
   /**
    * INSTANCE only gives the getters a receiver. All state lives in the static fields below, so
    * every caller reads the same wrapper objects.
    */
   public static final ComposableSingletons$LoginScreenKt INSTANCE = new ComposableSingletons$LoginScreenKt();
   /**
    * Each field is assigned only in the static block. The wm1 fields hold bodies that take a
    * receiver scope plus composer and mask, and the vm1 fields hold bodies that take only composer
    * and mask.
    */
   private static wm1 lambda$forgot_password_button$1;
   private static wm1 lambda$enter_button$1;
   private static wm1 lambda$create_button$1;
   private static wm1 lambda$join_family_button$1;
   private static wm1 lambda$create_account_button$1;
   private static vm1 lambda$email_field$1;
   private static wm1 lambda$exit_icon_label$1;
   private static vm1 lambda$recovery_words_text$1;
   private static wm1 lambda$back_button$1;
   private static vm1 lambda$family_name_hint$1;
   private static vm1 lambda$repeat_password_field$1;
   private static vm1 lambda$server_field$1;
   private static wm1 lambda$continue_button$1;
   private static vm1 lambda$invite_link_field$1;

   /**
    * Exit icon label. getClass on the scope throws NullPointerException for a null receiver before
    * any composer work. With this scoped mask, changed is false only when the 16 bit is set and
    * the 1 bit clear: $changed = 16 gives 16 & 17 = 16, so false; $changed = 17 gives 17, so true,
    * and flags is 1.
    */
   private static final dq4 lambda$exit_icon_label$lambda$13(lt3 $this$IconButton, kk0 $composer, int $changed) {
      $this$IconButton.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      // Runs the body only when the composer cannot skip it.
      if (composer.R(flags, changed)) {
         // Passes the literal "Sair" with every other argument at its default, plus the constants
         // 6, 0 and 262142. Every label call in this file uses that same shape.
         li4.b("Sair", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      // dq4.a is the shared result returned on both branches, so callers get no other value back.
      return dq4.a;
   }

   static {
      // Each wrapper pairs a fixed int key with false and a yi0 or ui0 carrying a byte tag. The
      // key reappears in its getter's name with a leading minus written as an underscore, so
      // -1503074450 is read back by getLambda$_1503074450$app.
      yi0 enterLambda = new yi0((byte)14);
      lambda$enter_button$1 = new ri0(-1503074450, false, enterLambda);
      // Across the three singleton files, yi0 tags run from 14 to 27 and ui0 tags from 19 to 26,
      // with no tag used twice within a class.
      yi0 createAccountLambda = new yi0((byte)20);
      lambda$create_account_button$1 = new ri0(-2073626640, false, createAccountLambda);
      yi0 forgotPasswordLambda = new yi0((byte)21);
      lambda$forgot_password_button$1 = new ri0(-1192637253, false, forgotPasswordLambda);
      ui0 emailLambda = new ui0((byte)22);
      lambda$email_field$1 = new ri0(-238081125, false, emailLambda);
      ui0 recoveryWordsLambda = new ui0((byte)23);
      lambda$recovery_words_text$1 = new ri0(1601508022, false, recoveryWordsLambda);
      ui0 repeatPasswordLambda = new ui0((byte)24);
      lambda$repeat_password_field$1 = new ri0(322757101, false, repeatPasswordLambda);
      ui0 serverLambda = new ui0((byte)19);
      lambda$server_field$1 = new ri0(357581038, false, serverLambda);
      yi0 backLambda = new yi0((byte)15);
      lambda$back_button$1 = new ri0(1634284286, false, backLambda);
      yi0 continueLambda = new yi0((byte)16);
      lambda$continue_button$1 = new ri0(398744343, false, continueLambda);
      ui0 familyNameLambda = new ui0((byte)20);
      lambda$family_name_hint$1 = new ri0(826849432, false, familyNameLambda);
      yi0 createLambda = new yi0((byte)17);
      lambda$create_button$1 = new ri0(-1641469586, false, createLambda);
      ui0 inviteLinkLambda = new ui0((byte)21);
      lambda$invite_link_field$1 = new ri0(-671407729, false, inviteLinkLambda);
      yi0 joinFamilyLambda = new yi0((byte)18);
      lambda$join_family_button$1 = new ri0(-1904036635, false, joinFamilyLambda);
      yi0 exitLambda = new yi0((byte)19);
      lambda$exit_icon_label$1 = new ri0(706317075, false, exitLambda);
   }

   // Public entry points for the composable lambda bodies.
   public static dq4 invokeBackButton(lt3 scope, kk0 composer, int changed) {
      return lambda$back_button$lambda$6(scope, composer, changed);
   }

   /**
    * Two-argument entry points like this one belong to the vm1 bodies. They take no receiver, so
    * there is no scope null check on this path.
    */
   public static dq4 invokeServerField(kk0 composer, int changed) {
      return lambda$server_field$lambda$0(composer, changed);
   }

   public static dq4 invokeEmailField(kk0 composer, int changed) {
      return lambda$email_field$lambda$15(composer, changed);
   }

   public static dq4 invokeExitIconLabel(lt3 scope, kk0 composer, int changed) {
      return lambda$exit_icon_label$lambda$13(scope, composer, changed);
   }

   public static dq4 invokeJoinFamilyButton(lt3 scope, kk0 composer, int changed) {
      return lambda$join_family_button$lambda$4(scope, composer, changed);
   }

   public static dq4 invokeForgotPasswordButton(lt3 scope, kk0 composer, int changed) {
      return lambda$forgot_password_button$lambda$10(scope, composer, changed);
   }

   public static dq4 invokeContinueButton(lt3 scope, kk0 composer, int changed) {
      return lambda$continue_button$lambda$1(scope, composer, changed);
   }

   public static dq4 invokeRecoveryWordsText(kk0 composer, int changed) {
      return lambda$recovery_words_text$lambda$5(composer, changed);
   }

   public static dq4 invokeFamilyNameHint(kk0 composer, int changed) {
      return lambda$family_name_hint$lambda$12(composer, changed);
   }

   public static dq4 invokeInviteLinkField(kk0 composer, int changed) {
      return lambda$invite_link_field$lambda$2(composer, changed);
   }

   public static dq4 invokeRepeatPasswordField(kk0 composer, int changed) {
      return lambda$repeat_password_field$lambda$8(composer, changed);
   }

   public static dq4 invokeCreateAccountButton(lt3 scope, kk0 composer, int changed) {
      return lambda$create_account_button$lambda$3(scope, composer, changed);
   }

   public static dq4 invokeEnterButton(lt3 scope, kk0 composer, int changed) {
      return lambda$enter_button$lambda$11(scope, composer, changed);
   }

   public static dq4 invokeCreateButton(lt3 scope, kk0 composer, int changed) {
      return lambda$create_button$lambda$14(scope, composer, changed);
   }

   /**
    * Unscoped bodies test mask 3 against 2: $changed = 2 gives 2 & 3 = 2, so changed is false;
    * $changed = 3 gives 3, so it is true. Bit 1 still supplies flags.
    */
   private static final dq4 lambda$recovery_words_text$lambda$5(kk0 $composer, int $changed) {
      boolean changed = ($changed & 3) != 2;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         // This label names 24 words, the same count that appears in the forgot-password label.
         // Both are separate literals, so changing the count means editing both strings.
         li4.b("As 24 palavras de recuperação", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   /**
    * Takes an OutlinedButton receiver, as the create-account body does. The other button bodies
    * here take Button or IconButton receivers. All receivers are typed lt3 and are only
    * null-checked.
    */
   private static final dq4 lambda$back_button$lambda$6(lt3 $this$OutlinedButton, kk0 $composer, int $changed) {
      $this$OutlinedButton.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Voltar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$repeat_password_field$lambda$8(kk0 $composer, int $changed) {
      boolean changed = ($changed & 3) != 2;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Repita a senha", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$server_field$lambda$0(kk0 $composer, int $changed) {
      boolean changed = ($changed & 3) != 2;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Servidor", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$continue_button$lambda$1(lt3 $this$Button, kk0 $composer, int $changed) {
      $this$Button.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Continuar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$family_name_hint$lambda$12(kk0 $composer, int $changed) {
      boolean changed = ($changed & 3) != 2;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         // Display text only. The body takes no data and always emits this same literal.
         li4.b("Nome (só a família vê)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$forgot_password_button$lambda$10(lt3 $this$Button, kk0 $composer, int $changed) {
      $this$Button.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         // This is the longest label in this file, yet it goes through the same default-argument
         // call as the short labels.
         li4.b("Esqueci a senha (tenho as 24 palavras)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$enter_button$lambda$11(lt3 $this$Button, kk0 $composer, int $changed) {
      $this$Button.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Entrar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$create_button$lambda$14(lt3 $this$Button, kk0 $composer, int $changed) {
      $this$Button.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Criar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$join_family_button$lambda$4(lt3 $this$Button, kk0 $composer, int $changed) {
      $this$Button.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Entrar na família", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$create_account_button$lambda$3(lt3 $this$OutlinedButton, kk0 $composer, int $changed) {
      $this$OutlinedButton.getClass();
      boolean changed = ($changed & 17) != 16;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         // The outlined create-account label is a separate literal from the "Criar" label emitted
         // by lambda$create_button$lambda$14.
         li4.b("Criar conta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$email_field$lambda$15(kk0 $composer, int $changed) {
      boolean changed = ($changed & 3) != 2;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   private static final dq4 lambda$invite_link_field$lambda$2(kk0 $composer, int $changed) {
      boolean changed = ($changed & 3) != 2;
      int flags = $changed & 1;
      co1 composer = (co1) $composer;
      if (composer.R(flags, changed)) {
         li4.b("Link do convite", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      } else {
         composer.U();
      }

      return dq4.a;
   }

   /**
    * Each getter's number is its wrapper key with the sign spelled out. This one returns the
    * wrapper built with -1192637253 for the forgot-password label.
    */
   public final wm1 getLambda$_1192637253$app() {
      return lambda$forgot_password_button$1;
   }

   public final wm1 getLambda$_1503074450$app() {
      return lambda$enter_button$1;
   }

   public final wm1 getLambda$_1641469586$app() {
      return lambda$create_button$1;
   }

   public final wm1 getLambda$_1904036635$app() {
      return lambda$join_family_button$1;
   }

   public final wm1 getLambda$_2073626640$app() {
      return lambda$create_account_button$1;
   }

   public final vm1 getLambda$_238081125$app() {
      return lambda$email_field$1;
   }

   public final vm1 getLambda$_671407729$app() {
      return lambda$invite_link_field$1;
   }

   /**
    * No underscore in the name means a positive key, here 1601508022.
    */
   public final vm1 getLambda$1601508022$app() {
      return lambda$recovery_words_text$1;
   }

   public final wm1 getLambda$1634284286$app() {
      return lambda$back_button$1;
   }

   public final vm1 getLambda$322757101$app() {
      return lambda$repeat_password_field$1;
   }

   public final vm1 getLambda$357581038$app() {
      return lambda$server_field$1;
   }

   public final wm1 getLambda$398744343$app() {
      return lambda$continue_button$1;
   }

   public final wm1 getLambda$706317075$app() {
      return lambda$exit_icon_label$1;
   }

   public final vm1 getLambda$826849432$app() {
      return lambda$family_name_hint$1;
   }
}
