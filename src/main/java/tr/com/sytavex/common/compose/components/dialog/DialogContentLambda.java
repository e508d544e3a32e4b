/*
 * Captures every setting of an AppDialog call so the dialog content can be passed around as a
 * two-argument function. The constructor stores the thirty-one values unchanged. invoke replays
 * them into AppDialogKt.AppDialog together with the Composer and integer it receives, so every
 * invocation calls AppDialog with the values fixed at construction.
 */
package tr.com.sytavex.common.compose.components.dialog;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

public final class DialogContentLambda  implements Function2 {
  /**
   * The Modifier handed to AppDialog as its first argument.
   */
  public final Modifier style;
  public final Function0 onDismiss;
  public final boolean cancelable;
  public final boolean dismissOnOutsideClick;
  public final Function2 header;
  /**
   * Boxed Integer, so unlike closeButtonIconRes it can hold null. It reaches AppDialog without a
   * check.
   */
  public final Integer iconResId;
  public final float elevation;
  public final String title;
  public final TextStyle titleStyle;
  public final Color titleColor;
  public final String message;
  public final Color messageColor;
  /**
   * No range check is made here, so zero or negative values reach AppDialog as given.
   */
  public final int messageMaxLines;
  public final String subtitle;
  public final Color subtitleColor;
  public final String footer;
  public final Color footerColor;
  public final boolean showCloseButton;
  public final int closeButtonMode;
  public final String closeButtonLabel;
  public final Color closeButtonColor;
  public final int closeButtonIconRes;
  /**
   * onClose and onConfirm share the Function2 type and sit side by side in the call, so swapping
   * them still compiles.
   */
  public final Function2 onClose;
  public final Function2 onConfirm;
  public final DialogButtonOrientation buttonOrientation;
  /**
   * All three buttons share the DialogButton type, and only their position in the AppDialog call
   * decides which is primary, secondary and tertiary.
   */
  public final DialogButton primaryButton;
  public final DialogButton secondaryButton;
  public final DialogButton tertiaryButton;
  /**
   * widthDp, heightDp and paddingDp are plain ints with no checks, so zero or negative values pass
   * straight through.
   */
  public final int widthDp;
  public final int heightDp;
  public final int paddingDp;
  /**
   * Stores each argument as given, with no null or range checks. The parameter order matches the
   * field list and the call in invoke.
   */
  public DialogContentLambda(Modifier style, Function0 onDismiss, boolean cancelable, boolean dismissOnOutsideClick, Function2 header, Integer iconResId, float elevation, String title, TextStyle titleStyle, Color titleColor, String message, Color messageColor, int messageMaxLines, String subtitle, Color subtitleColor, String footer, Color footerColor, boolean showCloseButton, int closeButtonMode, String closeButtonLabel, Color closeButtonColor, int closeButtonIconRes, Function2 onClose, Function2 onConfirm, DialogButtonOrientation buttonOrientation, DialogButton primaryButton, DialogButton secondaryButton, DialogButton tertiaryButton, int widthDp, int heightDp, int paddingDp){
    this.style = style;
    this.onDismiss = onDismiss;
    this.cancelable = cancelable;
    this.dismissOnOutsideClick = dismissOnOutsideClick;
    this.header = header;
    this.iconResId = iconResId;
    this.elevation = elevation;
    this.title = title;
    this.titleStyle = titleStyle;
    this.titleColor = titleColor;
    this.message = message;
    this.messageColor = messageColor;
    this.messageMaxLines = messageMaxLines;
    this.subtitle = subtitle;
    this.subtitleColor = subtitleColor;
    this.footer = footer;
    this.footerColor = footerColor;
    this.showCloseButton = showCloseButton;
    this.closeButtonMode = closeButtonMode;
    this.closeButtonLabel = closeButtonLabel;
    this.closeButtonColor = closeButtonColor;
    this.closeButtonIconRes = closeButtonIconRes;
    this.onClose = onClose;
    this.onConfirm = onConfirm;
    this.buttonOrientation = buttonOrientation;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.widthDp = widthDp;
    this.heightDp = heightDp;
    this.paddingDp = paddingDp;
  }
  /**
   * Returns whatever AppDialog returns. All fields are final, so repeated invocations always pass
   * identical values.
   */
  @Override
  public final Object invoke(Object obj, Object obj2){
    // Arguments must stay in AppDialog's parameter order. Many neighbours share a type: the title,
    // message, subtitle and footer Strings, the Color values, and widthDp, heightDp and paddingDp.
    // Swapping any of these still compiles but shows the wrong value. obj is cast to Composer and obj2
    // to Integer and appended last; other types throw ClassCastException.
    return AppDialogKt.AppDialog(style, onDismiss, cancelable, dismissOnOutsideClick, header, iconResId, elevation, title, titleStyle, titleColor, message, messageColor, messageMaxLines, subtitle, subtitleColor, footer, footerColor, showCloseButton, closeButtonMode, closeButtonLabel, closeButtonColor, closeButtonIconRes, onClose, onConfirm, buttonOrientation, primaryButton, secondaryButton, tertiaryButton, widthDp, heightDp, paddingDp, (Composer)obj, (Integer)obj2);
  }
}
