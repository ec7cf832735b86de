/*
 * Starts an asynchronous fetch of the app's gatekeeper settings and, once it succeeds, walks a
 * fixed list of fifteen features. For each feature it asks FeatureChecker for an enabled flag and
 * passes that flag to a matching helper, which calls the component's static enable method.
 * initialize is the only entry point; nothing is enabled during that call itself, only from the
 * SettingsCallback that it hands to FetchedAppGateKeepersManager. A false flag or a failed fetch
 * leaves each component as it was, since no path here disables anything.
 */
package app.events2;

import app.aam.AAMRules;
import app.aratriggers.AraTriggersManager;
import app.cloudbridge.CloudBridgeManager;
import app.fensatix.FensaTix;
import app.deactivation.EventDeactivator;
import app.iap.InAppPurchaseLogger;
import app.integrity.BannedParamFilter;
import app.integrity.BlocklistEventsFilter;
import app.integrity.MacaRuleMatcher;
import app.integrity.ProtectedModeManager;
import app.integrity.RedactedEventsFilter;
import app.integrity.SensitiveParamsFilter;
import app.integrity.StdParamEnforcer;
import app.internal.AppSettings;
import app.internal.FeatureChecker;
import app.internal.FetchedAppGateKeepersManager;
import app.pacaprocessing.PacaProcessingManager;
import app.privacy.ScreenshotDetectionManager;
import app.restrictivedata.SensitiveUserDataUtils;

/**
 * Enables app event features once the app settings have been fetched.
 */
public final class FeatureManager {

    /**
     * Singleton holder for the class; the private constructor below keeps it the only instance,
     * though initialize is static and never reads it.
     */
    public static final FeatureManager INSTANCE = new FeatureManager();

    private FeatureManager() {
    }

    public static final void initialize() {
        // Does nothing when FensaTix reports this class as ignored.
        if (FensaTix.isIgnored(FeatureManager.class)) {
            return;
        }
        try {
            // A new SettingsCallback is created per call, so calling initialize twice starts two
            // fetches, and each successful one re-runs every enable check.
            FetchedAppGateKeepersManager.fetchAsync(new SettingsCallback());
        } catch (Throwable th) {
            // Any throwable from starting the fetch is reported to FensaTix instead of reaching
            // the caller.
            FensaTix.reportCrash(th, FeatureManager.class);
        }
    }

    /**
     * Checks each feature and turns on the ones reported as enabled.
     */
    private static final class SettingsCallback implements FetchedAppGateKeepersManager.Callback {


        /**
         * Every enable helper below follows this pattern: true calls the component's enable, false
         * does nothing, so a feature that is already on is never switched off here.
         */
        private static final void enableAam(boolean z) {
            if (z) {
                AAMRules.enable();
            }
        }

        private static final void enableRestrictiveDataFiltering(boolean z) {
            if (z) {
                SensitiveUserDataUtils.enable();
            }
        }

        private static final void enablePrivacyProtection(boolean z) {
            if (z) {
               ScreenshotDetectionManager.enable();
            }
        }

        private static final void enableEventDeactivation(boolean z) {
            if (z) {
                EventDeactivator.enable();
            }
        }

        private static final void enableBannedParamFiltering(boolean z) {
            if (z) {
                BannedParamFilter.enable();
            }
        }

        private static final void enableIapLogging(boolean z) {
            if (z) {
                InAppPurchaseLogger.enable();
            }
        }

        private static final void enableStdParamEnforcement(boolean z) {
            if (z) {
                StdParamEnforcer.enable();
            }
        }

        private static final void enableProtectedMode(boolean z) {
            if (z) {
                ProtectedModeManager.enable();
            }
        }

        private static final void enableMacaRuleMatching(boolean z) {
            if (z) {
                MacaRuleMatcher.enable();
            }
        }

        private static final void enableBlocklistEvents(boolean z) {
            if (z) {
                BlocklistEventsFilter.enable();
            }
        }

        private static final void enableFilterRedactedEvents(boolean z) {
            if (z) {
                RedactedEventsFilter.enable();
            }
        }

        private static final void enableFilterSensitiveParams(boolean z) {
            if (z) {
                SensitiveParamsFilter.enable();
            }
        }

        private static final void enableCloudBridge(boolean z) {
            if (z) {
                CloudBridgeManager.enable();
            }
        }

        private static final void enableGpsAraTriggers(boolean z) {
            if (z) {
                AraTriggersManager.enable();
            }
        }

        private static final void enableGpsPacaProcessing(boolean z) {
            if (z) {
                PacaProcessingManager.enable();
            }
        }

        /**
         * Issues one FeatureChecker.checkFeature call per feature in this fixed order, each with a
         * lambda that routes the reported flag to its helper; whether a lambda runs at once or
         * later is up to FeatureChecker.
         */
        @Override
        public void onSuccess(AppSettings settings) {
            FeatureChecker.checkFeature(FeatureChecker.Feature.AAM, enabled -> enableAam(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.RestrictiveDataFiltering, enabled -> enableRestrictiveDataFiltering(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.PrivacyProtection, enabled -> enablePrivacyProtection(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.EventDeactivation, enabled -> enableEventDeactivation(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.BannedParamFiltering, enabled -> enableBannedParamFiltering(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.IapLogging, enabled -> enableIapLogging(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.StdParamEnforcement, enabled -> enableStdParamEnforcement(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.ProtectedMode, enabled -> enableProtectedMode(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.MACARuleMatching, enabled -> enableMacaRuleMatching(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.BlocklistEvents, enabled -> enableBlocklistEvents(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.FilterRedactedEvents, enabled -> enableFilterRedactedEvents(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.FilterSensitiveParams, enabled -> enableFilterSensitiveParams(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.CloudBridge, enabled -> enableCloudBridge(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.GPSARATriggers, enabled -> enableGpsAraTriggers(enabled));
            FeatureChecker.checkFeature(FeatureChecker.Feature.GPSPACAProcessing, enabled -> enableGpsPacaProcessing(enabled));
        }

        /**
         * When the fetch fails, no check is issued and no helper runs, so every feature keeps
         * whatever state it had before.
         */
        @Override
        public void onError() {
        }
    }
}
