package tr.com.sytavex.common.survey.mrec.model;

/**
 * What MrecSurveyManager.shouldShowSurvey decided for one lock-screen refresh: whether the survey
 * shows, which creative, on which placement, on which day of the survey, and why it was turned off
 * (null while it is still on).
 */
public final class MrecSurveyDecision {
  private final boolean shouldShow;
  private final String creative;
  private final String placement;
  private final int dayShown;
  private final String trigger;
  private final String disableReason;
  private final String surveyUrl;

  public MrecSurveyDecision(boolean shouldShow, String creative, String placement, int dayShown,
      String trigger, String disableReason, String surveyUrl) {
    this.shouldShow = shouldShow;
    this.creative = creative;
    this.placement = placement;
    this.dayShown = dayShown;
    this.trigger = trigger;
    this.disableReason = disableReason;
    this.surveyUrl = surveyUrl;
  }

  public boolean getShouldShow() {
    return shouldShow;
  }

  public String getCreative() {
    return creative;
  }

  public String getPlacement() {
    return placement;
  }

  public int getDayShown() {
    return dayShown;
  }

  public String getTrigger() {
    return trigger;
  }

  public String getDisableReason() {
    return disableReason;
  }

  public String getSurveyUrl() {
    return surveyUrl;
  }
}
