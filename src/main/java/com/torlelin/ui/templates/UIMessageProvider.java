/*
 * Fills the public static String fields with localized text through Eclipse NLS, which assigns
 * each field the value of the bundle key with the same name. At class load, the static block picks
 * the bundle named by keys[0] and loads every field. setTemplateForWhichToProvideMessages can
 * later reload them all from keys[1] or keys[0], depending on whether the template equals keys[2].
 * getInstance hands out one lazily created object for use as a TemplateMessageSource. Because the
 * fields are static, every reader sees whichever bundle was loaded last.
 */
package com.torlelin.ui.templates;

import com.torlelin.templates.TemplateMessageSource;

import org.eclipse.osgi.util.NLS;

public class UIMessageProvider extends NLS implements TemplateMessageSource {

	/**
	 * Base name of the bundle currently loaded; it is reassigned before each initializeMessages
	 * call.
	 */
	private static String BUNDLE_NAME;
	
	/**
	 * Each field name must match a bundle key exactly, so renaming a field means renaming its key
	 * in every bundle.
	 */
	public static String AcceptanceTestDialog_acceptanceTests;
	public static String AcceptanceTestDialog_accessDenied;
	public static String AcceptanceTestDialog_description;
	public static String AcceptanceTestDialog_editingConflicts;
	public static String AcceptanceTestDialog_expectedResults;
	public static String AcceptanceTestDialog_expectedSystemBehaviour;
	public static String AcceptanceTestDialog_preparationSteps;
	public static String AcceptanceTestDialog_restorationSteps;
	public static String AcceptanceTestDialog_setupTeardown;
	public static String AcceptanceTestDialog_status;
	public static String AcceptanceTestDialog_title;
	public static String AcceptanceTestDialog_userActions;	
	
	public static String AcceptanceTestsTab_acceptanceTests;

	public static String DashboardExplorer_noCurrentIteration;
	public static String DefaultProjectCapacityDialog_defaultCapacityForCurrentProject;
	public static String DefaultProjectCapacityDialog_setDefaultCapacity;

	public static String IterationCapacityDialog_setCapacityExplanation;
	public static String IterationCapacityDialog_setCapacityForIterations;
	public static String IterationCapacityDialog_setDefaultCapacity;
	
	public static String IterationEndDateDialog_impactOnOtherIterationsWarningMessage;
	public static String IterationEndDateDialog_startDateExplanationText;
	
	public static String LocateCardInThemesAction_locateInThemes;
	
	public static String NodeViewerController_enterDurationForNewIterationsInDays;
	public static String NodeViewerController_enterDurationForNewIterationsInWeeks;
	public static String NodeViewerController_enterDurationOfIterationInWeeks;
	public static String NodeViewerController_enterDurationOfIteration;
	public static String NodeViewerController_iterationDurationMuseBePositive;
	public static String NodeViewerController_iterationDurationMustBeNumber;
	public static String NodeViewerController_mustProvideDuration;
	public static String NodeViewerController_rebalance;
	public static String NodeViewerController_setDefaultDurationInWeeks;
	public static String NodeViewerController_setDefaultDurationInDays;
	public static String NodeViewerController_setDurationInWeeksTooltip;
	public static String NodeViewerController_setDurationTooltip;
	public static String NodeViewerController_setlength;
	public static String NodeViewerController_unableToSetDuration;
	public static String NodeViewerController_unableToSetDurationFor;

	public static String OpenDashboardTabAction_openDashboard;
	public static String OpenDashboardTabAction_openDashboardToolTip;
	
	public static String OpenTaskBoardTabAction_openTaskBoard;
	/** The tool tip to use for the open task board action. */
	public static String OpenTaskBoardTabAction_openTaskBoardToolTip;
	
	public static String OpenPlanningTabAction_openPlanningTab;
	public static String OpenPlanningTabAction_openPlanningTabToolTip;

	public static String ProjectEditor_dashboard;
	public static String ProjectEditor_taskboard;
	public static String ProjectEditor_projectPlanning;
	public static String ProjectEditor_releasePlan;
	public static String ProjectEditor_velocity;
	public static String PublishCategoryReportAction_publishIterationReport;
	public static String PublishCategoryReportAction_publishIterationReportToolTip;
	public static String PublishCategoryReportAction_publishThemeReport;
	public static String PublishCategoryReportAction_publishThemeReportToolTip;
	public static String PublishingPrefencesDialog_acceptanceTests;
	
	public static String SetDefaultIterationCapacityAction_setDefaultCapacity;
	public static String SetDefaultIterationCapacityAction_setDefaultCapacityToolTip;
	
	public static String SetDefaultIterationDurationAction_setDefaultIterationLengthInDays;
	public static String SetDefaultIterationDurationAction_setDefaultIterationLengthInWeeks;
	public static String SetDefaultIterationDurationAction_setDefaultIterationLengthInDaysToolTip;
	public static String SetDefaultIterationDurationAction_setDefaultIterationLengthInWeeksToolTip;
	public static String SetIterationCapacityAction_setIterationCapacity;
	public static String SetIterationCapacityAction_setIterationCapacityToolTip;
	public static String TaskboardExplorer_noCurrentIteration;
	
	/**
	 * The instance holds no state of its own; reloading changes the static fields that all callers
	 * share.
	 */
	private static UIMessageProvider _instance = null;
	
	/**
	 * Creates the object on the first call and returns that same object afterwards.
	 */
	public static UIMessageProvider getInstance() {
		if (_instance == null) 
			_instance = new UIMessageProvider();
		return _instance;
	}
	
	/**
	 * Entry 0 is the default bundle, entry 1 the alternate bundle, and entry 2 the template name
	 * that selects the alternate. This initializer must stay above the static block, because
	 * static initializers run in textual order and the block reads keys.
	 */
	private static String[] keys = new String[]{
		decode(""),		//$NON-NLS-1$
		decode(""),	//$NON-NLS-1$
		decode("")		//$NON-NLS-1$
	};
	
	static {
		BUNDLE_NAME = keys[0]; 
		// _instance is already null at this point, so this only confirms that no instance exists
		// before the first getInstance call.
		_instance = null;
		NLS.initializeMessages(BUNDLE_NAME, UIMessageProvider.class);
	}

	// Reverses the XOR encoding of the string table entries.
	private static String decode(String encoded) {
		// Each character is XORed with a key chosen by its position modulo 5, cycling through 112,
		// 64, 16, 24, 108. For example, index 7 gives 7 % 5 = 2, so key 16. Applying the same XOR
		// twice restores the input, and an empty input yields an empty string.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 112;
					break;
				case 1:
					key = 64;
					break;
				case 2:
					key = 16;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 108;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}
	
	
	@Override
	public void setTemplateForWhichToProvideMessages(String template) {
		// Calling equals on the table entry means a null template matches nothing and falls back
		// to the default bundle.
		if (keys[2].equals(template)) {
			BUNDLE_NAME = keys[1]; 
		} else {
			BUNDLE_NAME = keys[0]; 
		}
		// Reassigns every field from the chosen bundle. The object's identity does not change,
		// only the static values.
		NLS.initializeMessages(BUNDLE_NAME, UIMessageProvider.class);
	}
	


}
