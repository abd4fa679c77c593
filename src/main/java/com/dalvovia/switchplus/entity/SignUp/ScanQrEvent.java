/*
 * Groups the event bus messages for the sign-up, terms, QR-scan, brand and challenge requests as
 * static nested classes, so a subscriber picks a message by its class alone. Each result
 * constructor stores its arguments in final fields, and the getters return them unchanged. Only
 * OnGetPatientDetailsFailed among the ...Failed classes holds state, so a failed request arrives
 * as a different class from a result whose type is not success.
 */
package com.dalvovia.switchplus.entity.SignUp;

import com.dalvovia.switchplus.entity.Purchase.ScanQrReturn;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption.AllBrandsList;

import java.util.ArrayList;

/**
 * EventBus payloads of the sign-up, terms and QR-scan jobs. Each result carries the reply's data
 * and type (1 = success); each ...Failed carries nothing unless noted.
 */
public class ScanQrEvent {

    /**
     * Terms for the auto-login path. This is a separate class from the login and plain variants so
     * each subscriber receives only its own result, even though the payloads have the same shape.
     */
    public static class OnAutoLoginGetTermsConditionsContent {
        private final ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnAutoLoginGetTermsConditionsContent(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnAutoLoginGetTermsConditionsContentFailed {
    }

    /**
     * Terms fetched during manual login. It has the same fields as the auto-login result but is a
     * distinct class, so neither reaches the other's handler.
     */
    public static class OnLoginGetTermsConditionsContent {
        private final ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnLoginGetTermsConditionsContent(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnLoginGetTermsConditionsContentFailed {
    }

    /**
     * Terms result with no login or add-program context. It has the same two fields as the other
     * terms results.
     */
    public static class OnGetTermsConditionsContent {
        private final ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnGetTermsConditionsContent(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetTermsConditionsContentFailed {
    }

    /**
     * Terms result for adding a program, kept as its own class so that only the add-program
     * subscriber reacts.
     */
    public static class OnGetTermsConditionsContentbyAddProgram {
        private final ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnGetTermsConditionsContentbyAddProgram(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetTermsConditionsContentbyAddProgramFailed {
    }

    /**
     * The brands a redemption can be collected as, wrapped in AllBrandsList from the redemption
     * view package.
     */
    public static class OnGetBrandByRedemptionId {
        private final AllBrandsList data;
        private final int type;

        public OnGetBrandByRedemptionId(AllBrandsList data, int type) {
            this.data = data;
            this.type = type;
        }

        public AllBrandsList getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetBrandByRedemptionIdFailed {
    }

    /**
     * Result of a purchase started by QR scan. Its ScanQrReturn carries the acknowledge flag, the
     * yes/no URLs, the eligible quantity and the redemption id.
     */
    public static class OnGetNewPurchaseQR {
        private final ScanQrReturn data;
        private final int type;

        public OnGetNewPurchaseQR(ScanQrReturn data, int type) {
            this.data = data;
            this.type = type;
        }

        public ScanQrReturn getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetNewPurchaseQRFailed {
    }

    /**
     * Generic result whose data is a plain String, so any parsing is left to the subscriber.
     */
    public static class OnGetData {
        private final String data;
        private final int type;

        public OnGetData(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetDataFailed {
    }

    /**
     * The patient found for a scanned clinic/program QR.
     */
    public static class OnGetPatientDetails {
        private final PatientDetails data;
        private final int type;

        public OnGetPatientDetails(PatientDetails data, int type) {
            this.data = data;
            this.type = type;
        }

        public PatientDetails getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries the reply's message, shown by the scan screen.
     */
    public static class OnGetPatientDetailsFailed {
        /**
         * Holds the message text only, with no type, so a subscriber can tell failures apart only
         * by that text.
         */
        private final String data;

        public OnGetPatientDetailsFailed(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    /**
     * Reply to starting the challenge. Its Challenge carries the hashChallenge that the answer
     * step responds to.
     */
    public static class OnGetInitiateChallenge {
        private final Challenge data;
        private final int type;

        public OnGetInitiateChallenge(Challenge data, int type) {
            this.data = data;
            this.type = type;
        }

        public Challenge getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetInitiateChallengeFailed {
    }

    /**
     * Reply to answering the challenge. Its Challenge carries the token given for a right answer.
     */
    public static class OnGetAnswerChallenge {
        private final Challenge data;
        private final int type;

        public OnGetAnswerChallenge(Challenge data, int type) {
            this.data = data;
            this.type = type;
        }

        public Challenge getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetAnswerChallengeFailed {
    }

    /**
     * Carries only a type; no reply body reaches the subscriber after a rebate submit.
     */
    public static class OnGetNewPurchaseRebateAfterSubmit {
        private final int type;

        public OnGetNewPurchaseRebateAfterSubmit(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetNewPurchaseRebateAfterSubmitFailed {
    }
}
