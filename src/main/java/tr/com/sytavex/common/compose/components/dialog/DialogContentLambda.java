package tr.com.sytavex.common.compose.components.dialog;

import a1.Q_2;

import d0.m_2;

import dm.a_2;
import dm.g_2;

import q0.t_2;

import x0.u_2;

/**
 * Captures every AppDialog argument at construction, so each invoke composes the dialog with the
 * same fixed values. Only the last two arguments come from invoke.
 */
public final class DialogContentLambda  implements g_2 {
  public final t_2 style;
  public final a_2 onDismiss;
  public final boolean cancelable;
  public final boolean dismissOnOutsideClick;
  public final g_2 header;
  public final Integer iconResId;
  public final float elevation;
  public final String title;
  public final Q_2 titleStyle;
  public final u_2 titleColor;
  public final String message;
  public final u_2 messageColor;
  public final int messageMaxLines;
  public final String subtitle;
  public final u_2 subtitleColor;
  public final String footer;
  public final u_2 footerColor;
  public final boolean showCloseButton;
  public final int closeButtonMode;
  public final String closeButtonLabel;
  public final u_2 closeButtonColor;
  public final int closeButtonIconRes;
  public final g_2 onClose;
  public final g_2 onConfirm;
  public final DialogButtonOrientation buttonOrientation;
  public final DialogButton primaryButton;
  public final DialogButton secondaryButton;
  public final DialogButton tertiaryButton;
  public final int widthDp;
  public final int heightDp;
  public final int paddingDp;
  public DialogContentLambda(t_2 style, a_2 onDismiss, boolean cancelable, boolean dismissOnOutsideClick, g_2 header, Integer iconResId, float elevation, String title, Q_2 titleStyle, u_2 titleColor, String message, u_2 messageColor, int messageMaxLines, String subtitle, u_2 subtitleColor, String footer, u_2 footerColor, boolean showCloseButton, int closeButtonMode, String closeButtonLabel, u_2 closeButtonColor, int closeButtonIconRes, g_2 onClose, g_2 onConfirm, DialogButtonOrientation buttonOrientation, DialogButton primaryButton, DialogButton secondaryButton, DialogButton tertiaryButton, int widthDp, int heightDp, int paddingDp){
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
  @Override
  public final Object invoke(Object obj, Object obj2){
    // Arguments must stay in AppDialog's parameter order. Many neighbours share a type: the title,
    // message, subtitle and footer Strings, the u_2 colours, and widthDp, heightDp and paddingDp.
    // Swapping any of these still compiles but shows the wrong value. obj is cast to m_2 and obj2
    // to Integer and appended last; other types throw ClassCastException.
    return AppDialogKt.AppDialog(style, onDismiss, cancelable, dismissOnOutsideClick, header, iconResId, elevation, title, titleStyle, titleColor, message, messageColor, messageMaxLines, subtitle, subtitleColor, footer, footerColor, showCloseButton, closeButtonMode, closeButtonLabel, closeButtonColor, closeButtonIconRes, onClose, onConfirm, buttonOrientation, primaryButton, secondaryButton, tertiaryButton, widthDp, heightDp, paddingDp, (m_2)obj, (Integer)obj2);
  }
}
